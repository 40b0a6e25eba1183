/*
 * Lists family binding invitations in pages of ten from FamilyViewModel and opens the invited
 * member's page on tap. onResume and pull-to-refresh load page 1, and load-more increments
 * pageNumber before loading. The bindList and bindListLoading LiveData feed onDataLoaded and
 * onLoadingFinished, which use pageNumber to choose between replacing and appending, and between
 * finishing a refresh or a load-more. The activity subscribes to EventBus in initListeners and
 * unregisters in onDestroy, so another screen can close it with a message event.
 */
package com.gartaria.live.ui.view.message

import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.diet.MessageEvent
import com.gartaria.live.adapter.InviteMsgAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.bean.entity.family.FamilyBindListEntity
import com.gartaria.live.bean.entity.family.FamilyMemberNavArgs
import com.gartaria.live.databinding.ActivityFamilyMessage2Binding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.family.MyFollowFamilyActivity
import com.gartaria.live.viewmodel.FamilyViewModel
import com.whoyx.health.app.device.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FamilyBindMessageActivity : BaseActivity<ActivityFamilyMessage2Binding, FamilyViewModel>() {
    private var pageNumber = 1
    private val adapter by lazy {
        InviteMsgAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->
            }
            // Tapping a row looks up that row's name and avatar views and hands them, with nav
            // args built from the row's entity, to the next screen. Either view may be null if the
            // row view is not found.
            setOnItemClickListener { adapter, view, position ->
                val layout = adapter.getViewByPosition(position, R.id.item_layout)
                val name = layout?.findViewById<TextView>(R.id.tv_invite_name)
                val img = layout?.findViewById<ImageView>(R.id.img_invite_head)

                val navArgs = FamilyMemberNavArgs.fromBindList(data[position])
                MyFollowFamilyActivity.start(this@FamilyBindMessageActivity, navArgs, img, name)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.invitation_message)
        setTitleText(title)
        dataBinding.rvFamily.adapter = adapter
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in initListeners, so the default bus drops its reference
        // to this activity.
        EventBus.getDefault().unregister(this)
    }

    // Closes this screen when another screen asks for it
    @Subscribe
    fun onEvent(event: MessageEvent) {
        // Only the event type "finnish_activity" closes the screen; any other type is ignored.
        if (TextUtils.equals("finnish_activity", event.type)) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // This reloads from the first page each time the screen resumes, so the response replaces the list.
        pageNumber = 1
        viewModel.loadBindList(pageNumber, 10)
    }
    override fun initListeners() {
        super.initListeners()
        // The isRegistered check keeps a second call to initListeners from registering again,
        // which EventBus rejects for a subscriber that is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        val self = this
        dataBinding.smartRefreshLayout.setOnRefreshListener { self.onRefresh(it) }
        dataBinding.smartRefreshLayout.setOnLoadMoreListener { self.onLoadMore(it) }
        // The observers use this activity as their lifecycle owner, so results are delivered only
        // while it is active.
        viewModel.bindList.observe(self) { self.onDataLoaded(it) }
        viewModel.bindListLoading.observe(self) { self.onLoadingFinished(it) }
    }

    override fun getLayoutId() = R.layout.activity_family_message2

    companion object {
        private fun FamilyBindMessageActivity.onRefresh(refreshLayout: RefreshLayout) {
            pageNumber = 1
            viewModel.loadBindList(pageNumber, 10)
        }

        private fun FamilyBindMessageActivity.onLoadMore(refreshLayout: RefreshLayout) {
            // Load-more requests the page after the last one, for example page 2 after a refresh,
            // and onDataLoaded appends its items.
            pageNumber++
            viewModel.loadBindList(pageNumber, 10)
        }

        private fun FamilyBindMessageActivity.onDataLoaded(list: List<FamilyBindListEntity>?) {
            val data = list ?: emptyList()
            // An empty or null first page clears the list and shows the empty view built from
            // adapter_waning_empty.
            if (pageNumber == 1) {
                adapter.setList(data)
                if (list.isNullOrEmpty()) {
                    val emptyView = NoDataRecordAdapterView(this, defaultLayoutId = R.layout.adapter_waning_empty)
                    adapter.setEmptyView(emptyView)
                } else {
                    adapter.removeEmptyView()
                }
            } else {
                adapter.addData(data)
            }
        }

        // Ends the refresh on the first page, otherwise the load-more
        private fun FamilyBindMessageActivity.onLoadingFinished(list: Boolean?) {
            if (pageNumber == 1) {
                dataBinding.smartRefreshLayout.finishRefresh()
            } else {
                // Load-more is re-enabled before it is finished, so further pages can still be
                // pulled.
                dataBinding.smartRefreshLayout.setEnableLoadMore(true)
                dataBinding.smartRefreshLayout.finishLoadMore()
            }
        }
    }
}
