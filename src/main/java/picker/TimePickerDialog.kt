package picker

import android.app.Activity
import com.github.gzuliyujiang.wheelpicker.TimePicker
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout

/** AndroidPicker's time picker: the hour/minute/second wheels are [picker]; ok reports the time. */
class TimePickerDialog(activity: Activity) : TimePicker(activity) {
    val picker: TimeWheelLayout
        get() = wheelLayout

    fun setOnTimeSelectedListener(listener: OnTimePickedListener) = setOnTimePickedListener(listener)
}
