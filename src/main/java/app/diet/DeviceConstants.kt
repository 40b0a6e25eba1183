package app.diet

import com.gartaria.live.bean.model.DeviceMapperModel
import com.whoyx.health.app.device.R

/**
 * @ Function desc : 设备状态和分析常量
 */
object DeviceConstants {
    /**
     * 风险等级名称（Int类型键）
     */
    private val riskLevelNames:HashMap<Int, String> = hashMapOf(
        0 to "未见异常",
        1 to "低风险",
        2 to "中风险",
        3 to "高风险"
    )

    /**
     * 风险等级图标资源（Int类型键）
     */
    private val riskIconRes: HashMap<Int, Int> = hashMapOf(
        0 to  R.mipmap.ic_device_analysis_ok,
        1 to R.mipmap.ic_device_analysis_ok,
        2 to  R.mipmap.ic_device_analysis_warn,
        3 to R.mipmap.ic_device_analysis_error

    )

    /**
     * 风险等级文字颜色（Int类型键）
     */
    private val riskTextColorRes: HashMap<Int, Int> = hashMapOf(
        0 to  R.color.text_primary_black,
        1 to R.color.text_primary_black,
        2 to  R.color.text_primary_black,
        3 to R.color.color_f66c6c

    )

    /**
     * 风险等级图标资源变体（Int类型键）
     */
    private val riskIconAltRes:HashMap<Int, Int> = hashMapOf(
        0 to  R.mipmap.ic_device_analysis_ok,
        1 to R.mipmap.ic_device_analysis_error,
        2 to  R.mipmap.ic_device_analysis_ok,
        3 to R.mipmap.ic_device_analysis_error

    )

    /**
     * 风险等级文字颜色变体（Int类型键）
     */
    private val riskTextAltColorRes:HashMap<Int, Int> = hashMapOf(
        0 to  R.color.text_primary_black,
        1 to R.color.color_f66c6c,
        2 to  R.color.text_primary_black,
        3 to R.color.color_f66c6c
    )

    /**
     * 偏离程度文字（Int类型键）
     */
    private val deviationLabels:HashMap<Int, String> = hashMapOf(
        0 to  "",
        1 to "偏低",
        2 to  "正常",
        3 to "偏高"

    )

    /**
     * 偏离程度颜色（Int类型键）
     */
    private val deviationColors:HashMap<Int, String> = hashMapOf(
        0 to  "",
        1 to "#F66C6C",
        2 to  "#26C6AC",
        3 to "#F66C6C"
    )

    /**
     * 设备型号映射列表
     */
    val deviceModels:ArrayList<DeviceMapperModel> = arrayListOf(
        DeviceMapperModel("示例心电设备", "WH_ECG")
    )
}
