/*
 * Shows a paged list of notification messages for one category, whose number arrives as the
 * "BUNDLE_CATEGORY" intent extra. onResume and pull-to-refresh both reset pageNumber to 1 and ask
 * MessageViewModel for ten items, while load-more increments pageNumber first. The view model's
 * notify-list and request-done LiveData then call back into onDataLoaded and onLoadingFinished.
 * Those callbacks read pageNumber when the result arrives to decide between replacing and
 * appending, and between ending a refresh or a load-more, so every path shares that counter.
 */
package com.gartaria.live.ui.view.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.diet.ReportCategories
import app.message.MessageViewModel
import com.gartaria.live.adapter.MessageCategoryAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.bean.entity.message.MessageNotifyEntity
import com.gartaria.live.databinding.ActivityRecyclerHolderBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.health.HealthWarningActivity
import com.whoyx.health.app.device.R
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CategoryMessageActivity : BaseActivity<ActivityRecyclerHolderBinding, MessageViewModel>() {

    private var pageNumber = 1

    private val adapter by lazy {
        MessageCategoryAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
            }
            // Tapping a message marks it read by its messageId and opens the warning detail screen
            // with that entity.
            setOnItemClickListener { adapter, view, position ->
                viewModel?.markMessageRead(data[position].messageId)
                HealthWarningActivity.navigate(this@CategoryMessageActivity, data[position])
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.rvMain.adapter = adapter
        val type = intent.getIntExtra("BUNDLE_CATEGORY", -1)
        // The category number is looked up among the category titles; when the lookup yields null,
        // such as for a missing category, the title is left unset.
        ReportCategories.getCategories()[type]?.let {
            setTitleText(it)
        }
        val self = this
        // Listeners and observers are bound here, but the first load comes from onResume, which
        // runs after onCreate.
        dataBinding.smartRefreshLayout.setOnRefreshListener { self.onRefresh(type, it) }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener { self.onLoadMore(type, it) }
        viewModel.getNotifyList().observe(self) { self.onDataLoaded(it) }
        viewModel.getRequestDone().observe(self) { self.onLoadingFinished(it) }
    }

    override fun onResume() {
        super.onResume()
        val type = intent.getIntExtra("BUNDLE_CATEGORY", -1)
        // This runs on every return to the screen and requests page 1 again.
        // The reset comes first, so the result replaces the list.
        pageNumber = 1
        viewModel.loadNotifyList(type = type, page = pageNumber, size = 10)
    }

    override fun getLayoutId() = R.layout.activity_recycler_holder

    companion object {

        fun start(context: Context, title: String, category: Int) {
            val intent = Intent(context, CategoryMessageActivity::class.java).apply {
                putExtra("BUNDLE_TITLE", title)
                putExtra("BUNDLE_CATEGORY", category)
            }
            context.startActivity(intent)
        }

        /**
         * These are private extensions declared inside the class body, so they can use the
         * activity's private pageNumber and adapter. The refresh layout argument is not used.
         */
        private fun CategoryMessageActivity.onRefresh(category: Int, refreshLayout: RefreshLayout) {
            pageNumber = 1
            viewModel.loadNotifyList(type = category, page = pageNumber, size = 10)
        }

        private fun CategoryMessageActivity.onLoadMore(category: Int, refreshLayout: RefreshLayout) {
            // Each load-more asks for the next page. After a refresh and two load-mores, page 3 is
            // requested with size 10, and its items are appended.
            pageNumber++
            viewModel.loadNotifyList(type = category, page = pageNumber, size = 10)
        }

        private fun CategoryMessageActivity.onDataLoaded(list: List<MessageNotifyEntity>?) {
            val data = list ?: emptyList()
            // A page-1 result replaces the list. A null result is treated as empty, and then the
            // no-data view is shown.
            if (pageNumber == 1) {
                adapter.setList(data)
                if (list.isNullOrEmpty()) {
                    val emptyView = NoDataRecordAdapterView(this)
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.removeEmptyView()
                }
            } else {
                adapter.addData(data)
            }
        }

        // Ends the refresh on the first page, otherwise the load-more
        private fun CategoryMessageActivity.onLoadingFinished(list: Boolean?) {
            if (pageNumber == 1) {
                dataBinding.smartRefreshLayout.finishRefresh()
            } else {
                // Load-more is switched back on before it is finished, so later pages can still be
                // requested.
                dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                dataBinding.smartRefreshLayout.finishLoadMore()
            }
        }

    }
}
