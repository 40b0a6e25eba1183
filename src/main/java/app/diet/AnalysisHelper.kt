/*
 * Turns vital-sign analysis codes into display values. The public maps key titles, icons,
 * "abnormal" labels and analysis screens by item number, and the functions format dates, gender,
 * units, and status colors and texts. Every map is filled once, on first use of the object, from
 * BaseApplication's resources, so its text stays in the language active at that moment. The maps
 * do not share one key set: titles cover 1 to 5, icons 1 to 3, abnormal labels 1 to 4, and screens
 * 1, 2, 3 and 5, so looking up 4 among the screens gives null. The functions keep no state and may
 * be called in any order.
 */
package app.diet

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.home.bloodglucose.BloodGlucoseAnalysisActivity
import com.gartaria.live.ui.view.home.bloodpressure.BloodPressureAnalysisActivity
import com.gartaria.live.ui.view.home.heartrate.HeartRateAnalysisActivity
import com.gartaria.live.ui.view.home.sleep.SleepAnalysisActivity
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.MedicalTermResolver
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

/**
 * @ Function desc : 体征分析通用工具
 */
object AnalysisHelper {
    /**
     * 分析项目标题映射
     */
    val analysisTitles:HashMap<Int, String> = hashMapOf(
        1 to BaseApplication.getInstance().getString(R.string.blood_pressure),
        2 to BaseApplication.getInstance().getString(R.string.blood_glucose),
        3 to BaseApplication.getInstance().getString(R.string.heart_rate),
        4 to BaseApplication.getInstance().getString(R.string.sport),
        5 to  BaseApplication.getInstance().getString(R.string.sleep)
    )

    /**
     * 分析项目图标映射
     */
    val analysisIcons:HashMap<Int, Drawable?> = hashMapOf(
        1 to BaseApplication.getInstance().getDrawable(R.drawable.icon_xueya),
        2 to BaseApplication.getInstance().getDrawable(R.drawable.icon_xuetang),
        3 to BaseApplication.getInstance().getDrawable(R.drawable.icon_xinlv),
    )

    /**
     * 分析项目提示文字映射
     */
    private val alertTexts:HashMap<Int, String> = hashMapOf(
        1 to BaseApplication.getInstance().getString(R.string.alert_1),
        2 to BaseApplication.getInstance().getString(R.string.alert_2),
        3 to BaseApplication.getInstance().getString(R.string.alert_3),
        4 to BaseApplication.getInstance().getString(R.string.alert_4),
    )

    /**
     * 异常文字映射
     */
    val abnormalTexts:HashMap<Int, String> = hashMapOf(
        1 to BaseApplication.getInstance().getString(R.string.abnormal),
        2 to BaseApplication.getInstance().getString(R.string.abnormal),
        3 to BaseApplication.getInstance().getString(R.string.abnormal),
        4 to BaseApplication.getInstance().getString(R.string.abnormal)
    )

    /**
     * 分析页面跳转映射
     */
    val analysisActivities:HashMap<Int, Class<out BaseActivity<out ViewDataBinding,out BaseViewModel>>> = hashMapOf(
        1 to BloodPressureAnalysisActivity::class.java,
        2 to BloodGlucoseAnalysisActivity::class.java,
        3 to HeartRateAnalysisActivity::class.java,
        5 to SleepAnalysisActivity::class.java
    )



    /**
     * 格式化日期标签
     */
    fun formatDateLabel(context: Context,date:String?):String {
        // TextUtils.isEmpty is true for both null and "", so either falls back to today's date,
        // and the !! on the other branch can never meet null.
        val currentDate:String = if(TextUtils.isEmpty(date)) DateUtils.todayString() else date!!
        val getWeekday = DateUtils.getWeekdayName(context, currentDate)
        // The label is the date, then two spaces, then the weekday name that
        // DateUtils.getWeekdayName returns for that same date string.
        return "$currentDate  $getWeekday"
    }

    /**
     * 转为对应性别文字描述
     *
     * @param sex 性别 1 男;2 女
     */
    fun getGenderName(sex:Int?):String?{
        // Only 1 and 2 map to a name, and both are read through the application rather than a
        // passed context; null and every other code give null, so callers must handle a missing
        // gender.
        return when(sex){
            1 ->  BaseApplication.getInstance().getString(R.string.male)
            2 ->  BaseApplication.getInstance().getString(R.string.female)
            else -> null
        }
    }



    /**
     * Status 1 to 4 runs through a blue, yellow, orange and red background scale; any other value,
     * including 0 or a negative, gets the pale default.
     */
    fun getStatusColor(status: Int): Int {
        val colorString = when (status) {
            1 -> "#FF6DC9E5"  // 蓝色
            2 -> "#FFE4D062"  // 黄色
            3 -> "#FFE8A27C"  // 橙色
            4 -> "#FFE87C7C"  // 红色
            else -> "#FFFCEDED"  // 默认颜色
        }
        // Each string puts the alpha byte first (#AARRGGBB), a form Color.parseColor accepts, and
        // all five use FF, so every color is fully opaque.
        return Color.parseColor(colorString)
    }

    fun appendUnit(value: Any?, unit: String): String? {
        // A null value gives null rather than the bare unit. Otherwise the value's string form is
        // joined to the unit with no space, so 120 and "mmHg" give "120mmHg".
        return value?.let { "$it$unit" }
    }

    fun getStatusText(context: Context, status: String?): String {
        // A null status gives "" with no lookup; a non-null one is passed unchanged to
        // MedicalTermResolver together with the caller's context.
        return status?.let {
            MedicalTermResolver.translate(context, it)
        } ?: ""
    }

    fun getStatusTextColor(status: Int): Int {
        // Only 2, 3 and 4 turn red. Status 1 and every other value, unknown ones included, stay
        // green, so the leading if and the else branch yield the same color.
        val colorString = if (status == 1) "#24C7AC" else when (status) {
            2, 3, 4 -> "#d50f09"
            else -> "#24C7AC"
        }
        return Color.parseColor(colorString)
    }

}
