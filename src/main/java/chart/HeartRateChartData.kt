package chart

/** 实时心率趋势图的数据（按时间升序的样本） */
class HeartRateChartData(val samples: List<HeartRateSample> = emptyList())
