/*
 * Shows motion records in a load-more list in which each row builds one child row per exercise
 * inside llGroup. bindData rebuilds llGroup on every bind. It marks the first exercise as the
 * header and hides a child's date when that date formats the same as the previous child's. Child
 * rows call back into this adapter as their MotionItemListener, which opens the detail screen.
 */
package com.gartaria.live.ui.view.home.motion

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gartaria.live.bean.entity.motion.MotionEntity
import com.gartaria.live.bean.entity.motion.MotionRecordEntity
import com.gartaria.live.databinding.AdapterMotionRecordDateItemBinding
import com.gartaria.live.databinding.AdapterMotionRecordItemBinding
import com.gartaria.live.ui.frame.recyclerView.LoadMoreWrapperAdapter
import com.gartaria.live.utils.DateUtil

class MotionRecordDateAdapter(loadMoreInterface: LoadMoreWrapperAdapter.LoadMoreInterface<MotionRecordEntity>?) :
    LoadMoreWrapperAdapter<AdapterMotionRecordDateItemBinding, MotionRecordEntity>(
        loadMoreInterface
    ), MotionRecordActivity.MotionItemListener {


    override fun onCreateViewBinding(
        from: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): AdapterMotionRecordDateItemBinding {
        return AdapterMotionRecordDateItemBinding.inflate(from, parent, false)
    }


    override fun bindData(itemView: View, viewBinding: AdapterMotionRecordDateItemBinding, item: MotionRecordEntity, position: Int) {
        viewBinding.let {
            it.item = item
            // Recycled rows still hold the children added at their last binding, so without
            // clearing, each rebind would append another copy of the exercise list.
            it.llGroup.removeAllViews()

            val exerciseList = item.exerciseList
            // A null exerciseList leaves llGroup empty; passing true as the third inflate argument
            // attaches each child to llGroup at once.
            exerciseList?.forEachIndexed { index, entity ->
                AdapterMotionRecordItemBinding.inflate(
                    LayoutInflater.from(itemView.context),
                    it.llGroup, true
                ).apply {

                    // 设置数据
                    this.item = entity
                    timeFormat = "MM.dd  EEE"
                    // 判断是否为第一条数据，是的话显示日期与头布局
                    isHeader = (index == 0)
                    // 设置上下文
                    context = it.root.context
                    // 处理点击
                    itemClick = this@MotionRecordDateAdapter


                    // 如果不是第一条，上一条数据的日期与当前数据的日期做对比，两者相同则隐藏当前日期，两者不同则显示当前日期
                    if (index != 0) {
                        // Both times are reformatted with the same day pattern, so records at
                        // 08:00 and 21:30 on one day give equal strings and the later one hides
                        // its date. The pattern has no year, so the same month and day in
                        // different years also compare equal. Index 0 never gets here and relies
                        // on isHeader instead.
                        if (DateUtil.format(exerciseList[index - 1].recordTime, "MM.dd  EEE", "yyyy-MM-dd HH:mm:ss")
                            == DateUtil.format(entity.recordTime, "MM.dd  EEE", "yyyy-MM-dd HH:mm:ss")) {
                            // 隐藏当前日期
                            textView17.visibility = View.GONE
                        } else {
                            // 显示当前日期
                            textView17.visibility = View.VISIBLE
                        }
                    }

                }
            }

        }
    }

    override fun onItemClick(viewBinding: AdapterMotionRecordDateItemBinding, item: MotionRecordEntity) {
        super.onItemClick(viewBinding, item)
    }

    /**
     * Reached from child rows through the itemClick binding variable set above, using the outer
     * row's context.
     */
    override fun onItemClick(context: Context, item: MotionEntity) {
        // 跳转详情页面
        MotionDetailActivity.newInstance(context, item)
    }
}
