/*
 * Bundles everything the report screen needs into one holder: view handles, context, the history
 * flag, the coroutine scope, the five list adapters, the callbacks, the latest user ECG, the
 * action set and the server-to-chart conversion function. All public members are read-only, and
 * binding is fetched from views on each access.
 */
package analysis.report

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import com.gartaria.live.adapter.ArrhythmicAnalysisAdapter
import com.gartaria.live.adapter.ArrhythmicAnalysisAdapter2
import com.gartaria.live.adapter.EcgAnalysisAdapter
import com.gartaria.live.adapter.EcgSymptomAdapter
import com.gartaria.live.adapter.EcgSymptomAdapter2
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.device.UserEcgLatestEntity
import com.gartaria.live.databinding.ActivityDeviceAnalysisLayoutBinding

/**
 * 报告页配置（View 句柄、上下文、列表适配器、回调与最新一份用户心电）。
 */
class EcgReportConfig(
    val views: DeviceAnalysisViews,
    val context: Context,
    val isHistory: Boolean,
    val lifecycleScope: LifecycleCoroutineScope,
    // 列表适配器
    val machineInterpretAdapter: EcgSymptomAdapter,
    val manualSymptomAdapter: EcgSymptomAdapter2,
    val diseaseAdapter: ArrhythmicAnalysisAdapter,
    val healthIndexAdapter: ArrhythmicAnalysisAdapter2,
    val ecgParamsAdapter: EcgAnalysisAdapter,
    // 回调
    val resolveDeviceLeave: (DeviceEcgAnalysisResultEntity) -> Int,
    val requestWarningProgress: () -> Unit,
    private val ecgRecordDate: String?,
    private val unionId: String,
    // 最新一份用户心电
    val latestUserEcg: UserEcgLatestEntity?,
    // 操作动作集
    val actions: AnalysisModuleActions,
    // 服务端数据转为心电绘图格式
    val convertServerDataToEcgFormat: (List<Double>?, List<Double>?, List<Double>?) -> List<List<Float>>
) {
    /** 绑定（便捷取 views.binding） */
    val binding: ActivityDeviceAnalysisLayoutBinding get() = views.getBinding()
    /**
     * historyMode and isHistoryMode both return the constructor flag isHistory; they keep no state
     * of their own.
     */
    val historyMode: Boolean get() = isHistory
    val isHistoryMode: Boolean get() = isHistory
    /**
     * Returns the same function passed as convertServerDataToEcgFormat, which maps three nullable
     * Double lists to a list of Float lists for drawing.
     */
    val convertFunction get() = convertServerDataToEcgFormat
}
