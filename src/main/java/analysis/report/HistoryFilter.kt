/*
 * Passes history heart-rate and forewarning lists through as they are: both functions return the
 * list they receive, and filterHeartRates does not read today.
 */
package analysis.report

import com.gartaria.live.bean.entity.forewarning.ForewarningListEntity
import com.gartaria.live.bean.entity.heartrate.HeartRateEntity

internal object HistoryFilter {
    fun filterHeartRates(today: String, records: List<HeartRateEntity>): List<HeartRateEntity> {
        return records
    }

    fun filterForewarnings(list: List<ForewarningListEntity>): List<ForewarningListEntity> {
        return list
    }
}
