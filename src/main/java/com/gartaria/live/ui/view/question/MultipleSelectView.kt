/*
 * A vertical multi-choice label picker that wraps a LabelsView inflated from view_multiple_layout.
 * The first labels come from a string-array resource named by index 0 of the MultipleSelectView
 * styleable, and setData can replace them later. Each selection change in the LabelsView reaches
 * onSelectChanged as the positions of all selected labels, while select returns their texts.
 */
package com.gartaria.live.ui.view.question

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.donkingliang.labels.LabelsView
import com.whoyx.health.app.device.R

class MultipleSelectView : LinearLayout {

    /**
     * Receives the indices of every label selected so far, not only the one that changed.
     */
    var onSelectChanged: ((Array<Int>) -> Unit)? = null

    constructor(context: Context?) : super(context) {
        initView(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        orientation = VERTICAL
        val array = context.obtainStyledAttributes(attrs, R.styleable.MultipleSelectView)
        // Index 0 of the styleable is read as a string-array resource id, and the TypedArray is
        // recycled only after that read.
        val defLabels =
            resources.getStringArray(array.getResourceId(0, 0))
        array.recycle()
        LayoutInflater.from(context).inflate(R.layout.view_multiple_layout, this, true)
        //初始化选择
        val view = findViewById<LabelsView>(R.id.lv_labels)
        view.setLabels(defLabels.toList())
        view.setOnLabelSelectChangeListener { label: TextView, data: Any, isSelect: Boolean, position: Int ->
            notifySelectChanged(
                label,
                data,
                isSelect,
                position
            )
        }
    }

    private fun notifySelectChanged(label: TextView, data: Any, isSelect: Boolean, position: Int) {
        // The listener's label, data, flag and position are not passed on; the whole current
        // selection is read again from the LabelsView each time.
        onSelectChanged?.invoke(getSelectLabels().toTypedArray())
    }

    val select: Array<String>
        get() = findViewById<LabelsView>(R.id.lv_labels).getSelectLabelDatas<String>().toTypedArray()

    fun getSelectLabels(): List<Int> {
        return findViewById<LabelsView>(R.id.lv_labels).selectLabels
    }

    val selectView: LabelsView
        get() = findViewById(R.id.lv_labels)

    fun setData(list: MutableList<String>?) {
        val view = findViewById<LabelsView>(R.id.lv_labels)
        // A null list keeps the labels already shown.
        if (list != null) {
            view.setLabels(list.toList())
        }
    }

    fun setMaxSelect(size: Int) {
        val view = findViewById<LabelsView>(R.id.lv_labels)
        view.setMaxSelect(size)
    }
}
