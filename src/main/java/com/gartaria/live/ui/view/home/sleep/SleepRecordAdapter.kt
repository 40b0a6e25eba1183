/*
 * Shows sleep records as list rows. replaceData swaps the whole backing list and redraws every
 * row, and each holder copies an item's four text fields into its views.
 */
package com.gartaria.live.ui.view.home.sleep

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.live.databinding.ItemSleepRecordBinding

/**
 * Adapter for the sleep record list.
 */
internal class SleepRecordAdapter : RecyclerView.Adapter<SleepRecordAdapter.SleepRecordViewHolder>() {

    /**
     * replaceData copies the caller's elements into this list, so later changes to the caller's
     * list only show after another replace.
     */
    private val items: MutableList<SleepRecordItem> = ArrayList()

    fun replaceData(data: List<SleepRecordItem>) {
        items.clear()
        items.addAll(data)
        // Reports a full change, so every visible row is rebound and no per-item animations run.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SleepRecordViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemSleepRecordBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return SleepRecordViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SleepRecordViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class SleepRecordViewHolder(
        private val binding: ItemSleepRecordBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SleepRecordItem) {
            binding.tvTitle.text = item.title
            binding.tvDuration.text = item.duration
            binding.tvStartTime.text = item.startTime
            binding.tvEndTime.text = item.endTime
        }
    }
}
