/*
 * Lists report files in pages of ten, filtered by a bar of three tags. pageNum and reportType are
 * shared by onResume, pull-to-refresh, load-more and the tag clicks. Both observers read pageNum
 * to decide whether a result replaces the list or is appended. Tapping an item opens its PDF, or
 * shows its monitor duration as a toast when it has no URL. A title-bar button opens
 * CreateReportActivity.
 */
package com.gartaria.live.ui.view.report

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import navigation.ActivityNavigator
import com.gartaria.live.adapter.AllDayReportAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.databinding.ActivityAllDayBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.pdf.PDFActivity
import com.gartaria.live.ui.view.pdf.entity.ReportFileDataEntity
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.ReportViewModel
import com.whoyx.health.app.device.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class AllDayReportActivity : BaseActivity<ActivityAllDayBinding, ReportViewModel>() {

    override fun getLayoutId() = R.layout.activity_all_day

    /**
     * 用户生成，  平台生成
     * */
    private var reportType = ""  //传空为全部， 传0为平台生成，传1为用户生成 reportType
    /**
     * 1-based page index; 1 means the next result replaces the list, and load-more increments it
     * before each request.
     */
    private var pageNum = 1

    /**
     * Adds a bold text button to the title bar's right side that opens the report-creation screen.
     */
    fun addGenerateButton() {
        val tv = TextView(this)
        tv.setTextColor(Color.parseColor("#26C5A5"))
        tv.textSize = 14.toFloat()
        tv.text = "生成报告"
        tv.setTypeface(null, Typeface.BOLD)
        addRightView(tv, View.OnClickListener {
            ActivityNavigator.navigateTo(this@AllDayReportActivity, CreateReportActivity::class.java)
        })
    }

    /**
     * Created on first access, in initViews.
     */
    val adapter: AllDayReportAdapter by lazy {
        val adapter = AllDayReportAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            val url = (adapter.data[position] as ReportFileDataEntity).reportUrl
            // Items without a URL show their monitor duration as a toast instead of opening the
            // PDF viewer.
            if (url.isNullOrEmpty()) {
                val monitorDuration =
                    (adapter.data[position] as ReportFileDataEntity).monitorDuration
                ToastUtils.showMessage(monitorDuration!!.toString())
            } else {
                PDFActivity.start(this, url)
            }
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->

        }
        adapter
    }

    override fun initViews() {
        super.initViews()
        val t = getString(R.string.twenty_four_h_report)
        setTitleText(t)
        initTagView()
        // Exposes the activity to the layout's data-binding expressions.
        dataBinding.handler = this
        dataBinding.rvReprots.adapter = adapter
        addGenerateButton()
    }

    override fun onResume() {
        super.onResume()
        // Refetches from the first page with the current filter whenever the screen returns to
        // the foreground, so the result replaces the list.
        pageNum = 1
        viewModel.fetchReportFiles(pageNum, 10, reportType)
    }

    override fun initListeners() {
        super.initListeners()
        dataBinding.smartRefreshLayout.setOnRefreshListener {
            pageNum = 1
            viewModel.fetchReportFiles(pageNum, 10, reportType)
        }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            viewModel.fetchReportFiles(pageNum, 10, reportType)
        }

        // Signals that a request ended: on page 1 it stops the refresh spinner, otherwise it
        // re-enables load-more and stops its spinner.
        viewModel.reportListFinished.observe(this) {
            if (pageNum == 1) {
                dataBinding.smartRefreshLayout.finishRefresh()
            } else {
                dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                dataBinding.smartRefreshLayout.finishLoadMore()
            }
        }

        // Page 1 replaces the list and toggles the empty view; any later page is appended, e.g.
        // after one load-more, page 2's items follow the first ten.
        viewModel.reportFiles.observe(this) {
            if (pageNum == 1) {
                adapter.setList(it)
                if (it.isEmpty()) {
                    adapter.setEmptyView(NoDataRecordAdapterView(this))
                } else adapter.removeEmptyView()
            } else {
                adapter.addData(it)
            }
        }
    }

    fun initTagView() {
        // Each tag takes a third of the screen width so the three fit one row, e.g. 1080 px gives
        // 360 px per tag.
        val width = resources.displayMetrics.run { widthPixels / 3 }
        val tagArray = arrayOf("全部", "平台生成", "用户生成")
        //选择tag position
        var tagCheckedPosition = 0
        val tfl = dataBinding.tagView
        val listData = tagArray.asList()
        tfl.adapter = object : TagAdapter<String>(listData) {
            override fun getView(parent: FlowLayout?, position: Int, item: String): View {
                val itemContentView = LayoutInflater.from(this@AllDayReportActivity)
                    .inflate(R.layout.item_report_tag_layout, dataBinding.tagView, false)
                val ll = itemContentView.findViewById<LinearLayout>(R.id.ll_tag_bg)
                ll.layoutParams = ll.layoutParams.also {
                    it.width = width
                }
                ll.requestLayout()
                val tvLine = itemContentView.findViewById<View>(R.id.v_tag_line)
                val tvName = itemContentView.findViewById<TextView>(R.id.tv_tag_name)
                tvName.text = item
                when (item) {
                    "全部" -> {
                        tvLine.setVisibility(View.GONE)
                        tvName.text = "全部"
                    }
                    "平台生成" -> {
                        tvLine.setVisibility(View.VISIBLE)
                        tvName.text = "平台生成"
                    }
                    "用户生成" -> {
                        tvLine.setVisibility(View.VISIBLE)
                        tvName.text = "用户生成"
                    }
                    else -> {}
                }
                // Applied last, so the selection state decides the final line visibility and text
                // style.
                if (position == tagCheckedPosition) {
                    selectTag(tvLine, tvName)
                } else {
                    unselectTag(tvLine, tvName)
                }
                return itemContentView
            }
        }

        dataBinding.tagView.setOnTagClickListener { view, position, parent ->
            //重复点击
            if (position == tagCheckedPosition) {
                return@setOnTagClickListener true
            }
            tagCheckedPosition = position
            val childCount = dataBinding.tagView.childCount
            // Restyles the existing child views in place; this relies on child index i matching
            // tag position i.
            for (i in 0 until childCount) {
                val childAt = dataBinding.tagView.getChildAt(i)
                val tvLine = childAt.findViewById<View>(R.id.v_tag_line)
                val tvName = childAt.findViewById<TextView>(R.id.tv_tag_name)
                if (i == tagCheckedPosition)
                    selectTag(tvLine, tvName)
                else
                    unselectTag(tvLine, tvName)
            }
            // Maps the tag to the filter the field comment documents: 0 gives "" (all), 1 gives
            // "0" (platform), 2 gives "1" (user).
            this.reportType = when (tagCheckedPosition) {
                0 -> ""
                1 -> "0"
                2 -> "1"
                else -> ""
            }
            // Back to page 1 so the observers replace the list with the newly filtered results.
            this.pageNum = 1
            viewModel.fetchReportFiles(pageNum, 10, reportType)
            true
        }
    }

    /**
     * Selected style: divider shown, dark text at 17sp.
     */
    private fun selectTag(tvLine: View, tvName: TextView) {
        tvLine.setVisibility(View.VISIBLE)
        tvName.setTextColor(Color.parseColor("#222222"))
        tvName.setTextSize(17f)
    }

    /**
     * Unselected style: divider hidden, grey text at 14sp.
     */
    private fun unselectTag(tvLine: View, tvName: TextView) {
        tvLine.setVisibility(View.GONE)
        tvName.setTextColor(Color.parseColor("#999999"))
        tvName.setTextSize(14f)
    }

}
