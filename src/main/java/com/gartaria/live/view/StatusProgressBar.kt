/*
 * Two-row status view with two numbers per row, a right-hand label per row and one of three
 * markers per row. Layout attributes reach it only through the static data-binding adapter, which
 * forwards all eight values to updateContent. That method overwrites every text and every marker
 * visibility on each call, writing into the binding created in init.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.BindingAdapter
import com.gartaria.live.databinding.ViewStatusProgressbarBinding

/**
 *
 * @description 数字 + 内嵌进度条
 */
class StatusProgressBar : BaseCustomView {


    companion object {

        @JvmStatic
        @BindingAdapter(
            value = [
                "topNumber1", "topNumber2", "bottomNumber1", "bottomNumber2",
                "topStatus", "bottomStatus", "rightTopText", "rightBottomText"
            ],
            requireAll = false
        )
        /**
         * Because requireAll is false, the adapter runs when any of these attributes is set, and
         * the unset ones arrive as null.
         */
        fun bindProgress(
            statusProgressBar: StatusProgressBar,
            topNumber1: Any?,
            topNumber2: Any?,
            bottomNumber1: Any?,
            bottomNumber2: Any?,
            topStatus: Int?,
            bottomStatus: Int?,
            rightTopText: String?,
            rightBottomText: String?
        ) {
            statusProgressBar.updateContent(
                topNumber1,
                topNumber2,
                bottomNumber1,
                bottomNumber2,
                topStatus,
                bottomStatus,
                rightTopText, rightBottomText
            )
        }

    }

    /**
     * Assigned in init; updateContent reads it, so bound values must not arrive before init has
     * run.
     */
    lateinit var binding: ViewStatusProgressbarBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Numbers are shown with toString, so an Int 72 shows "72" and a Float 3.5 shows "3.5". Nulls
     * become empty text and hidden markers, so each call fully replaces what an earlier call
     * showed.
     */
    private fun updateContent(
        topNumber1: Any?,
        topNumber2: Any?,
        bottomNumber1: Any?,
        bottomNumber2: Any?,
        topStatus: Int?,
        bottomStatus: Int?,
        rightTopText: String?,
        rightBottomText: String?,
    ) {
        // 上行左右
        binding.tvTop1.text = topNumber1?.toString() ?: ""
        binding.tvTop2.text = topNumber2?.toString() ?: ""

        // 下行左右
        binding.tvBottom1.text = bottomNumber1?.toString() ?: ""
        binding.tvBottom2.text = bottomNumber2?.toString() ?: ""

        // 右侧
        binding.tvRightTop.text = rightTopText ?: ""
        binding.tvRightBottom.text = rightBottomText ?: ""



        // Status picks one marker: 1 shows vTop1, 2 shows vTop2 and 3 shows vTop3. Any other
        // value, including null or 0, hides all three.
        if (topStatus == 1) {
            // 左边
            binding.vTop1.visibility = View.VISIBLE
            binding.vTop2.visibility = View.GONE
            binding.vTop3.visibility = View.GONE
        } else if (topStatus == 2) {
            // 中间
            binding.vTop1.visibility = View.GONE
            binding.vTop2.visibility = View.VISIBLE
            binding.vTop3.visibility = View.GONE
        } else if (topStatus == 3) {
            // 右侧
            binding.vTop1.visibility = View.GONE
            binding.vTop2.visibility = View.GONE
            binding.vTop3.visibility = View.VISIBLE
        } else {
            binding.vTop1.visibility = View.GONE
            binding.vTop2.visibility = View.GONE
            binding.vTop3.visibility = View.GONE
        }

        // Same mapping for the lower row, using vBottom1 to vBottom3.
        if (bottomStatus == 1) {
            // 左边
            binding.vBottom1.visibility = View.VISIBLE
            binding.vBottom2.visibility = View.GONE
            binding.vBottom3.visibility = View.GONE
        } else if (bottomStatus == 2) {
            // 中间
            binding.vBottom1.visibility = View.GONE
            binding.vBottom2.visibility = View.VISIBLE
            binding.vBottom3.visibility = View.GONE
        } else if (bottomStatus == 3) {
            binding.vBottom1.visibility = View.GONE
            binding.vBottom2.visibility = View.GONE
            binding.vBottom3.visibility = View.VISIBLE
        } else {
            binding.vBottom1.visibility = View.GONE
            binding.vBottom2.visibility = View.GONE
            binding.vBottom3.visibility = View.GONE
        }

    }

    override fun init(set: AttributeSet?) {
        // Inflated with attachToParent true, so the layout's views become children of this view.
        binding = ViewStatusProgressbarBinding.inflate(LayoutInflater.from(context), this, true)

    }
}
