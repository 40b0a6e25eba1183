/*
 * Draws a weekly chart into the ecvPlan view once the fragment's view exists. onViewCreated calls
 * refreshLineChart, which takes the column labels from the weeks string array. It hands those
 * labels, together with seven fixed values listed from monday to sunday, to
 * EchartOptionUtil.renderCharts, and passes the resulting option to ecvPlan.renderChart.
 */
package com.gartaria.live.ui.view.health

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.gartaria.live.R
import com.gartaria.live.databinding.FragmentHomepageHealthServiceBinding
import com.gartaria.live.ui.frame.BaseFragment
import com.gartaria.live.view.echarts.base.EchartOptionUtil
import com.gartaria.live.viewmodel.BaseViewModel

/**
 *  指标查看-首页-健康服务-体重
 */
class HomePageHealthWeightFragment : BaseFragment<FragmentHomepageHealthServiceBinding, BaseViewModel>() {



    override fun initFragmentDataBinding(): FragmentHomepageHealthServiceBinding {
        return FragmentHomepageHealthServiceBinding.inflate(layoutInflater)
    }

    /**
     * The passed provider is not consulted; a new one built on this fragment ties the
     * BaseViewModel's lifetime to this fragment.
     */
    override fun getViewModel(provider: ViewModelProvider): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLineChart()
    }

    private fun refreshLineChart() {
        // requireContext throws when the fragment is detached; it is reached only from
        // onViewCreated, where a context exists.
        val rows = requireContext().resources.getStringArray(R.array.weeks).toList()

        //模拟数据（未使用）
        repeat(49) {
            (Math.random() * 4 + 1).toInt()
        }

        val monday = 1
        val tuesday = 2
        val wednesday = 3
        val thursday = 4
        val friday = 5
        val saturday = 6
        val sunday = 3

        //传入数据渲染chart
        val eChartOptionUtil = EchartOptionUtil
        // The list order follows the variables, from monday first to sunday last, and renderCharts
        // receives it next to rows.
        val data = arrayListOf(
            monday, tuesday, wednesday, thursday, friday,
            saturday, sunday
        )
        val option = eChartOptionUtil.renderCharts(
            columns = rows,
            data = data
        )
        dataBinding.ecvPlan.renderChart(option)
    }


}
