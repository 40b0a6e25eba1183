/*
 * Backs a weight screen with paged records, saving a weight and a chart of a day, week or month.
 * updateChart stores the chosen range in chartRequest and calls loadChart. loadChart picks the
 * endpoint from the range type and fills weightResponse, weightList and latestWeight. A successful
 * save reloads the chart from that stored range, so the chart refreshes only after updateChart has
 * run at least once. Save and chart requests set the loading status when they start and clear it
 * in their finish callbacks.
 */
package com.gartaria.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.IPage
import com.gartaria.live.bean.entity.base.ChartDataRequestEntity
import com.gartaria.live.bean.entity.base.IPagerResponse
import com.gartaria.live.bean.entity.base.QueryDailyEntity
import com.gartaria.live.bean.entity.base.QueryMonthlyEntity
import com.gartaria.live.bean.entity.base.QueryWeeklyEntity
import com.gartaria.live.bean.entity.toQueryMap
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.bean.entity.weight.WeightEntity
import com.gartaria.live.bean.entity.weight.WeightRecordEntity
import com.gartaria.live.bean.entity.weight.WeightResponse
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.API.BaseResponseCallback
import com.gartaria.live.repository.api.WeightApiService
import com.gartaria.live.utils.DateUtils
import com.gartaria.live.utils.ToastUtils

/**
 * 体重数据ViewModel
 * */
class WeightViewModel : BaseViewModel() {
  /**
   * This service is created once per view model and shared by every request below.
   */
  private val weightService = API.instance.createService(WeightApiService::class.java)

  val chartRequest = MutableLiveData<ChartDataRequestEntity>()
  val weightResponse = MutableLiveData<WeightResponse>()
  val weightList: MutableLiveData<ArrayList<WeightEntity>> = MutableLiveData(ArrayList())
  val latestWeight= MutableLiveData<WeightEntity>()
  val tabIndex: MutableLiveData<Int> = MutableLiveData(0)
  val labels: MutableLiveData<Array<String?>> = MutableLiveData()

  // 用于【分页查询体重记录】
  val records = MutableLiveData<List<WeightRecordEntity>>()
  val requestFinished = MutableLiveData<Boolean>()

  // 根据页码和每页条数分页查询体重记录
  fun fetchRecords(page: Int, size: Int) {
    val query = PageQuery(page, size)
    weightService.fetchRecordData(query.toQueryMap()).enqueue(object :
      BaseResponseCallback<IPagerResponse<WeightRecordEntity>>() {
      override fun onSuccess(data: IPagerResponse<WeightRecordEntity>) {
        records.value = data.list
      }

      override fun onFailed(code: Int, message: String) {
        super.onFailed(code, message)
      }

      override fun onRequestFinished() {
        super.onRequestFinished()
        // This is set whether or not the request succeeded.
        requestFinished.value = true
      }

    })
  }

  // 保存体重记录
  fun saveWeight(date: String,
                 weight: String,
                 onSuccess: () -> Unit) {
    setStatusLoading()
    // The caller supplies only the date, so the current clock time is appended. For example, date
    // "D" saved at 14:05:09 is sent as "D 14:05:09".
    val time = DateUtils.formatTime(System.currentTimeMillis(), "HH:mm:ss")
    // weight must parse as a float, because toFloat throws otherwise and the request is never
    // sent.
    val entity = WeightEntity(
      "$date $time",
      weight.toFloat()
    )
    weightService.saveWeightData(entity.toRequestBody())
      .enqueue(SaveWeightCallback(onSuccess, this))
  }

  // 加载图表
  fun loadChart() {
    // Without a stored request there is no range to query, so nothing is loaded.
    if (null == chartRequest.value) return
    setStatusLoading()
    // 图表请求回调
    val chartCallback =
      object : BaseResponseCallback<WeightResponse>() {
        override fun onSuccess(data: WeightResponse) {
          weightResponse.value = data
          weightList.value = data.dataList as ArrayList<WeightEntity>
          if (data.dataList.isNotEmpty()) {
            // This is the same list object held by weightResponse and weightList, not a copy.
            // sortWith reorders it in place, so after the sort last() is the entry with the latest
            // recordDate. For dates ordered d1, d3, d2 where d1<d2<d3, the result is d3.
            val sortedList = data.dataList
            if (1 < sortedList.size) {
              sortedList.sortWith(DateComparator()) // 排序
            }
            latestWeight.value = data.dataList.last()
          } else {
            // For an empty range this clears any latest weight left over from an earlier range.
            latestWeight.value = null
          }
        }

        override fun onFailed(code: Int, message: String) {
          super.onFailed(code, message)
          ToastUtils.showMessage(message)
        }

        override fun onRequestFinished() {
          super.onRequestFinished()
          setStatusIdle()
        }
      }
    // Type 0 queries one day starting at date1. Types 1 and 2 query from date1 to date2, so date2
    // must be non-null for them. Any other type sends no request.
    when (chartRequest.value!!.type) {
      0 -> {
        // 按天
        val query = object : QueryDailyEntity {
          override var unionId = ""
          override var recordDate: String = chartRequest.value!!.date1
        }
        weightService.fetchDataByDay(query.toQueryMap()).enqueue(chartCallback)
      }
      1 -> {
        // 按周
        val query = object : QueryWeeklyEntity {
          override var unionId = ""
          override var startDate: String = chartRequest.value!!.date1
          override var endDate: String = chartRequest.value!!.date2!!
        }
        weightService.fetchDataByWeek(query.toQueryMap()).enqueue(chartCallback)
      }
      2 -> {
        // 按月
        val query = object : QueryMonthlyEntity {
          override var unionId = ""
          override var startDate: String = chartRequest.value!!.date1
          override var endDate: String = chartRequest.value!!.date2!!
        }
        weightService.fetchDataByMonth(query.toQueryMap()).enqueue(chartCallback)
      }
    }
  }

  /**
   * date2 may be null only when type is 0.
   */
  fun updateChart(type: Int, date1: String, date2: String?) {
    chartRequest.value = ChartDataRequestEntity(
      type, date1, date2)
    loadChart()
  }

  class PageQuery(override val page: Int, override val size: Int) : IPage

  /**
   * This is a nested class that holds the view model explicitly. On success it runs the caller's
   * callback first, then reloads the chart from the current chartRequest.
   */
  private class SaveWeightCallback(
    private val onSaved: () -> Unit,
    private val viewModel: WeightViewModel
  ) : BaseResponseCallback<Any>() {
    override fun onSuccess(data: Any) {
      onSaved()
      viewModel.loadChart()
    }

    override fun onFailed(code: Int, message: String) {
      super.onFailed(code, message)
      ToastUtils.showMessage(message)
    }

    override fun onRequestFinished() {
      super.onRequestFinished()
      // This clears the loading status set in saveWeight.
      viewModel.setStatusIdle()
    }
  }
}
