/*
 * Flattens day groups of breathing episodes into one list in which each day's header row comes
 * just before its episodes, and binds two row types. setGroups rebuilds the rows and triggers a
 * full refresh. getItemViewType, onCreateViewHolder and onBindViewHolder all dispatch on the same
 * ListRow kinds, so the type constants and holder casts must stay in step. Episode rows show a
 * kind-specific label with a duration and a formatted start–end range.
 */
package com.gartaria.live.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.live.breathe.RespApneaRecordStore
import com.gartaria.live.breathe.RespBreathEventKind
import com.gartaria.live.breathe.RespApneaDayGroup
import com.gartaria.live.breathe.RespApneaEpisode
import com.gartaria.live.databinding.ItemRespApneaDayHeaderBinding
import com.gartaria.live.databinding.ItemRespApneaEpisodeBinding
import com.whoyx.health.app.device.R

class RespApneaAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This is the only source of row positions and the item count, and it changes only through
     * setGroups.
     */
    private val items = mutableListOf<ListRow>()

    @SuppressLint("NotifyDataSetChanged")
    fun setGroups(groups: List<RespApneaDayGroup>) {
        // Example: D1 with 2 episodes and D2 with none gives header D1, episode, episode, header
        // D2. A day with no episodes still gets its header.
        items.clear()
        groups.forEach { g ->
            items.add(ListRow.DayHeader(g.dayKey))
            g.episodes.forEach { items.add(ListRow.EpisodeRow(it)) }
        }
        notifyDataSetChanged()
    }

    /**
     * Adding a row kind requires a branch here and a matching one in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is ListRow.DayHeader -> TYPE_DAY
            is ListRow.EpisodeRow -> TYPE_EPISODE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than TYPE_DAY inflates an episode holder.
        return when (viewType) {
            TYPE_DAY -> DayHeaderHolder(
                ItemRespApneaDayHeaderBinding.inflate(inflater, parent, false)
            )
            else -> EpisodeHolder(
                ItemRespApneaEpisodeBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold only because getItemViewType maps this same position to the matching
        // holder type.
        when (val row = items[position]) {
            is ListRow.DayHeader -> (holder as DayHeaderHolder).bind(row.dayKey)
            is ListRow.EpisodeRow -> (holder as EpisodeHolder).bind(row.episode)
        }
    }

    override fun getItemCount(): Int = items.size

    private class DayHeaderHolder(
        private val binding: ItemRespApneaDayHeaderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dayKey: String) {
            binding.tvApneaDay.text = dayKey
        }
    }

    private class EpisodeHolder(
        private val binding: ItemRespApneaEpisodeBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(episode: RespApneaEpisode) {
            val start = RespApneaRecordStore.formatTime(episode.startMillis)
            val end = RespApneaRecordStore.formatTime(episode.endMillis)
            // An episode with no kind is labeled as apnea.
            val kind = episode.kind ?: RespBreathEventKind.APNEA
            val durationSec = episode.displayDurationSec()
            val labelRes = when (kind) {
                RespBreathEventKind.APNEA -> R.string.resp_apnea_episode_label_with_duration
                RespBreathEventKind.HYPOPNEA -> R.string.resp_hypopnea_episode_label_with_duration
            }
            // The duration fills the format argument of the kind-specific label string.
            binding.tvApneaLabel.text = binding.root.context.getString(labelRes, durationSec)
            binding.tvApneaTime.text = binding.root.context.getString(
                R.string.resp_apnea_episode_range,
                start,
                end,
            )
        }
    }

    private companion object {
        const val TYPE_DAY = 0
        const val TYPE_EPISODE = 1
    }
}
