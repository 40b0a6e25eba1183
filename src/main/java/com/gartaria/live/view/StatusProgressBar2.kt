/*
 * Draws a two-row status widget in which each row has two number texts, a right-hand text and
 * three indicator views, with at most one indicator shown per row. Layout attributes reach the
 * view through the companion's bindStatus adapter, which passes all eight values unchanged to the
 * private applyValues. The binding field is assigned in init and read by applyValues, so init must
 * run before any bound value is applied.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.BindingAdapter
import com.gartaria.live.databinding.ViewStatusProgressbar2Binding

class StatusProgressBar2 : BaseCustomView {
    /**
     * Declared lateinit, so reading it before init has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewStatusProgressbar2Binding

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun init(attrs: AttributeSet?) {
        // Passing true attaches the inflated layout's root to this view, so its views become
        // children of this view; attrs is not read here.
        binding = ViewStatusProgressbar2Binding.inflate(LayoutInflater.from(context), this, true)
    }


    /**
     * Rewrites all six texts on every call, so a null number sets a null text and clears that
     * TextView. Numbers are typed Any? and shown through toString, so an Int 7 shows "7" and a
     * Float 12.5 shows "12.5".
     */
    private fun applyValues(
        topNumber1: Any?,
        topNumber2: Any?,
        bottomNumber1: Any?,
        bottomNumber2: Any?,
        topStatus: Int?,
        bottomStatus: Int?,
        rightTopText: String?,
        rightBottomText: String?
    ) {
        binding.tvTop1.text = topNumber1?.toString()
        binding.tvTop2.text = topNumber2?.toString()
        binding.tvBottom1.text = bottomNumber1?.toString()
        binding.tvBottom2.text = bottomNumber2?.toString()
        binding.tvRightTop.text = rightTopText
        binding.tvRightBottom.text = rightBottomText

        // Status 1, 2 or 3 picks which of the three top views is visible. For example, topStatus =
        // 2 shows vTop2 and hides vTop1 and vTop3, while null, 0 or 4 hides all three. Every
        // branch sets all three views, so nothing from an earlier status stays on screen.
        when (topStatus) {
            1 -> {
                binding.vTop1.visibility = VISIBLE
                binding.vTop2.visibility = GONE
                binding.vTop3.visibility = GONE
            }

            2 -> {
                binding.vTop1.visibility = GONE
                binding.vTop2.visibility = VISIBLE
                binding.vTop3.visibility = GONE
            }

            3 -> {
                binding.vTop1.visibility = GONE
                binding.vTop2.visibility = GONE
                binding.vTop3.visibility = VISIBLE
            }

            else -> {
                binding.vTop1.visibility = GONE
                binding.vTop2.visibility = GONE
                binding.vTop3.visibility = GONE
            }
        }
        // The bottom row is handled the same way, independent of topStatus, so the two rows can
        // show different indicators.
        when (bottomStatus) {
            1 -> {
                binding.vBottom1.visibility = VISIBLE
                binding.vBottom2.visibility = GONE
                binding.vBottom3.visibility = GONE
            }

            2 -> {
                binding.vBottom1.visibility = GONE
                binding.vBottom2.visibility = VISIBLE
                binding.vBottom3.visibility = GONE
            }

            3 -> {
                binding.vBottom1.visibility = GONE
                binding.vBottom2.visibility = GONE
                binding.vBottom3.visibility = VISIBLE
            }

            else -> {
                binding.vBottom1.visibility = GONE
                binding.vBottom2.visibility = GONE
                binding.vBottom3.visibility = GONE
            }
        }
    }


    companion object StatusProgressBar2Binder {
        @JvmStatic
        @BindingAdapter(
            value = [
                "topNumber1",
                "topNumber2",
                "bottomNumber1",
                "bottomNumber2",
                "topStatus",
                "bottomStatus",
                "rightTopText",
                "rightBottomText"
            ],
            requireAll = false
        )
        /**
         * Because requireAll = false, a layout may set any subset of the attributes, and the unset
         * ones arrive as null. A layout that sets only topStatus therefore also clears all six
         * texts and hides every bottom indicator.
         */
        fun bindStatus(
            statusProgressBar: StatusProgressBar2,
            topNumber1: Any?,
            topNumber2: Any?,
            bottomNumber1: Any?,
            bottomNumber2: Any?,
            topStatus: Int?,
            bottomStatus: Int?,
            rightTopText: String?,
            rightBottomText: String?
        ) {
            statusProgressBar.applyValues(
                topNumber1,
                topNumber2,
                bottomNumber1,
                bottomNumber2,
                topStatus,
                bottomStatus,
                rightTopText,
                rightBottomText
            )
        }
    }
}
