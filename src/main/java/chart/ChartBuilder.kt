/*
 * Turns heart rate records into one day's chart samples sorted by time, and checks whether any
 * sample is worth drawing.
 */
package chart

import com.gartaria.live.bean.entity.heartrate.HeartRateEntity
import java.text.SimpleDateFormat
import java.util.Locale

/** 由心率记录构建实时心率趋势图数据 */
object ChartBuilder {

    /** 只取 [today]（yyyy-MM-dd）当天的记录，按记录时间排序 */
    fun buildChart(today: String, records: List<HeartRateEntity>): HeartRateChartData {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        val samples = records.mapNotNull { record ->
            val time = record.recordTime ?: record.startDate ?: return@mapNotNull null
            if (!time.startsWith(today)) return@mapNotNull null
            // A time that fails to parse drops just that record, since the parse error is caught.
            val millis = runCatching { format.parse(time)?.time }.getOrNull() ?: return@mapNotNull null
            // A missing rate becomes 0, which hasValidData does not count.
            HeartRateSample(record.heartRate ?: 0, millis)
        }
        return HeartRateChartData(samples.sortedBy { it.timeMillis })
    }

    /** 至少一个有效心率（大于 0）才画图 */
    fun hasValidData(data: HeartRateChartData): Boolean = data.samples.any { it.value > 0 }
}
