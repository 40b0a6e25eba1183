package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * ViewBinding适配器
 *
 * @param VB ViewBinding
 * @param T 数据类型
 */

abstract class BindingAdapter2<VB : ViewBinding, T>(val mData: ArrayList<T> = arrayListOf()) : RecyclerView.Adapter<ViewBindingHolder<VB>>() {

    override fun onBindViewHolder(holder: ViewBindingHolder<VB>, position: Int) {
        // Only a ViewDataBinding has pending bindings to run; a plain ViewBinding is left as is.
        val vb: ViewDataBinding? = holder.viewBinding as? ViewDataBinding
        vb?.executePendingBindings()
        // The listener keeps the position from bind time, so the bounds check stops a stale click
        // after the list shrank.
        holder.itemView.setOnClickListener {
            if (position < mData.size) {
                onItemClick(holder.viewBinding, mData[position])
            }
        }
        bindItem(holder.itemView, holder.viewBinding, mData[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<VB> {
        val inflater = LayoutInflater.from(parent.context)
        val vb = inflateBinding(inflater, parent, viewType)
        return ViewBindingHolder(vb)
    }

    /**
     * 绑定View
     *
     * @param itemView 条目View
     * @param viewBinding viewBinding
     * @param item 数据
     * @param position 坐标
     */
    abstract fun bindItem(itemView: View, viewBinding: VB, item: T, position: Int)

    override fun getItemCount() = mData.size

    fun setItems(items: List<T>?) {
        val originalSize = this.mData.size
        this.mData.clear()
        // A null list empties the adapter.
        this.mData.addAll(items ?: arrayListOf())
        // Redraws every row, since no per-item change is tracked.
        notifyDataSetChanged()
    }

    /**
     * 创建binding
     *
     * @param from 层次化创建器
     * @param parent 父ViewGroup
     * @param viewType view类型
     * @return VB
     */
    abstract fun inflateBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): VB

    open fun onItemClick(viewBinding: VB, item: T) {
    }

    /**
     * The id is just the position, so an item's id changes when it moves.
     */
    override fun getItemId(position: Int) = position.toLong()

}
