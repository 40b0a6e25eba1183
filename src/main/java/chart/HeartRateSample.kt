package chart

/** 心率趋势图上的一个点：心率值、记录时间，横轴标签为空时按时间显示 */
data class HeartRateSample(val value: Int, val timeMillis: Long, val label: String = "")
