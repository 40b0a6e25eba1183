package app.diagnostic

/**
 * 检查项
 */
data class CheckItem(
    val title: String,
    val description: String,
    var status: CheckStatus = CheckStatus.CHECKING,
    val checkAction: () -> Boolean,
    val fixAction: (() -> Unit)? = null
)
