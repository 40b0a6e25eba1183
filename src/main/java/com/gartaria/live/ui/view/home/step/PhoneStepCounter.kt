/*
 * Turns the hardware step counter's cumulative readings into today's step count, keeps it in
 * stepsLiveData and SharedPrefs, and uploads it after a quiet period. Callers use initialize or
 * start. These restore today's stored count, reset the baseline on a new day and register the
 * sensor listener once activity-recognition permission is granted. Each sensor event goes through
 * StepCalculator.computeSteps, is persisted and published, then restarts a debounced upload job.
 * cachedSteps records the last count the server accepted, and stopListening unregisters until
 * start or registerListener runs again.
 */
package com.gartaria.live.ui.view.home.step

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.gartaria.live.bean.entity.step.StepEntity
import com.gartaria.live.bean.entity.toRequestBody
import com.gartaria.live.permission.PermissionManager
import com.gartaria.live.permission.PermissionType
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.StepApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.utils.DateUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.storage2.SharedPrefs

/**
 * 手机端步数计数器
 *
 */
object PhoneStepCounter : SensorEventListener {
    private const val TAG = "PhoneStepCounter"
    /**
     * Debounce window in milliseconds: an upload starts only after 3000 ms pass without another
     * sensor event.
     */
    private const val TIME_SYNC = 3000L

    private var appContext: Context? = null
    private var sensorManager: SensorManager? = null
    private var stepSensor: Sensor? = null
    private var listening = false
    private var syncJob: Job? = null
    /**
     * Set only once the permission check passes, so initSensor tries again on later calls if
     * permission was missing at first.
     */
    private var initialized = false

    /** 当日步数内存状态，观察者在主线程消费 */
    val stepsLiveData = MutableLiveData(0)

    /** 上次已上传到服务器的步数，初始为 -1 以保证首次同步生效 */
    private var cachedSteps = -1

    /**
     * 检查是否拥有活动识别权限
     */
    fun hasActivityPermission(context: Context): Boolean {
        return PermissionManager.isPermissionTypeGranted(context, PermissionType.ACTIVITY_RECOGNITION)
    }

    /**
     * 初始化传感器管理器（幂等，只执行一次），有权限才初始化
     */
    private fun initSensor(context: Context) {
        if (initialized) return
        // 权限未通过时不初始化，等 Activity 获得权限后再调用 start/register
        if (!hasActivityPermission(context)) return
        // Marked before the lookups, so on a device without a step counter stepSensor stays null
        // and the sensor is not looked up again.
        initialized = true
        val ctx = appContext ?: context.applicationContext
        sensorManager = ctx.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
        stepSensor = sensorManager?.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)
    }

    /**
     * 检查步数传感器是否可用
     */
    fun isStepSensorAvailable(context: Context): Boolean {
        initSensor(context)
        return stepSensor != null
    }

    fun initialize(context: Context) {
        if (appContext == null) appContext = context.applicationContext
        restoreSteps()
    }

    /**
     * 初始化 → 重置跨天 → 恢复步数 → 注册监听
     */
    fun start(context: Context) {
        initialize(context)
        if (!hasActivityPermission(context)) return
        // resetIfNewDay runs before loadTodaySteps, so on a new day the stored count is already
        // zeroed and 0 is loaded instead of yesterday's count.
        StepCalculator.resetIfNewDay()
        loadTodaySteps()
        registerListener(context)
    }

    /**
     * 注册传感器监听
     */
    fun registerListener(context: Context) {
        if (!hasActivityPermission(context)) return
        initSensor(context)
        val ctx = appContext ?: context.applicationContext
        if (stepSensor == null || sensorManager == null) return
        // Guards against registering this listener twice, since onResume and the permission
        // callback can both reach start.
        if (listening) return
        StepCalculator.resetIfNewDay()
        sensorManager!!.registerListener(this, stepSensor, SensorManager.SENSOR_DELAY_NORMAL)
        listening = true
        Log.d(TAG, "step sensor listener started")
    }

    /**
     * 停止传感器监听
     */
    fun stopListening() {
        if (!listening) return
        sensorManager?.unregisterListener(this)
        listening = false
        Log.d(TAG, "step sensor listener stopped")
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null || event.sensor.type != Sensor.TYPE_STEP_COUNTER) return

        // TYPE_STEP_COUNTER reports steps since the last reboot in values[0], and computeSteps
        // subtracts today's stored baseline from it.
        val steps = StepCalculator.computeSteps(event.values[0])
        onStepsUpdated(steps)
        scheduleSync(steps)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    // ===== 内部逻辑 =====

    /** 步数计算后更新内存数据 */
    private fun onStepsUpdated(steps: Int) {
        val safeSteps = steps.coerceAtLeast(0)
        // Written on every event, even when unchanged, so the stored date stays current. LiveData
        // is set only when the value differs, which avoids redundant observer callbacks.
        saveTodaySensorSteps(safeSteps)
        if (stepsLiveData.value != safeSteps) {
            stepsLiveData.value = safeSteps
        }
    }

    /** 防抖同步：步数变化后延迟 3 秒启动上传 */
    private fun scheduleSync(steps: Int) {
        syncJob?.cancel()
        syncJob = BaseApplication.scope.launch {
            delay(TIME_SYNC)
            // The step value is captured when the job is created. If it equals the last count the
            // server acknowledged, the upload is skipped. For example, with cachedSteps 120 and a
            // new count of 120, nothing is sent.
            if (steps != cachedSteps) {
                postStepsToServer(steps)
            }
        }
    }

    /** 上传当日步数数据到服务端 */
    private fun postStepsToServer(steps: Int) {
        val body = StepEntity().apply {
            recordDate = DateUtils.todayString()
            this.steps = steps
            source = 0
        }.toRequestBody()

        API.createService(StepApiService::class.java)
            .syncStepData(body).enqueue(object : API.BaseResponseCallback<Any>() {
                override fun onSuccess(data: Any) {
                    // Updated only on success, so after a failed upload cachedSteps keeps its old
                    // value and the count is sent again after the next event.
                    cachedSteps = steps
                }
            })
    }

    /**
     * 恢复当日步数到内存
     */
    private fun restoreSteps() {
        loadTodaySteps()
    }

    // ===== 持久化 =====

    /** 保存当日步数到 SharedPrefs */
    private fun saveTodaySensorSteps(steps: Int) {
        SharedPrefs.putString("todaySensorStepsDate", DateUtils.todayString())
        SharedPrefs.putInt("todaySensorSteps", steps)
    }

    /** 从 SharedPrefs 恢复当日步数 */
    private fun loadTodaySteps() {
        val savedDate = SharedPrefs.getString("todaySensorStepsDate", "")
        val today = DateUtils.todayString()
        // A stored count from another day is ignored and today starts at 0.
        stepsLiveData.value = if (savedDate == today) {
            SharedPrefs.getInt("todaySensorSteps", 0)
        } else 0
    }
}
