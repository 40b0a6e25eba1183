/*
 * Generic RecyclerView adapter base. Subclasses inflate one ViewBinding per view type, and this
 * class wraps it in a BindingViewHolder. On each bind it flushes pending data bindings, routes row
 * clicks to onItemClick and passes the item to bindData. Items live in the shared mData list,
 * which updateData replaces wholesale before a full refresh. setAnimation slides a row in only the
 * first time a higher position appears.
 */
package com.gartaria.live.ui.frame.recyclerView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gartaria.live.ui.BaseApplication

abstract class BaseAdapterDataBinding<VB : ViewBinding,T>(val mData: ArrayList<T> = ArrayList()) :
    RecyclerView.Adapter<BindingViewHolder<VB>>() {
    abstract fun onCreateViewBinding(from: LayoutInflater, parent: ViewGroup, viewType: Int): VB

    var lastAnimatedPosition = -1

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> {
        return BindingViewHolder(
            onCreateViewBinding(
                LayoutInflater.from(parent.context),
                parent,
                viewType
            )
        )
    }

    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        (holder.viewBinding as ViewDataBinding).executePendingBindings()
        // The listener captures the position at bind time, and the size check stops a click after
        // the list shrank from reading past the end.
        holder.itemView.setOnClickListener {
            if (position < mData.size)
                onItemClick(holder.viewBinding, mData[position])
        }
        bindData(holder.itemView, holder.viewBinding, mData[position], position)
    }

    abstract fun bindData(itemView: View,viewBinding: VB, item: T, position: Int)

    fun setAnimation(viewToAnimate: View, position: Int) {
        // Only positions beyond the highest one animated so far are animated, so scrolling back
        // shows rows without sliding. For example, after position 5 has animated, position 3 is
        // skipped and 6 animates.
        if (position > lastAnimatedPosition) {
            val animation: Animation =
                AnimationUtils.loadAnimation(
                    BaseApplication.getInstance(),
                    android.R.anim.slide_in_left
                )
            viewToAnimate.startAnimation(animation)
            lastAnimatedPosition = position
        }
    }

    /**
     * Two entries count as the same item only when they are the same object, and their contents
     * count as unchanged when equals holds. A null list counts as size zero.
     */
    open   class MyDiffCallback<T>( oldItems: List<T>, newItems: List<T>) : DiffUtil.Callback() {
        private var mOldItems: List<T>? = oldItems
            private var mNewItems: List<T>?  = newItems
        override fun getOldListSize(): Int {
            return  mOldItems?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return  mNewItems?.size ?:  0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 同一引用视为同一项
            return   mOldItems!![oldItemPosition] === mNewItems!![newItemPosition]
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // 以 equals 判断内容是否相同
            val oldItem =   mOldItems!![oldItemPosition]
            val newItem =   mNewItems!![newItemPosition]
            return oldItem!!.equals( newItem)
        }
    }


    /**
     * Replaces every item with data, or empties the list when data is null, then redraws all rows.
     */
    fun updateData(data: List<T>?){
        val startSize = mData.size
        mData.clear()
        mData.addAll(data ?: arrayListOf<T>())
        notifyDataSetChanged()
    }

    open fun onItemClick(viewBinding: VB,item: T) {

    }

    override fun getItemCount(): Int {
        return  mData.size
    }

    /**
     * Ids are just positions, so an item's id changes when it moves.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
