/*
 * RecyclerView adapter that renders one row per cache category, each with a clear button and an
 * optional upload button. The activity passes whole lists to submitList, which replaces the held
 * list and redraws all rows; onBindViewHolder hands each item to the holder's bind. bind sets
 * every text, visibility, enabled state and button layout from the item alone, because a recycled
 * holder keeps whatever an earlier item set. Taps are reported back through the onClear and
 * onUpload lambdas given at construction.
 */
package com.gartaria.live.ui.view.setting.cache

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.whoyx.health.app.device.R

//PayloadEncoder
internal class PayloadEncoder(
    private val onClear: (CacheCategoryUiItem) -> Unit,
    private val onUpload: () -> Unit,
) : androidx.recyclerview.widget.RecyclerView.Adapter<PayloadEncoder.CacheItemViewHolder>() {

    /**
     * Replaced wholesale by submitList; positions index straight into it.
     */
    private var items: List<CacheCategoryUiItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CacheItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_cache_category, parent, false)
        return CacheItemViewHolder(view)
    }
    override fun onBindViewHolder(holder: CacheItemViewHolder, position: Int) {
        holder.bind(items[position])
    }
    override fun getItemCount(): Int = items.size
    //submitList
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(newItems: List<CacheCategoryUiItem>) {
        items = newItems
        // No item identity or diff is computed, so every row is rebound on each submission.
        notifyDataSetChanged()
    }
    //CacheItemViewHolder
    inner class CacheItemViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused across binds.
         */
        private val titleView: TextView = itemView.findViewById(R.id.tv_title)
        private val sizeView: TextView = itemView.findViewById(R.id.tv_size)
        private val detailView: TextView = itemView.findViewById(R.id.tv_detail)
        private val pendingView: TextView = itemView.findViewById(R.id.tv_pending)
        private val progressView: ProgressBar = itemView.findViewById(R.id.progress)
        private val impactView: TextView = itemView.findViewById(R.id.tv_impact)
        private val uploadButton: TextView = itemView.findViewById(R.id.btn_upload)
        private val clearButton: TextView = itemView.findViewById(R.id.btn_clear)
        //bind
        fun bind(item: CacheCategoryUiItem) {
            val context = itemView.context
            titleView.text = item.title
            sizeView.text = item.sizeText
            // Blank detail text hides the line entirely (GONE), leaving no empty gap.
            if (item.detailText.isNotBlank()) {
                detailView.visibility = View.VISIBLE
                detailView.text = item.detailText
            } else {
                detailView.visibility = View.GONE
            }
            // The pending count shows only on rows with an upload action and only when its text is
            // non-blank.
            if (item.showUploadAction && item.pendingCountText.isNotBlank()) {
                pendingView.visibility = View.VISIBLE
                pendingView.text = item.pendingCountText
            } else {
                pendingView.visibility = View.GONE
            }
            progressView.progress = item.progressPercent
            impactView.text = item.impact
            // With an upload action, the clear button shares the row with the upload button
            if (item.showUploadAction) {
                uploadButton.visibility = View.VISIBLE
                (clearButton.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = 0
                uploadButton.text = if (item.uploading) {
                    context.getString(R.string.cache_uploading)
                } else {
                    context.getString(R.string.cache_upload_all_action)
                }
                // Example: pendingCount 3, not uploading and not clearing enables upload;
                // pendingCount 0 or either operation running disables it and dims it to 0.55.
                val uploadEnabled = item.pendingCount > 0 && !item.uploading && !item.clearing
                uploadButton.isEnabled = uploadEnabled
                uploadButton.alpha = if (uploadEnabled) 1f else 0.55f
                // The listener captures this bind's uploadEnabled and is replaced on every bind;
                // the check inside keeps taps on a disabled button from calling onUpload.
                uploadButton.setOnClickListener {
                    if (uploadEnabled) {
                        onUpload()
                    }
                }
                (clearButton.layoutParams as LinearLayout.LayoutParams).apply {
                    width = 0
                    weight = 1f
                }.also {
                    clearButton.layoutParams = it
                }
            } else {
                uploadButton.visibility = View.GONE
                (clearButton.layoutParams as LinearLayout.LayoutParams).apply {
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                    weight = 0f
                }.also {
                    clearButton.layoutParams = it
                }
            }
            clearButton.text = if (item.clearing) {
                context.getString(R.string.cache_clearing)
            } else {
                context.getString(R.string.cache_clear_action)
            }
            // Clearing and uploading block each other: either one in progress disables both
            // buttons. Example: sizeBytes 0 disables clear even when the row is idle.
            val clearEnabled = item.sizeBytes > 0L && !item.clearing && !item.uploading
            clearButton.isEnabled = clearEnabled
            clearButton.alpha = if (clearEnabled) 1f else 0.55f
            clearButton.setOnClickListener {
                if (clearEnabled) {
                    // Passes the item captured at bind time, so the callback gets this row's kind
                    // and confirm texts.
                    onClear(item)
                }
            }
        }
    }
}
