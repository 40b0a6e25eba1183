/*
 * Lists sleep music from the view model and opens the player for a tapped item. While the screen
 * is in the foreground it binds to and starts MusicPlayerService, so the list can mark the entry
 * the service is currently playing. onCreate asks the view model to update and observes
 * sleepMusic. onResume creates a new connection, binds, then starts the service, and onPause
 * unbinds that same connection and clears it, so every bind is matched by one unbind.
 */
package com.gartaria.live.ui.view.home.sleep

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder

import com.gartaria.live.R
import com.gartaria.live.adapter.MusicAdapter
import com.gartaria.live.service.MusicPlayerService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.sleep.SleepViewModel
import com.gartaria.live.databinding.ActivityRecyclerHolderBinding

class MusicListActivity : BaseActivity<ActivityRecyclerHolderBinding, SleepViewModel>() {
    /**
     * Set once the binding connects and still held after onPause.
     */
    var musicService: MusicPlayerService? = null
    private var conn: ServiceConnection? = null
    private val mAdapter: MusicAdapter by lazy {
        MusicAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->

            }
            // Opens the player for the tapped item.
            setOnItemClickListener { adapter, view, position ->
                MusicPlayerActivity.instance(this@MusicListActivity, data[position])
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recycler_holder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.sleep_music))
        viewModel.updateMusic()
        dataBinding.rvMain.adapter = mAdapter
        // Refresh and load-more are both off, so the list changes only through the sleepMusic
        // observer.
        dataBinding.smartRefreshLayout.setEnableLoadMore(false)
        dataBinding.smartRefreshLayout.setEnableRefresh(false)
        // Every emission replaces the whole adapter list.
        viewModel.sleepMusic.observe(this@MusicListActivity) {
            mAdapter.setList(it)
        }
    }

    override fun onResume() {
        super.onResume()

        //绑定本地服务
        val conn: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                // Assumes the binder returned by MusicPlayerService is its MusicBinder, then marks
                // the service's current entry in the list and redraws it.
                musicService = (service as MusicPlayerService.MusicBinder).getService()
                mAdapter.updatePlayStatus(musicService?.getCurrentPlayEntity())
                mAdapter.notifyDataSetChanged()
            }

            override fun onServiceDisconnected(name: ComponentName?) {}
        }
        val intent = Intent(BaseApplication.instance, MusicPlayerService::class.java)
        // Flag 0 means binding alone does not create the service. The startService call that
        // follows creates it, and the connection is delivered once it is running.
        bindService(intent, conn, 0)
        // Stored so onPause can unbind exactly this connection.
        this.conn = conn
        startService(intent)
    }

    override fun onPause() {
        super.onPause()
        // Each resume binds again.
        conn?.let { unbindService(it) }
        // Cleared so a pause without a bind in between does not unbind again.
        conn = null
    }
}
