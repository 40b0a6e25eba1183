package app.datepicker

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter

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
        defaultDate: DateEntity?
    ) {
        // The formatter is set before the range. A null defaultDate falls back to DateEntity.today(), the
        // same call passed as the range's upper bound.
        wheelLayout.setDateFormatter(UnitDateFormatter())

        // 从 1900-01-01 到今天，不可选未来日期
        wheelLayout.setRange(DateEntity.target(1900, 1, 1), DateEntity.today(), defaultDate ?: DateEntity.today())
    }
}
