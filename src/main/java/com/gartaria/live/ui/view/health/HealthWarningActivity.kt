/*
 * Lists health-warning messages in pages of 10, with pull-to-refresh and load-more, and opens a
 * matching screen when a message is tapped. pageIndex is shared by every path. Refresh and
 * onResume reset it to 1, and load-more increments it. The list observer reads it to choose
 * between replacing and appending. The request-done observer reads it to choose between finishing
 * a refresh and finishing a load-more.
 */
package com.gartaria.live.ui.view.health

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gartaria.live.adapter.HealthWarningMessageAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.bean.entity.message.MessageNotifyEntity
import com.gartaria.live.databinding.ActivityRecyclerHolderBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.home.diet.DietActivity
import com.gartaria.live.ui.view.home.motion.MotionActivity
import com.gartaria.live.ui.view.target.TargetActivity
import com.whoyx.health.app.device.R
import app.diet.AnalysisHelper
import app.message.MessageViewModel

class HealthWarningActivity : BaseActivity<ActivityRecyclerHolderBinding, MessageViewModel>() {

    /**
     * Holds the 1-based number of the page most recently requested.
     */
    private var pageIndex = 1
    private val warningAdapter by lazy {
        HealthWarningMessageAdapter().apply {
            setOnItemChildClickListener { _, _, position ->
            }
            // Opens the target screen first and then marks the tapped message as read by its
            // messageId.
            setOnItemClickListener { adapter, view, position ->
                navigate(this@HealthWarningActivity, data[position])
                viewModel?.markMessageRead(data[position].messageId)
            }
        }
    }

    companion object {
        fun navigate(context: Context, item: MessageNotifyEntity) {
            // The warnType is looked up in a map of activity classes. A hit opens that activity
            // with the item's targetId under INTENT_TARGET_ID.
            val activityClass = AnalysisHelper.analysisActivities[item.warnType]
            val intent = if (activityClass != null) {
                    Intent(context, activityClass).apply {
                        putExtra("INTENT_TARGET_ID", item.targetId)
                    };
                } else {
                    // With no mapped activity, the category chooses the screen: 6 opens
                    // TargetActivity, 7 opens DietActivity through createIntent with 1, and 8
                    // opens MotionActivity. Any other category opens nothing.
                    when (item.category) {
                        6 -> {
                            Intent(context, TargetActivity::class.java);
                        };
                        7 -> {
                            DietActivity.createIntent(context, 1);
                        };
                        8 -> {
                            Intent(context, MotionActivity::class.java);
                        };
                        else -> null;
                    }
                }
            // A null intent means no screen matched, so tapping does nothing.
            if (intent != null) {
                context.startActivity(intent);
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.health_warning))
        dataBinding.rvMain.adapter = warningAdapter
        // A pull-to-refresh always starts again from page 1, so the observer will replace the
        // list.
        dataBinding.smartRefreshLayout.setOnRefreshListener {
            pageIndex = 1
            viewModel.loadNotifyList(pageIndex, 10, 11)
        }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener {
            // The index moves ahead before the request, so the observer sees a value other than 1
            // and appends.
            pageIndex++
            viewModel.loadNotifyList(pageIndex, 10, 11)
        }
        viewModel.getNotifyList().observe(this) {
            val data = it ?: emptyList()
            // On page 1 the list is replaced. A null or empty result shows the no-data view, and
            // any other result removes it.
            if (pageIndex == 1) {
                warningAdapter.setList(data)
                if (it == null || it.isEmpty()) {
                    warningAdapter.setEmptyView(NoDataRecordAdapterView(this))
                } else {
                    warningAdapter.removeEmptyView()
                }
            } else {
                // Later pages are appended, and a null result is treated as an empty list.
                warningAdapter.addData(data)
            }
        }
        viewModel.getRequestDone().observe(this) {
            // Only the indicator that matches the current request kind is finished.
            if (pageIndex == 1) {
                dataBinding.smartRefreshLayout.finishRefresh()
            } else {
                dataBinding.smartRefreshLayout.finishLoadMore(true)
                // After a load-more that returns less than a full page, the footer is put in the
                // no-more-data state.
                if ((viewModel.getNotifyList().value?.size ?: 0) < 10) {
                    dataBinding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on first show and again each time the screen returns to the foreground, reloading
        // from the first page.
        pageIndex = 1
        // Clears any earlier no-more-data state, so load-more works again after the list is
        // reloaded.
        dataBinding.smartRefreshLayout.setNoMoreData(false)
        viewModel.loadNotifyList(pageIndex, 10, 11)
    }

    override fun getLayoutId() = R.layout.activity_recycler_holder

}
