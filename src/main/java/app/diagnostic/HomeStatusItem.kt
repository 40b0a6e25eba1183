package app.diagnostic

/**
 * 检查项
 */
data class HomeStatusItem(
    val title: String,
    var description: String,
    val icon: Int,
    var status: HomeStatus,
    val checkAction: () -> Boolean,
    val fixAction: (() -> Unit)?
)
