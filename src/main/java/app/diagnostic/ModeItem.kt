package app.diagnostic

/**
 * 模式项
 */
data class ModeItem(
    val title: String,
    val description: String,
    val mode: MonitorMode,
    var status: CheckStatus = CheckStatus.CHECKING,
    var checkAction: () -> Boolean,
    val fixAction: (() -> Unit)? = null
)
