/*
 * A generic RecyclerView adapter that hands view-binding creation and item binding to two
 * functions given at construction. setData and addData never change the inherited mData list at
 * once: each posts its change to the main thread with a 100 ms delay, then applies it and notifies
 * the adapter.
 */
package com.gartaria.live.ui.frame.recyclerView

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

open class SimpleAdapter<VB : ViewBinding, T>(
    val viewBinderCreator: (inflater: LayoutInflater, parent: ViewGroup) -> VB,
    val binder: (viewBinding: VB, data: T, viewPosition: Int) -> Unit
) : BaseAdapterDataBinding<VB, T>() {

    override fun onCreateViewBinding(from: LayoutInflater, parent: ViewGroup, viewType: Int): VB {
        return viewBinderCreator(from, parent)
    }

    override fun bindData(itemView: View, viewBinding: VB, item: T, position: Int) {
        binder(viewBinding, item, position)
    }

    /**
     * Replaces the whole list, but only after the delay, so reading mData right after this call
     * still gives the old items.
     */
    fun setData(data: List<T>) {
        Handler(Looper.getMainLooper())
            .postDelayed({
                mData.clear()
                mData.addAll(data)
                notifyDataSetChanged()
            }, 100)
    }

    fun addData(data: List<T>) {
        Handler(Looper.getMainLooper())
            .postDelayed({
                // The size is read inside the delayed block, so the insert position matches the
                // list when the block runs. For example, 5 existing items plus 3 new ones notify
                // an insert starting at 5 with a count of 3.
                val oldSize = mData.size
                val newSize = data.size
                mData.addAll(data)
                notifyItemRangeInserted(oldSize, newSize)
            }, 100)
    }
}
