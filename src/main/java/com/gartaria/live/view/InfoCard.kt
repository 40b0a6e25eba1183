/*
 * A card that inflates its data-binding layout into itself. The title, big title and tips strings
 * go to the binding's variables, and a click listener goes to the title row. A binding adapter
 * sets the centre text from XML attributes.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.BindingAdapter
import com.gartaria.live.databinding.ViewInfoCardBinding

/**
 * Analysis card of the vitals screens (view_info_card): a title row that can be tapped, the
 * analysis text as HTML, and a centre value with its unit.
 */
class InfoCard : BaseCustomView {
    /**
     * Reading this before init has assigned it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewInfoCardBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun init(attrs: AttributeSet?) {
        // attachToRoot true adds the inflated layout as a child of this card.
        binding = ViewInfoCardBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitle(title: String?) {
        binding.title = title
    }

    fun setBigTitle(bigTitle: String?) {
        binding.bigTitle = bigTitle
    }

    fun setTips(tips: String?) {
        binding.tips = tips
    }

    fun setTitleClick(listener: View.OnClickListener?) {
        binding.clTitle.setOnClickListener(listener)
    }

    companion object {
        @JvmStatic
        @BindingAdapter(value = ["centerValue", "centerUnit"], requireAll = false)
        fun bindCenterValue(card: InfoCard, value: String?, unit: String?) {
            // Value and unit are joined with no space, and a null part becomes empty. So "72" and
            // "bpm" show "72bpm", and with both null the text is empty.
            card.binding.tvCenterValue.text = "${value ?: ""}${unit ?: ""}"
        }
    }
}
