/*
 * Plays the music entity passed in the launch intent: it starts and binds MusicPlayerService, and
 * once connected gives the service the entity, a status callback and a play request. The callback
 * feeds the view model's play-status and play-time live data; the status observer swaps the
 * play/pause icon. A one-second timer counts the play time down while music plays and stops the
 * service at zero. setTimer sets the starting value of that countdown, and onDestroy cancels the
 * timer, detaches the callback and unbinds.
 */
package com.gartaria.live.ui.view.home.sleep

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.util.AttributeSet
import com.github.gzuliyujiang.wheelpicker.OptionPicker
import com.github.gzuliyujiang.wheelpicker.widget.OptionWheelLayout
import com.gartaria.live.R
import com.gartaria.live.bean.entity.sleep.MusicEntity
import com.gartaria.live.databinding.ActivityMusicPlayerBinding
import com.gartaria.live.service.MusicPlayerService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.LogUtil
import com.gartaria.live.viewmodel.sleep.SleepViewModel
import java.util.Timer
import java.util.TimerTask

class MusicPlayerActivity : BaseActivity<ActivityMusicPlayerBinding, SleepViewModel>() {

    /**
     * 定时停止播放的倒计时定时器
     */
    var timer: Timer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_music_player
    }

    /**
     * Null until onServiceConnected runs, so playClick and the picker callback do nothing before
     * the service is bound.
     */
    var musicService: MusicPlayerService? = null
    /**
     * Kept so onDestroy can unbind; it stays null when the intent carries no entity, and then
     * nothing is unbound.
     */
    private var conn: ServiceConnection? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, no service is bound and no observers are registered.
        val entity = intent.getParcelableExtra<MusicEntity>(INTENT_MUSIC_ENTITY)

        hideHeader()
        if (entity != null) {
            dataBinding.tvTitle.text = entity.name
            dataBinding.handler = this
            dataBinding.viewModel = viewModel
            dataBinding.item = entity

            val conn = object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                    musicService = (service as MusicPlayerService.MusicBinder).getService()
                    LogUtil.e("onServiceConnected" + musicService?.isPlay())
                    musicService?.playerStatus = object : MusicPlayerService.PlayerStatus {
                        override fun onPlay() {
                            // onStop uses postValue and so may be called from any thread; onPlay
                            // and onPlayTimeChanged set value directly and must be called on the
                            // main thread.
                            viewModel.musicPlayStatus.value = true
                        }

                        override fun onStop() {
                            viewModel.musicPlayStatus.postValue(false)
                        }

                        override fun onPlayTimeChanged(time: Int) {
                            viewModel.musicPlayTime.value = time
                        }
                    }
                    // The entity is assigned before tryPlay so the service has a track when
                    // playback starts.
                    musicService?.musicEntity = entity
                    musicService?.tryPlay()
                    // A reconnect replaces the old timer rather than adding a second one, so only
                    // one countdown runs.
                    timer?.cancel()
                    timer = null
                    timer = Timer()
                    timer?.schedule(object : TimerTask() {
                        override fun run() {
                            // Runs every 1000 ms on the timer thread and counts down only while
                            // playing with time left: after a 30-minute pick, 1800000 becomes
                            // 1799000 on the next tick.
                            if (viewModel.musicPlayStatus.value == true && viewModel.musicPlayTime.value != null && viewModel.musicPlayTime.value!! > 0) {
                                val temp =
                                    (viewModel.musicPlayTime.value!! - 1000)
                                // LiveData value must be set on the main thread; the service's
                                // stopTime is kept equal to the displayed value.
                                runOnUiThread {
                                    musicService?.stopTime = temp
                                    viewModel.musicPlayTime.value = temp
                                }

                                // Checked on the timer thread right away: at 1000 the tick gives 0
                                // and the service is stopped.
                                if (temp <= 0) {
                                    musicService?.stop()
                                }
                            }
                        }

                    }, 0, 1000)

                }

                override fun onServiceDisconnected(name: ComponentName?) {
                    LogUtil.e("onServiceDisconnected")
                }
            }
            val intent = Intent(BaseApplication.Companion.instance, MusicPlayerService::class.java)
            // Flag 0 does not create the service; the startService call below creates it, and the
            // connection is delivered then.
            bindService(intent, conn, 0)
            this.conn = conn
            startService(intent)

            viewModel.musicPlayStatus.observe(this) {
                if (it) {
                    dataBinding.ivPlay.setImageResource(R.drawable.ic_pause_icon)
                } else {
                    dataBinding.ivPlay.setImageResource(R.drawable.ic_play_icon)
                }
            }

            viewModel.musicPlayTime.observe(this) {
            }
        }
    }

    fun playClick() {
        // Pauses when playing and otherwise resumes; with no bound service, both branches do
        // nothing.
        if (musicService != null && musicService?.isPlay() == true) {
            musicService?.pause()
        } else {
            musicService?.play()
        }
    }

    fun setTimer() {
        val picker = OptionPicker(this)
        // The picked position indexes a second array of minutes, so both arrays must share length
        // and order; 30 minutes becomes 30 × 60 × 1000 = 1800000 ms.
        picker.setData(*resources.getStringArray(R.array.sleep_music_time))
        picker.setOnOptionPickedListener { position, item ->
            musicService?.stopTime = resources.getIntArray(R.array.sleep_music_time_ss)[position] * 60 * 1000
            viewModel.musicPlayTime.value = musicService?.stopTime
        }
        picker.show()
    }

    companion object {
        const val INTENT_MUSIC_ENTITY = "INTENT_MUSIC_ENTITY"

        /**
         * Starts the player screen with the entity as a parcelable extra.
         */
        fun instance(context: Context, musicEntity: MusicEntity) {
            val intent = Intent(context, MusicPlayerActivity::class.java)
            intent.putExtra(INTENT_MUSIC_ENTITY, musicEntity)
            context.startActivity(intent)
        }
    }

    class TimeWheelLayout : OptionWheelLayout {
        constructor(context: Context?) : super(context) {}
        constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {}
        /**
         * The three- and four-argument constructors pass only context and attrs on, so
         * defStyleAttr and defStyleRes are not used.
         */
        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : this(
            context,
            attrs
        ) {
        }

        constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : this(
            context,
            attrs
        ) {
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it no longer touches the view model or the service after the
        // screen is gone.
        timer?.cancel()
        // The service outlives the screen (startService), so it must not keep this screen's callbacks.
        musicService?.playerStatus = null
        conn?.let { unbindService(it) }
        conn = null
    }
}
