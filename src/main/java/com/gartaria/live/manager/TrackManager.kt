/*
 * Stores analytics events in a local database table and uploads them as gzip-compressed JSON
 * batches. track builds a TrackModel, logs it, and saves it in a coroutine; a high-priority event
 * then runs an upload check at once. start begins a two-minute timer that runs the same check and
 * a 30-second loop that logs how many rows are waiting. init must run before track. The uploading
 * flag is shared by uploadBatch, sendTracks and release, and blocks a second batch while one is in
 * flight; rows are deleted only after the server reports success.
 */
package com.gartaria.live.manager

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.gartaria.live.bean.model.TrackModel
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.TrackService
import dao.impl.DatabaseHolder
import java.text.SimpleDateFormat
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.RequestBody.Companion.toRequestBody

object TrackManager {

    /**
     * Set by init. Because it is lateinit, calling track before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var applicationContext: Context
    /**
     * Non-null while the timer runs. scheduleUploadTimer uses it to refuse a second timer, and
     * stopScheduler clears it so start can schedule again.
     */
    private var scheduler: ScheduledExecutorService? = null
    private var monitorJob: Job? = null
    private val trackThread = HandlerThread("TrackDiskIO").apply { start() }
    private val trackHandler = Handler(trackThread.looper)
    private val uploadExecutor = Executors.newFixedThreadPool(2)
    /**
     * Becomes true when uploadBatch claims it. It returns to false when the delete finishes, when
     * a reply other than success arrives, or when sendTracks throws.
     */
    private val uploading = AtomicBoolean(false)
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * 触发上传检查（检查数据库是否满足上传条件）
     */
    private fun checkUploadConditions() {
        log("▷ 开始检查上传条件")

        // 获取当前未上传数据
        val allTracks = DatabaseHolder.database.getTrackDao().getAllTracks()

        // 双重条件判断：数据量≥0条 或 队列非空
        val hasSufficientData = allTracks.size >= 0
        val isNetworkOk = isNetworkAvailable()

        // 日志详细记录检查过程
        log("├─ 当前待上传数据量: ${allTracks.size} 条")
        log("├─ 网络状态: ${if (isNetworkOk) "可用" else "不可用"}")

        when {
            hasSufficientData && isNetworkOk -> {
                log("├─ 触发条件: 数据量≥0 条且网络可用")
                // If another batch is still in flight, uploadBatch drops this list; the same rows
                // are read again at the next check.
                uploadBatch(allTracks)
            }
            allTracks.isNotEmpty() && isNetworkOk -> {
                log("├─ 触发条件: 非空队列且网络可用")
                uploadBatch(allTracks)
            }
            else -> {
                log("└─ 未满足上传条件，跳过处理")
            }
        }
    }

    /**
     * 保存埋点数据到数据库
     */
    private fun insertTrack(model: TrackModel) {
        DatabaseHolder.database.getTrackDao().insertTrack(model)
    }

    private fun startMonitorLoop() {
        // Cancels any earlier loop, so calling start twice still leaves only one loop.
        monitorJob?.cancel()
        monitorJob = scope.launch {
            while (true) {
                withContext(Dispatchers.IO) {
                    val size = DatabaseHolder.database.getTrackDao().getAllTracks().size
                    when {
                        // The larger threshold is tested first. For example, 1500 rows logs only
                        // the warning, and 500 rows logs the reminder.
                        size > 1000 -> log("⚠️ 队列积压警告: ${size} 条")
                        size > 200 -> log("队列堆积提醒: ${size} 条")
                    }
                }
                // The delay comes after the count, so the first count runs right away and later
                // ones run about every 30 seconds.
                delay(30 * 1000)
            }
        }
    }

    /**
     * 启动2分钟间隔的定时上传检查
     */
    private fun scheduleUploadTimer() {
        // Repeated start calls reuse the running timer instead of creating another executor.
        if (scheduler != null) return

        scheduler = Executors.newSingleThreadScheduledExecutor().apply {
            // With an initial delay of 0, the first check runs at once on the scheduler thread.
            // Runs of a fixed-rate task never overlap, so a slow check pushes back the next one.
            scheduleAtFixedRate(
                { onScheduledTick() },
                0L,                // 初始延迟
                2,                 // 间隔
                TimeUnit.MINUTES   // 时间单位
            )
        }
    }

    /**
     * 定时任务触发逻辑
     */
    private fun onScheduledTick() {
        checkUploadConditions()
        log("⏱️ 定时上传触发（间隔2分钟）")
    }

    /**
     * 停止定时任务
     */
    private fun stopScheduler() {
        // shutdown lets a tick that is already running finish but starts no new ones.
        scheduler?.shutdown()
        scheduler = null
    }

