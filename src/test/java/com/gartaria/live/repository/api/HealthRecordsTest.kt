package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.base.IPagerResponse
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.entity.weight.WeightEntity
import com.gartaria.live.bean.entity.weight.WeightRecordEntity
import com.gartaria.live.ui.frame.recyclerView.LoadMoreHandler
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Health records stored through the app's services and read back by page, day and range. */
@RunWith(RobolectricTestRunner::class)
class HealthRecordsTest {
    private val server = backend
    private val weights = API.create(WeightApiService::class.java)

    private fun saveWeights(vararg kg: Float) = kg.forEachIndexed { day, w ->
        weights.saveWeightData(WeightEntity("2024-03-0${day + 1} 08:00:00", w).toRequestBody()).send()
    }

    @Test
    fun recordsComeBackNewestFirstOnePageAtATime() {
        logIn("13800000011")
        saveWeights(60.5f, 61f, 61.5f)
        val page = weights.fetchRecordData(mapOf("page" to "1", "size" to "2")).send().data!!
        assertEquals(3, page.total)
        assertEquals(listOf(61.5f, 61f), page.list!!.map { it.weight })
    }

    @Test
    fun aDayAnswersWithItsOwnRecordsAndTheirFigures() {
        logIn("13800000012")
        val heartRates = API.create(HeartRateApiService::class.java)
        listOf("2024-03-02 08:00:00" to 70, "2024-03-02 20:00:00" to 90, "2024-03-03 08:00:00" to 120).forEach { (time, bpm) ->
            heartRates.addHeartRate(mapOf("recordTime" to time, "heartRate" to bpm).toRequestBody()).send()
        }
        val day = heartRates.fetchDataForDay(mapOf("recordDate" to "2024-03-02")).send().data!!
        assertEquals(listOf(70, 90), day.dataList.map { it.heartRate })
        assertEquals(90, day.maxHeartRate)
        assertEquals(70, day.minHeartRate)
    }

    /** PAGED-LIST: the next page is asked for while page * size has not passed the total. */
    @Test
    fun pagingStopsOnceAPageReachesPastTheTotal() {
        logIn("13800000013")
        saveWeights(70f, 71f, 72f)
        val asked = mutableListOf<String>()
        val handler = object : LoadMoreHandler<WeightRecordEntity> {
            override fun requestNextPage() { asked += "next" }
            override fun noMorePage() { asked += "end" }
            override fun tapRequestNextPage() {}
            override fun addData(data: List<WeightRecordEntity>) {}
            override fun resetData(data: List<WeightRecordEntity>) {}
            override fun getData() = emptyList<WeightRecordEntity>()
        }
        for (page in 1..2) {
            weights.fetchRecordData(mapOf("page" to "$page", "size" to "2")).sendTo(
                object : PageResponseCallback<IPagerResponse<WeightRecordEntity>>(handler) {
                    override fun onData(handler: LoadMoreHandler<*>, data: IPagerResponse<WeightRecordEntity>) = true
                })
        }
        assertEquals(listOf("next", "end"), asked)
    }
}
