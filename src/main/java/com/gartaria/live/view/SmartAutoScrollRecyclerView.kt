/*
 * RecyclerView that appends items through a BaseQuickAdapter and follows the newest one unless the
 * user has dragged away. A scroll listener sets userDragging when a drag starts and clears it only
 * when scrolling settles at the bottom. appendItem checks that flag together with
 * autoScrollEnabled before it scrolls.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gartaria.live.utils.MainThreadUtil

/**
 *
 * @description 带有智能自动滚动功能的 RecyclerView
 */
class SmartAutoScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var userDragging = false           // 是否用户正在拖动
    var autoScrollEnabled = true            // 是否启用自动滚动

    init {
        // 监听用户拖动状态
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    SCROLL_STATE_DRAGGING -> userDragging = true
                    // Stopping anywhere above the bottom keeps userDragging set, so later appends
                    // do not pull the list away from what the user is reading.
                    SCROLL_STATE_IDLE -> {
                        // 如果用户拖回底部，恢复自动滚动
                        if (!canScrollVertically(1)) {
                            userDragging = false
                        }
                    }
                }
            }
        })
    }

    /**
     * 添加数据并根据需要自动滚动
     */
    fun <T : Any> appendItem(adapter: BaseQuickAdapter<T, *>, item: T) {
        MainThreadUtil.runOnMainThread {
            adapter?.addData(item)

            if (autoScrollEnabled && !userDragging) {
                // 若等待下一帧布局完成再滚动
                post { scrollToLatest(adapter) }

            }
        }
    }

    // 滚动到末尾
    private fun scrollToLatest(adapter: BaseQuickAdapter<*, *>) {
        smoothScrollToPosition(adapter.itemCount - 1)
    }
}
