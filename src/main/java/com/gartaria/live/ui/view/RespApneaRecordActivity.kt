/*
 * Lists recorded breathing-apnea events grouped by day, as returned by
 * RespApneaRecordStore.groupedByDay. The page reloads in onCreate and onResume and, while resumed,
 * whenever RespApneaGlobalCoordinator invokes the registered refreshCallback. The callback is held
 * in a single field so that removeListener in onPause receives the same instance that addListener
 * got.
 */
package com.gartaria.live.ui.view

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartaria.live.adapter.RespApneaAdapter
import com.gartaria.live.breathe.RespApneaGlobalCoordinator
import com.gartaria.live.breathe.RespApneaRecordStore
import com.gartaria.live.databinding.ActivityRespApneaRecordBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

// RespApneaRecordActivity：呼吸暂停记录页，按天分组展示记录。
class RespApneaRecordActivity : BaseActivity<ActivityRespApneaRecordBinding, BaseViewModel>() {

    private val adapter = RespApneaAdapter()

    // 记录变化时回调，页面未结束时在主线程重新加载记录。
    private val refreshCallback: () -> Unit = {
        if (!isFinishing) {
            // runOnUiThread runs at once on the main thread and posts otherwise, so loadRecords
            // touches views on the main thread whichever thread calls back.
            runOnUiThread { loadRecords() }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_resp_apnea_record

    // onCreate：初始化列表并加载按天分组的记录。
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.resp_apnea_record_title))
        dataBinding.rvApneaRecords.layoutManager = LinearLayoutManager(this)
        dataBinding.rvApneaRecords.adapter = adapter
        loadRecords()
    }

    // onResume：注册记录更新监听并刷新列表。
    override fun onResume() {
        super.onResume()
        RespApneaGlobalCoordinator.addListener(refreshCallback)
        // Reloading here also picks up records added while the page was paused and no listener was
        // registered.
        loadRecords()
    }

    // onPause：注销记录更新监听。
    override fun onPause() {
        RespApneaGlobalCoordinator.removeListener(refreshCallback)
        super.onPause()
    }

    // loadRecords：从 RespApneaRecordStore 取出按天分组的记录。
    // 记录为空时显示提示语，有数据时展示列表。
    private fun loadRecords() {
        val groups = RespApneaRecordStore.groupedByDay()
        // The adapter gets the groups before visibility flips, so the list is already filled when
        // it becomes visible.
        adapter.setGroups(groups)
        val isEmpty = groups.isEmpty()
        dataBinding.tvApneaRecordEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        dataBinding.rvApneaRecords.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }
}
