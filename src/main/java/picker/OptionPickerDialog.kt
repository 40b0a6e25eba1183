package picker

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import com.github.gzuliyujiang.dialog.ModalDialog
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.widget.WheelView
import pickercontract.PickerOptions

/**
 * A modal picker of up to three linked columns from [PickerOptions]: choosing in a column reloads
 * the ones after it; a column with no values is hidden. Ok reports the three values shown (null
 * for a hidden column).
 */
class OptionPickerDialog(activity: Activity) : ModalDialog(activity) {
    fun interface OnSelectListener {
        fun onSelect(first: Any?, second: Any?, third: Any?)
    }

    // Built by createBodyView from the super constructor, so no initializers here.
    private lateinit var wheels: List<WheelView>
    private var options: PickerOptions? = null
    private var listener: OnSelectListener? = null

    override fun createBodyView(): View {
        val body = LinearLayout(activity)
        wheels = List(3) { level ->
            WheelView(activity).also { wheel ->
                body.addView(wheel, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                wheel.setOnWheelChangedListener(object : OnWheelChangedListener {
                    override fun onScrolled(view: WheelView, offset: Int) {}
                    override fun onSelected(view: WheelView, position: Int) = reloadFrom(level + 1)
                    override fun onScrollStateChanged(view: WheelView, state: Int) {}
                    override fun onLoopFinished(view: WheelView) {}
                })
            }
        }
        return body
    }

    fun setOptions(options: PickerOptions) {
        this.options = options
        val first = options.firstValues()
        wheels[0].setData(first)
        // No default value is set here, so the options are asked where to open for none.
        wheels[0].setDefaultPosition(options.findFirstIndex(null))
        reloadFrom(1)
    }

    fun setOnSelectListener(listener: OnSelectListener) {
        this.listener = listener
    }

    private fun reloadFrom(level: Int) {
        val options = options ?: return
        for (l in level until 3) {
            val first = wheels[0].currentPosition
            val values = if (l == 1) options.secondValues(first) else options.thirdValues(first, wheels[1].currentPosition)
            wheels[l].setData(values)
            wheels[l].visibility = if (values.isEmpty()) View.GONE else View.VISIBLE
            val index = if (l == 1) options.findSecondIndex(first, null)
            else options.findThirdIndex(first, wheels[1].currentPosition, null)
            if (values.isNotEmpty()) wheels[l].setDefaultPosition(index)
        }
    }

    private fun shown(wheel: WheelView): Any? = if (wheel.visibility == View.VISIBLE) wheel.getCurrentItem<Any?>() else null

    override fun onOk() {
        listener?.onSelect(shown(wheels[0]), shown(wheels[1]), shown(wheels[2]))
    }

    override fun onCancel() {}
}
