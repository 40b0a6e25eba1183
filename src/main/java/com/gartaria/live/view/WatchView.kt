/*
 * A compound view that inflates ViewWatchLayoutBinding into itself when init runs. The static
 * setData binding adapter puts the sleep values into that binding and toggles its dashboard
 * visibility. setData must run only after init has created the binding.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.sleep.SleepDataDetail
import com.gartaria.live.databinding.ViewWatchLayoutBinding

class WatchView : BaseCustomView {

    companion object {
        /**
         * Binding adapter of fragment_sleep_day: the night's total, REM, light and deep sleep and
         * its stage list go to the dashboard, which shows once a night has a duration.
         */
        @JvmStatic
        fun setData(view: WatchView, total: Long, rem: Int?, light: Int?, deep: Int?, list: ArrayList<SleepDataDetail>?) {
            // Each call wraps every value in a new MutableLiveData, which replaces the binding's
            // earlier holders instead of updating them.
            view.binding.total = MutableLiveData(total)
            // A null stage value becomes 0, so a night with no REM figure still shows 0.
            view.binding.rem = MutableLiveData(rem ?: 0)
            view.binding.light = MutableLiveData(light ?: 0)
            view.binding.deep = MutableLiveData(deep ?: 0)
            // A null stage list becomes an empty list, so the layout never receives null.
            view.binding.listData = MutableLiveData(list ?: ArrayList())
            // Only a positive total shows the dashboard. For example, 0 hides it.
            view.binding.watchVisibility = total > 0
        }
    }

    /**
     * Reading the binding before init has run throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ViewWatchLayoutBinding

    //运动时间
    private val elapsedTime = MutableLiveData<Long>(0L)
    //心率
    private val heartRate = MutableLiveData<Int>(0)
    //血氧
    private val spo2 = MutableLiveData<Int>(0)
    //压力
    private val stress = MutableLiveData<Int>(0)
    //睡眠数据
    private val sleepDetails = MutableLiveData<ArrayList<SleepDataDetail>>(ArrayList())


    constructor(context: Context) : super(context) {
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    override fun init(attrs: AttributeSet?) {
        // Passing true attaches the inflated layout as a child of this view.
        binding =
            ViewWatchLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
