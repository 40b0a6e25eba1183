package app.diagnostic

/**
 * 呼吸监测页的一行指标（标题、单位、当前值）
 */
data class BreatheItem(
    val title: String,
    val unit: String,
    var value: String
)