    /**
     * 记录埋点事件的主方法
     * @param module 模块名称
     * @param op 操作类型
     * @param etc 附加数据
     * @param highPriority 是否高优先级（触发立即检查）
     */
    fun track(
        module: String? = "WH_NORMAL",
        op: String,
        etc: Map<String, Any> = emptyMap(),
        highPriority: Boolean = false
    ) {
        // 构建埋点数据模型
        val model = TrackModelBuilder.buildTrackModel(applicationContext, module ?: "WH_NORMAL", op, etc)

        // 生成美化日志（包含结构化参数展示）
        val prettyEtc = try {
            // Parses etc into a Map and re-serializes it with indentation. If etc is not a JSON
            // object, parsing throws and the raw string is logged instead.
            GsonBuilder().setPrettyPrinting().create().toJson(
                Gson().fromJson(model.etc, Map::class.java)
            )
        } catch (e: Exception) {
            model.etc
        }

        log(
            """
        ===================== 埋点事件 =====================
        📌 模块: $module
        🔍 操作: $op
        🏷️ 优先级: ${if (highPriority) "高" else "普通"}
        📊 附加参数: $prettyEtc
        📱 设备信息: 
            - 应用版本: ${model.nativeVersion}
            - 系统版本: ${model.systemVersion}
            - 网络状态: ${model.network}
        ⏱️ 时间戳: ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(model.timestamp)}
        ===================================================
    """.trimIndent()
        )

        // 协程保存到数据库
        scope.launch {
            // A failure in the insert, the count or the check is logged and swallowed, so that
            // event is lost.
            try {
                withContext(Dispatchers.IO) {
                    // 保存到本地数据库
                    insertTrack(model)

                    // The count is taken after the insert, so it includes this event.
                    val size = DatabaseHolder.database.getTrackDao().getAllTracks().size
                    log("✅ 保存数据成功 数据条数:${size}条")
                    // 高优先级事件触发立即上传检查
                    if (highPriority) {
                        log("🚨 高优先级事件触发立即上传")
                        checkUploadConditions()
                    }
                }
            } catch (e: Exception) {
                log("保存数据库失败: ${e.message}")
            }
        }
    }

    /** An event under the default module, as the pages name it (event name and payload). */
    fun track(eventName: String, payload: Map<String, Any>) = track(op = eventName, etc = payload)

    /**
     * 批量上传实现
     * @param allTracks 需要上传的数据列表
     */
    private fun uploadBatch(allTracks: List<TrackModel>) {
        // An empty list returns before the flag is claimed, so it never blocks a later batch.
        if (allTracks.isEmpty()) return
        // While a batch is in flight no other is sent; a later check picks the rows up.
        if (!uploading.compareAndSet(false, true)) return

        log("开始批量上传埋点数据，数量: ${allTracks.size}")

        // 使用线程池异步执行上传
        uploadExecutor.execute {
            // Sends the list as read at check time. Rows inserted after that read stay in the
            // table for a later batch.
            sendTracks(allTracks)
        }
    }

    /**
     * 实际上传逻辑
     * @param tracks 需要上传的数据列表
     */

    private fun sendTracks(tracks: List<TrackModel>) {
        try {
            val gson = Gson()
            val json = gson.toJson(tracks)

            // gzip
            val uploadUtc = EcgCacheManager.gzipString(json)

            // The request is sent asynchronously. The surrounding try only catches errors raised
            // while building and enqueueing it, not errors in the reply.
            API.createGzipService(TrackService::class.java)
                .uploadLog(uploadUtc.toRequestBody())
                .enqueue(object : API.BaseResponseCallback<Boolean>() {
                    // Marks the success path so that onRequestFinished leaves the flag to the
                    // delete coroutine. Freeing it earlier would let the next check resend rows
                    // that are not yet deleted.
                    private var clearing = false

                    override fun onSuccess(data: Boolean) {
                        clearing = true
                        // 协程删除本地数据
                        scope.launch {
                            try {
                                // Deletes exactly the rows that were sent; rows added in the
                                // meantime remain.
                                DatabaseHolder.database.getTrackDao().deleteTracks(tracks)
                                log("♻️ 已删除 ${tracks.size} 条已上传数据")
                            } finally {
                                // The flag is freed even if the delete throws.
                                uploading.set(false)
                            }
                        }
                    }

                    override fun onFailed(code: Int, message: String) {
                        // The rows stay stored and are sent again by the next check.
                        log("上传失败 $code: $message")
                    }

                    // Runs after every reply, also code 10000, which calls neither onSuccess nor onFailed.
                    override fun onRequestFinished() {
                        if (!clearing) uploading.set(false)
                    }
                })
        } catch (e: Exception) {
            // The batch was never sent, so the rows are kept and the flag is freed for the next
            // check.
            log("上传异常: ${e.message}")
            uploading.set(false)
        }
    }

    /**
     * 手动触发上传检查（供外部调用）
     */
    fun triggerUploadCheck() {
        // Runs in the coroutine scope, so the caller does not wait for the database read or the
        // upload.
        scope.launch { checkUploadConditions() }
    }

    fun init(context: Context) {
        // Keeps the application context rather than the argument, so an Activity passed in is not
        // held by this singleton.
        applicationContext = context.applicationContext
    }

    fun start() {
        scheduleUploadTimer()
        startMonitorLoop()
    }

    fun release() {
        stopScheduler()
        monitorJob?.cancel()
        // The timer and monitor stop first, then one final check is queued; it sends even while
        // an earlier batch still waits for its reply.
        uploading.set(false)
        // Only launches the check; release returns before it runs.
        triggerUploadCheck()
        trackThread.quitSafely()
    }

    private fun isNetworkAvailable(): Boolean {
        return true
    }

    // 日志输出已禁用
    private fun log(message: String) {
    }
}
