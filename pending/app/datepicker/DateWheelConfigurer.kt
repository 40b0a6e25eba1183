package app.datepicker

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import c6.a_2
import d6.d_2

/**
 * DateWheelConfigurer
 *
 * 统一配置日期滚轮控件的显示范围和默认日期。
 * 各个模块对日期不需要再各写一套 setDateFormatter + setRange + setDefaultValue 的重复代码。
 *
 * ----------------------------------------------------------
 * 日期显示范围：从 1900-01-01 到今天
 * 这样用户只能选历史日期和今天，不能选未来日期。
 * ----------------------------------------------------------
 *
 * 使用方式（各模块只需一行）：
 *
 * // 默认定到今天：
 * DateWheelConfigurer.configure(wheelLayout, null)
 *
 * // 手动指定默认日期（如签字日期）：
 * DateWheelConfigurer.configure(wheelLayout, someDate)
 */
object DateWheelConfigurer {

    /**
     * 配置日期滚轮：setDateFormatter + setRange + setDefaultValue
     *
     * @param wheelLayout   DateWheelLayout 实例
     * @param defaultDate   默认选中日期，为 null 时用今天
     */
    fun configure(
        wheelLayout: DateWheelLayout,
        defaultDate: a_2?
    ) {
        // The formatter is set before the range. A null defaultDate falls back to a_2.m(), the
        // same call passed as the range's upper bound.
        wheelLayout.setDateFormatter(d_2())

        // 从 1900-01-01 到今天，不可选未来日期
        wheelLayout.u(a_2.i(1900, 1, 1), a_2.m(), defaultDate ?: a_2.m())
    }
}
