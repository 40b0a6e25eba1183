/*
 * Runs a 30-minute or 2-hour countdown on the main looper, ticking each second and persisting the
 * remaining time and the last tick time so a later instance can resume. startWithCheck reads the
 * saved state and asks the heart statistics API whether this mode's ECG file URL is empty, then
 * either starts counting or calls onFinish. Reaching zero stops the countdown and queries the
 * mode's ECG id: if it is empty, a fresh full countdown begins; otherwise onFinish fires. A resume
 * more than five minutes after the last save restarts from the full duration.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.storage2.SharedPrefs
import com.gartaria.live.bean.entity.heartrate.HeartStatisticsResponse
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HeartRateApiService

class CountdownManager(
    private val mode: Mode,
    private val onTick: (String) -> Unit,
    private val onFinish: () -> Unit
) {
    // 倒计时总时长
    private val totalMillis = mode.durationMillis  // 30分钟或2小时

    private val inactivityThresholdMillis = 5 * 60 * 1000L // 5分钟未倒计时算超时

    // 持久化 key
    private val pauseTimeKey = "key_last_pause_time_${mode.name}"
    /**
     * Both keys embed the mode name, so each mode keeps its own saved remaining time and pause
     * time.
     */
    private val remainingKey = "key_remaining_time_${mode.name}"

    // 当前剩余时间
    private var remainingMillis = totalMillis

    /**
     * Wall-clock time of the last tick or start; each tick subtracts the real gap since then, so
     * late callbacks do not slow the countdown.
     */
    private var lastTickMillis: Long = 0
    private var running = false
    private var handler: Handler? = null
    private var tickRunnable: Runnable? = null

    enum class Mode(val durationMillis: Long) {
        MODE_30_MIN(30 * 60 * 1000L),
        MODE_2_HOUR(2 * 60 * 60 * 1000L)
    }

    /**
     * Passes true when the current mode's ECG file URL is null or empty, meaning counting may
     * start; failed requests go only to the base callback's handling.
     */
    private fun checkEcgFileUrl(callback: (Boolean) -> Unit) {
        val service = API.createService(HeartRateApiService::class.java)
        service.fetchHeart().enqueue(object : API.BaseResponseCallback<HeartStatisticsResponse>() {
            override fun onSuccess(data: HeartStatisticsResponse) {
                if (mode == Mode.MODE_30_MIN){
                    if (data.quietVo.ecgFileUrl.isNullOrEmpty()){
                        callback.invoke(true)
                    }else{
                        callback.invoke(false)
                    }
                }else if (mode == Mode.MODE_2_HOUR){
                    if (data.sportsVo.ecgFileUrl.isNullOrEmpty()){
                        callback.invoke(true)
                    }else{
                        callback.invoke(false)
                    }
                }
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
            }
        })
    }

    /**
     * A new countdown started here passes 0 as the pause time, so the inactivity reset cannot
     * apply and it starts from the full duration.
     */
    private fun checkEcgId(){
        val service = API.createService(HeartRateApiService::class.java)
        service.fetchHeart().enqueue(object : API.BaseResponseCallback<HeartStatisticsResponse>() {
            override fun onSuccess(data: HeartStatisticsResponse) {
                if (mode == Mode.MODE_30_MIN){
                    if (data.quietVo.ecgId.isNullOrEmpty()){
                        startCountdown(totalMillis, 0)
                    }else{
                        onFinish.invoke()
                    }
                }else if (mode == Mode.MODE_2_HOUR){
                    if (data.sportsVo.ecgId.isNullOrEmpty()){
                        startCountdown(totalMillis, 0)
                    }else{
                        onFinish.invoke()
                    }
                }
            }

            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
            }
        })

    }

    /**
     * Example: 5,025,000 ms is 5025 s, which formats as 01:23:45; hours are not capped at 24.
     */
    private fun formatMillis(millis: Long): String {
        val totalSeconds = millis / 1000
        val hours = totalSeconds / 3600
        val minutes = (totalSeconds % 3600) / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }

    /**
     * startMillis is used only when the saved pause time is zero or within five minutes; the first
     * tick runs immediately via post.
     */
    private fun startCountdown(startMillis: Long, lastPauseTime: Long) {
        if (running) return
        running = true
        handler = Handler(Looper.getMainLooper())

        val now = System.currentTimeMillis()

        // Example: resuming 360,000 ms after the last save exceeds the 300,000 ms threshold, so
        // the saved state is cleared.
        if (lastPauseTime > 0 && now - lastPauseTime > inactivityThresholdMillis) {
            // 长时间未倒计时，重置为完整时间
            Log.d("CountdownManager", "Reset countdown due to inactivity")
            SharedPrefs.remove(remainingKey)
            SharedPrefs.remove(pauseTimeKey)
            remainingMillis = totalMillis
        } else {
            // 继续倒计时
            remainingMillis = startMillis
        }

        lastTickMillis = now

        Log.d("CountdownManager", "Start countdown with: ${formatMillis(remainingMillis)}")

        tickRunnable = object : Runnable {
            override fun run() {
                val now = System.currentTimeMillis()
                val diff = now - lastTickMillis
                remainingMillis -= diff
                if (remainingMillis < 0) remainingMillis = 0
                lastTickMillis = now

                // At zero, 00:00:00 is shown once; stopCountdown then saves zero and clears
                // running, which lets checkEcgId start a new countdown.
                if (remainingMillis <= 0) {
                    remainingMillis = 0
                    onTick.invoke(formatMillis(remainingMillis))
                    stopCountdown()
                    checkEcgId()
                } else {
                    // Saving on every tick lets a new instance resume within about a second of
                    // where this one left off.
                    SharedPrefs.putLong(remainingKey, remainingMillis)
                    SharedPrefs.putLong(pauseTimeKey, now)
                    onTick.invoke(formatMillis(remainingMillis))
                    handler?.postDelayed(this, 1000)
                }
            }
        }

        handler?.post(tickRunnable!!)
    }

    /**
     * Saved values are read before the network check, and missing keys default to the full
     * duration and 0, which means no inactivity reset.
     */
    fun startWithCheck() {
        val savedRemaining = SharedPrefs.getLong(remainingKey, totalMillis)
        val lastPauseTime = SharedPrefs.getLong(pauseTimeKey, 0)
        checkEcgFileUrl { canStart ->
            Log.e("CountdownManager", "startWithCheck: $canStart")
            if (canStart) {
                startCountdown(savedRemaining, lastPauseTime)
            } else {
                Log.d("CountdownManager", "Cannot start countdown")
                onFinish.invoke()
            }
        }
    }

    /**
     * Subtracts the time since the last tick before saving, so stopping mid-second loses nothing;
     * the pause time saved here starts the five-minute inactivity window.
     */
    fun stopCountdown() {
        if (!running) return
        val now = System.currentTimeMillis()
        val diff = now - lastTickMillis
        remainingMillis -= diff
        if (remainingMillis < 0) remainingMillis = 0
        // 保存当前时间和剩余时间
        SharedPrefs.putLong(remainingKey, remainingMillis)
        SharedPrefs.putLong(pauseTimeKey, now)
        Log.d("CountdownManager", "Stop countdown with remaining: ${formatMillis(remainingMillis)}")
        running = false
        // Removing the pending tick ends the loop, and clearing the handler and runnable lets the
        // next start build fresh ones.
        handler?.removeCallbacks(tickRunnable!!)
        tickRunnable = null
        handler = null
    }
}
