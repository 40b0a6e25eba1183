/*
 * Vertical LinearLayout that inflates the ruler layout, seeds its scale child dsrvMain from XML
 * attributes and mirrors the reading in a title text. A reading comes either from the scale's
 * change listener or from setRuler. Each one is stored in value as integer-truncated or float text
 * according to valueFloat, then substituted into displayTitle.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.gartaria.live.databinding.ViewRulerBinding
import com.whoyx.health.app.device.R

class RulerView : LinearLayout {
    lateinit var dataBinding: ViewRulerBinding

    //是否是浮点数
    var valueFloat: Boolean = false

    /**
     * Used as a format pattern with value as its only argument, so "%s cm" with value 50 shows "50
     * cm".
     */
    private lateinit var displayTitle: String

    var value: String = ""
        private set


    constructor(context: Context) : super(context) {
        initView(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        orientation = VERTICAL
        dataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_ruler,
            this,
            true
        )

        // Attributes are read by styleable index: 0 current, 1 title, 2 max, 3 min, 4 division
        // count defaulting to 10, 5 float flag.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RulerView)

        val min = typedArray.getString(3)?.toFloat() ?: 0f
        val max = typedArray.getString(2)?.toFloat() ?: 0f
        // With no current attribute the scale starts midway: min 20 and max 80 give (80 - 20) / 2
        // + 20 = 50.
        val current = typedArray.getString(0)?.toFloat() ?: ((max - min) / 2 + min)
        val divisionScale = typedArray.getInt(4, 10)

        valueFloat = typedArray.getBoolean(5, false)
        displayTitle = typedArray.getText(1)?.toString() ?: ""
        // Non-float mode truncates rather than rounds, so 50.7 becomes "50".
        value = if (valueFloat) current.toString() else current.toInt().toString()
        dataBinding.dsrvMain.setValues(current, min, max, divisionScale)
        typedArray.recycle()

        dataBinding.title.text = String.format(displayTitle, value)

        dataBinding.dsrvMain.setValueChangeListener { this@RulerView.onValueChanged(it) }
    }

    private fun onValueChanged(value: Float) {
        this.value = if (valueFloat) value.toString() else value.toInt().toString()
        dataBinding.title.text = String.format(displayTitle, this.value)
    }

    fun setRuler(current: Float, min: Float, max: Float, divisionScale: Int) {
        dataBinding.dsrvMain.setValues(current, min, max, divisionScale)
        value = if (valueFloat) current.toString() else current.toInt().toString()
        dataBinding.title.text = String.format(displayTitle, value)
    }

    fun setText(dis: String) {
        displayTitle = dis
        dataBinding.title.text = String.format(displayTitle, value)
    }

    /**
     * Only stores the flag; the title keeps its old text until the next value change or setRuler
     * call.
     */
    fun setValueFloat1(isFloat: Boolean) {
        this.valueFloat = isFloat
    }
}
