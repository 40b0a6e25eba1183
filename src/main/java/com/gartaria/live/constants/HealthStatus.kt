/*
 * Maps health metric codes to localized names, icons, alert levels and analysis activities, and
 * formats status text, colors and dates for health views. The type codes are shared across maps: 1
 * is blood pressure, 2 blood glucose, 3 heart rate, 4 sport and 5 sleep. Icons exist only for
 * codes 1 to 3, and activities only for codes 1, 2, 3 and 5. All maps are filled from
 * BaseApplication.instance when the object is first touched, so their strings use the locale of
 * that moment and are not refreshed later.
 */
package com.gartaria.live.constants

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import androidx.annotation.ColorInt
import androidx.databinding.ViewDataBinding
import com.gartaria.live.R
import com.gartaria.live.bean.entity.health.IndexAnalysisEntity
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAnalysisActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureAnalysisActivity
import com.gartaria.live.ui.view.home.heartrate.HeartRateAnalysisActivity
import com.gartaria.live.ui.view.home.sleep.SleepAnalysisActivity
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.utils.MedicalTermMapper
import com.gartaria.live.viewmodel.BaseViewModel

object HealthStatus {
    const val STATUS_NORMAL = 1
    const val STATUS_ABNORMAL = 2

    val healthWarningType = hashMapOf(
        1 to BaseApplication.instance.getString(R.string.blood_pressure),
        2 to BaseApplication.instance.getString(R.string.blood_glucose),
        3 to BaseApplication.instance.getString(R.string.heart_rate),
        4 to BaseApplication.instance.getString(R.string.sport),
        5 to BaseApplication.instance.getString(R.string.sleep)
    )


    val healthWarningImage: HashMap<Int, Drawable?> = hashMapOf(
        1 to BaseApplication.instance.getDrawable(R.drawable.icon_xueya),
        2 to BaseApplication.instance.getDrawable(R.drawable.icon_xuetang),
        3 to BaseApplication.instance.getDrawable(R.drawable.icon_xinlv)
    )


    val healthWarningLevelMapper = hashMapOf(
        1 to BaseApplication.instance.getString(R.string.alert_1),
        2 to BaseApplication.instance.getString(R.string.alert_2),
        3 to BaseApplication.instance.getString(R.string.alert_3),
        4 to BaseApplication.instance.getString(R.string.alert_4)
    )

    /**
     * All four alert levels map to the same abnormal string.
     */
    val healthWarningAbnormalMapper = hashMapOf(
        1 to BaseApplication.instance.getString(R.string.abnormal),
        2 to BaseApplication.instance.getString(R.string.abnormal),
        3 to BaseApplication.instance.getString(R.string.abnormal),
        4 to BaseApplication.instance.getString(R.string.abnormal)
    )
    /**
     * Uses the same keys as healthWarningType but has no entry for 4, so a sport code gets null
     * and no activity class.
     */
    val heathWarningType: HashMap<Int, Class<out BaseActivity<out ViewDataBinding, out BaseViewModel>>> = hashMapOf(
        1 to BloodPressureAnalysisActivity::class.java,
        2 to BloodGlucoseAnalysisActivity::class.java,
        3 to HeartRateAnalysisActivity::class.java,
        5 to SleepAnalysisActivity::class.java
    )

    /**
     * 1 gives male and 2 gives female, and null or any other value gives null.
     */
    fun getGenderByType(type: Int?): String? {
        return when (type) {
            1 -> BaseApplication.instance.getString(R.string.male)
            2 -> BaseApplication.instance.getString(R.string.female)
            else -> null
        }
    }

    /**
     * Returns GONE when the entity is null or all five analysis fields are null, and VISIBLE if
     * any one of them is present. Despite the Int? type, it never returns null.
     */
    fun isViewVisibility(analysisEntity: IndexAnalysisEntity?): Int? {
        return when {
            analysisEntity == null -> View.GONE
            analysisEntity.heartRateAnalysis == null
                    && analysisEntity.sbpAnalysis == null
                    && analysisEntity.dbpAnalysis == null
                    && analysisEntity.bloodOxygenAnalysis == null
                    && analysisEntity.ecgAnalysis == null -> View.GONE
            else -> View.VISIBLE
        }
    }


    /**
     * Statuses 1 to 4 each get their own opaque ARGB color (#AARRGGBB with alpha FF), and any
     * other value gets a pale fallback.
     */
    @ColorInt
    fun getTextColorByStatus(status: Int): Int {
        return Color.parseColor(
            when (status) {
                STATUS_NORMAL -> "#FF6DC9E5"
                2 -> "#FFE4D062"
                3 -> "#FFE8A27C"
                4 -> "#FFE87C7C"
                else -> "#FFFCEDED"
            }
        )
    }

    /**
     * A null status yields "", and any other value is passed to MedicalTermMapper for its
     * localized name.
     */
    fun getTextStatus(context: Context,status: String?): String {
      status?.let {
          return MedicalTermMapper.getLocalizedName(context, status)
      }
        return ""
    }

    /**
     * Only statuses 2, 3 and 4 get the red. Status 1 and every other value share the same green.
     */
    @ColorInt
    fun getTextStatusColor(status: Int): Int {
        return Color.parseColor(
            when (status) {
                STATUS_NORMAL -> "#24C7AC"
                2, 3, 4 -> "#d50f09"
                else -> "#24C7AC"
            }
        )
    }

    /**
     * For example, 72 with unit "bpm" gives "72bpm" with no space, and a null value gives null
     * rather than the text "null".
     */
    fun getTextOrNull(value: Any?, unit: String): String? {
        return if (value == null) null
        else "${value}$unit"
    }

    /**
     * A null or empty day falls back to DateUtil.getToday(). The result is the date, two spaces,
     * then the weekday name from DateUtil.getWeekDay.
     */
    fun getDayOrWeark(context: Context, day: String?): String {
        var mDay = day
        if (TextUtils.isEmpty(mDay)) {
            mDay = DateUtil.getToday()
        }
        return "$mDay  ${DateUtil.getWeekDay(context, mDay!!)}"
    }
}
