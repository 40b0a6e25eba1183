package analysis.report

/**
 * 报告分析界面动作回调。
 */
data class AnalysisModuleActions(
    val onSetSpeed: () -> Unit,
    val onSetGain: () -> Unit,
    val onOpenProTipDialog: () -> Unit,
    val onToHeartActivity: () -> Unit,
    val onToBreatheActivity: () -> Unit,
    val onOpenDeviceAddPage: () -> Unit,
    val onSeeMoreDisease: () -> Unit,
    val onToDoctor: () -> Unit,
    val onOpenAlgorithmCapability: () -> Unit,
)
