/*
 * Adds paging to the base adapter. When a LoadMoreInterface is given, one footer row sits after
 * the data, and binding that row is what starts a load. The base onBindViewHolder throws
 * IndexOutOfBoundsException for the footer because mData has no item there. The catch then either
 * shows an end or empty message, or calls onLoadMore for currentPage with size 20. The loader
 * answers through the LoadMoreHandler methods, which apply their changes on the main thread 100 ms
 * later.
 */
package com.gartaria.live.ui.frame.recyclerView

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.gartaria.live.R
import com.gartaria.live.databinding.AdapterLoadingItemBinding

abstract class LoadMoreWrapperAdapter<VB : ViewBinding,T>(private val loadMoreInterface: LoadMoreInterface<T>?) :
    BaseAdapterDataBinding<VB,T>(), LoadMoreHandler<T> {


    interface LoadMoreInterface<T> {
        fun onLoadMore(handler: LoadMoreHandler<T>, page: Int, size: Int)
    }

    companion object {
        const val LOADING_COMPLETE = 0 //加载完成
        const val LOADING = 1 //加载中
        const val LOADING_END = 2 //没有更多数据
        /**
         * The footer's view type must differ from every type a subclass's getItemViewType returns.
         */
        const val VIEW_TYPE_LOADING: Int = 0x00000001
    }


    /**
     * The adapter starts in LOADING_COMPLETE, so the first footer bind sends a request.
     */
    private var currentLoadingState = LOADING_COMPLETE
    private var startPage = 1
    /**
     * This is the page passed to onLoadMore. It starts at 1 and grows only in requestNextPage.
     */
    private var currentPage = startPage

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BindingViewHolder<VB> {
        val holder: BindingViewHolder<VB>
        if (viewType ==  VIEW_TYPE_LOADING) {
            // 创建加载项的ViewHolder
            val itemBinding = AdapterLoadingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The footer holder carries AdapterLoadingItemBinding whatever VB is, so code must
            // check the view type before reading it as VB.
            holder = BindingViewHolder(itemBinding) as BindingViewHolder<VB>
        } else {
            // 创建其他项的默认ViewHolder
            holder = super.onCreateViewHolder(parent, viewType)
        }

         return holder


    }


    override fun onBindViewHolder(holder: BindingViewHolder<VB>, position: Int) {
        try {
            super.onBindViewHolder(holder, position)
        }catch (e: IndexOutOfBoundsException){
            // In the end state the spinner is hidden, and the text becomes either an empty-list
            // placeholder or an all-loaded note.
            if ( currentLoadingState == LOADING_END) {
                val footerBinding = (holder.viewBinding as AdapterLoadingItemBinding)
                footerBinding.pbMain.visibility = View.GONE
                // With no data at all, the footer fills the parent and becomes the list's empty
                // view.
                footerBinding.tvMain.text = if(mData.size==0) {
                    val layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,  // 宽度
                        ViewGroup.LayoutParams.MATCH_PARENT  // 高度
                    )
                    layoutParams.gravity = android.view.Gravity.CENTER
                    footerBinding.root.layoutParams = layoutParams
                    footerBinding.tvMain.setBackgroundResource(R.mipmap.ic_not_data)
                    footerBinding.root.setBackgroundColor(Color.WHITE)
                    "未检测到您有任何异常"
                }
                else "已加载全部"
            }else{
                //请求下一页数据
                innerRequestNextPage()
            }
        }

    }

    @Synchronized
    private fun innerRequestNextPage(){
        //避免快速滚动造成过多的请求进入
        if (currentLoadingState==LOADING_COMPLETE){
            // The state stays LOADING until requestNextPage or noMorePage runs. A loader must
            // follow addData with one of them, or no further page is requested.
            currentLoadingState = LOADING
            loadMoreInterface?.onLoadMore( this,currentPage,20)
        }
    }



    //加载下一页数据
    override fun requestNextPage() {
        // Posting to the main looper lets the loader call from any thread. The full refresh
        // rebinds an on-screen footer, which then asks for the next page. For example, after page
        // 1 the next call is onLoadMore(this, 2, 20).
        Handler(Looper.getMainLooper()).postDelayed({
            currentPage++
            currentLoadingState = LOADING_COMPLETE
            notifyDataSetChanged()
        }, 100)
    }

    //没有更多数据
    override fun noMorePage() {
        Handler(Looper.getMainLooper()).postDelayed({
            currentLoadingState = LOADING_END
            notifyDataSetChanged()
        }, 100)
    }

    override fun tapRequestNextPage() {
        TODO("Not yet implemented")
    }

    //把新数据添加到列表中，更新界面
    override fun addData(data: List<T>) {
        // This uses the same 100 ms delay as the other callbacks, so calls made from one thread
        // run in their call order.
        Handler(Looper.getMainLooper()).postDelayed({
            val originalSize = mData.size
            val newDataSize = data.size
            mData.addAll(data)
            // New items go after the old ones. For example, 20 items plus 20 new notifies
            // positions 20 to 39 and moves the footer to 40.
            notifyItemRangeInserted(originalSize, newDataSize)
        }, 100)
    }


    /**
     * Leaves currentPage and the loading state as they were.
     */
    override fun resetData(data: List<T>) {
        Handler(Looper.getMainLooper()).postDelayed({
            mData.clear()
            notifyDataSetChanged()
            mData.addAll(data)
            notifyDataSetChanged()

        }, 100)
    }

    override fun getData(): List<T>{
        return   mData
    }


    override fun getItemViewType(position: Int): Int {
        // The position equal to the data size is the footer slot. For example, with 20 items,
        // position 20 is the footer.
        return if (position == super.getItemCount()) VIEW_TYPE_LOADING
        else super.getItemViewType(position)

    }



    //返回ItemView个数
    override fun getItemCount(): Int {
        // The footer row is added only when a loader is set. Without one, no footer exists, so no
        // load is ever triggered.
        return if( loadMoreInterface==null) super.getItemCount() else super.getItemCount() + 1
    }

    /**
     * Empty default, so subclasses override only what they need.
     */
    override fun bindData(itemView: View, viewBinding: VB, item: T, position: Int) {}
}
