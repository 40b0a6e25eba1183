/*
 * Writes connection-diagnostic records as JSON objects appended to size-capped, dated trace files
 * on a single background HandlerThread. applyConfig starts the worker and installs or removes a
 * process-wide uncaught-exception hook; log posts each record to the worker, which picks the file,
 * writes it and periodically prunes old files. The worker handler, current log file, session id
 * and context are shared state, guarded by one lock for setup, teardown and writing. Crash records
 * bypass the worker and are written synchronously on the crashing thread before the previous
 * handler runs.
 */
package com.gartaria.wh.sdk.diagnostics

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import com.gartaria.wh.sdk.WHSdkConfig
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

/**
 * 手表连接诊断日志写入器。
 *
 * - 使用后台线程异步追加日志；
 * - 支持日志轮转与保留天数清理，避免日志无限制增长；
 * - 仅负责“写日志”，不提供 UI/分享能力。
 */
object SdkDiagnostics {
    /**
     * Guards configuration changes, writeRecord and crash recording; JVM monitors are reentrant,
     * so recordUncaughtException can call writeRecord while holding it.
     */
    private val lock = Any()
    /**
     * SimpleDateFormat is not thread-safe; both formatters are only used inside writeRecord, which
     * holds lock.
     */
    private val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val localFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault()).apply {
        timeZone = TimeZone.getDefault()
    }
    /**
     * cleanupOldFiles only scans the directory on every 20th logged record.
     */
    private const val CLEANUP_EVERY = 20

    @Volatile
    private var appContext: Context? = null
    @Volatile
    private var config: WHSdkConfig? = null
    private var workerThread: HandlerThread? = null
    private var workerHandler: Handler? = null
    @Volatile
    private var sessionId: String = ""
    @Volatile
    private var logFile: File? = null
    @Volatile
    private var hookInstalled = false
    @Volatile
    private var previousUncaughtHandler: Thread.UncaughtExceptionHandler? = null
    @Volatile
    private var inUncaughtHandler = false
    /**
     * Not volatile because only logAsync on the worker thread touches it.
     */
    private var cleanupCounter = 0
    /**
     * If this hook is re-entered while a crash is being recorded, it skips recording and delegates
     * straight to the saved handler. Any failure while recording is swallowed, so the saved
     * handler still runs.
     */
    private val uncaughtHook = Thread.UncaughtExceptionHandler { thread, throwable ->
        if (inUncaughtHandler) {
            previousUncaughtHandler?.uncaughtException(thread, throwable)
            return@UncaughtExceptionHandler
        }
        inUncaughtHandler = true
        try {
            runCatching {
                recordUncaughtException(thread, throwable)
            }
        } finally {
            inUncaughtHandler = false
        }
        previousUncaughtHandler?.uncaughtException(thread, throwable)
    }

    private val deviceSlotCounter = AtomicInteger(0)
    private val scanSampleCounter = AtomicLong(0)

    /** 应用运行期诊断配置。 */
    internal fun applyConfig(applicationContext: Context, ecgConfig: WHSdkConfig) {
        synchronized(lock) {
            // Stores the application context, not the caller's, so an Activity passed here is not
            // retained.
            this.appContext = applicationContext.applicationContext
            this.config = ecgConfig
            startWorker()
            updateUncaughtHook(ecgConfig)
        }
    }

    /** 启动诊断写入线程。 */
    fun start(applicationContext: Context, ecgConfig: WHSdkConfig) {
        applyConfig(applicationContext, ecgConfig)
    }

    /** 停止诊断写入线程并释放资源。 */
    fun stop() {
        synchronized(lock) {
            reset()
        }
    }

    /** 记录一条连接诊断日志（异步写入）。 */
    fun log(
        ecgConfig: WHSdkConfig,
        mac: String?,
        link: String,
        stage: String,
        deviceSlot: Int? = null,
        detail: Map<String, Any?> = emptyMap(),
    ) {
        // Uses the config passed by the caller, not the stored one, to decide whether to write.
        if (!isTraceEnabled(ecgConfig)) {
            return
        }
        // Both values are read at call time; after stop() or before the first start the record is
        // silently dropped.
        val handler = workerHandler ?: return
        val ctx = appContext ?: return
        handler.post {
            logAsync(
                ctx = ctx,
                cfg = ecgConfig,
                link = link,
                stage = stage,
                mac = mac,
                deviceSlot = deviceSlot,
                detail = detail,
            )
        }
    }

    /** 分配设备槽位号。 */
    fun nextDeviceSlot(): Int = deviceSlotCounter.incrementAndGet()

    /** 是否满足扫描日志的采样条件。 */
    fun shouldLogScanSample(ecgConfig: WHSdkConfig): Boolean {
        if (!isTraceEnabled(ecgConfig)) {
            return false
        }
        // With every = 5, calls 5, 10, 15… return true; zero or negative settings become 1, so
        // every call is sampled. The counter is shared across all callers and configs.
        val every = ecgConfig.diagnosticsScanLogEvery.coerceAtLeast(1)
        val current = scanSampleCounter.incrementAndGet()
        return current % every == 0L
    }

    /** 日志目录路径。 */
    fun rootDirectoryOrNull(): File? {
        val ctx = appContext ?: return null
        val cfg = config ?: return null
        if (!isTraceEnabled(cfg)) {
            return null
        }
        return resolveLogDir(ctx, cfg)
    }

    /** 主动刷新当前 ndjson 文件，尽量将 pending 写入落盘。 */
    fun flush() {
        val handler = workerHandler ?: return
        val latch = CountDownLatch(1)
        handler.post {
            flushFile(latch)
        }
        // Blocks the caller up to two seconds and returns even if the sync has not finished.
        // Called from the worker thread itself, the posted task cannot run until this returns, so
        // it waits the full timeout.
        latch.await(2, TimeUnit.SECONDS)
    }

    /** 更新进程级未捕获异常 hook。 */
    private fun updateUncaughtHook(config: WHSdkConfig) {
        val shouldEnable = config.diagnosticsEnabled && config.diagnosticsLogUncaughtJvmExceptions
        when {
            // Saves whatever handler was default at install time so crashes are still forwarded to
            // it.
            shouldEnable && !hookInstalled -> {
                previousUncaughtHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler(uncaughtHook)
                hookInstalled = true
            }
            // Disabling either the main switch or the uncaught switch puts the saved handler back.
            !shouldEnable && hookInstalled -> {
                restoreUncaughtHook()
            }
        }
    }

    private fun restoreUncaughtHook() {
        if (!hookInstalled) {
            return
        }
        Thread.setDefaultUncaughtExceptionHandler(previousUncaughtHandler)
        hookInstalled = false
        previousUncaughtHandler = null
    }

    /** true 时才写入 NDJSON（主开关与轨迹开关均开启）。 */
    private fun isTraceEnabled(ecgConfig: WHSdkConfig): Boolean =
        ecgConfig.diagnosticsEnabled && ecgConfig.diagnosticsTraceLoggingEnabled

    private fun startWorker() {
        val cfg = config ?: return
        val ctx = appContext ?: return
        // Turning the main switch off tears the worker down on the next applyConfig.
        if (!cfg.diagnosticsEnabled) {
            stopWorker()
            return
        }
        // A running worker is kept as is, so reapplying config does not start a new session id.
        if (workerHandler != null) {
            return
        }
        sessionId = UUID.randomUUID().toString()
        // Each worker start gets a fresh session id, and its first posted task writes the INIT
        // record.
        val thread = HandlerThread("EcgSdk-Diagnostics").apply { start() }
        workerThread = thread
        workerHandler = Handler(thread.looper).also { handler ->
            handler.post {
                logInit(cfg, ctx)
            }
        }
    }

    private fun stopWorker() {
        val handler = workerHandler
        val thread = workerThread
        // Fields are cleared before quitting so concurrent log calls stop posting immediately;
        // pending messages are discarded rather than written.
        workerHandler = null
        workerThread = null
        logFile = null
        if (handler == null || thread == null) {
            return
        }
        runCatching {
            handler.removeCallbacksAndMessages(null)
            thread.quitSafely()
        }
    }

    private fun reset() {
        restoreUncaughtHook()
        stopWorker()
        appContext = null
        config = null
        sessionId = ""
    }

    private fun logInit(cfg: WHSdkConfig, ctx: Context) {
        runCatching {
            if (!cfg.diagnosticsTraceLoggingEnabled) {
                return@runCatching
            }
            ensureLogDir(ctx, cfg)
            // Forced rotation makes each session choose a file anew, which may still be an
            // existing, not-yet-full file from the same day.
            rotateLogFile(ctx, cfg, force = true)
            writeRecord(
                link = "SDK",
                stage = "INIT",
                mac = null,
                deviceSlot = null,
                detail = deviceInfo(),
            )
        }
    }

    private fun logAsync(
        ctx: Context,
        cfg: WHSdkConfig,
        link: String,
        stage: String,
        mac: String?,
        deviceSlot: Int?,
        detail: Map<String, Any?>,
    ) {
        runCatching {
            ensureLogDir(ctx, cfg)
            rotateLogFile(ctx, cfg, force = false)
            writeRecord(
                link = link,
                stage = stage,
                mac = mac,
                deviceSlot = deviceSlot,
                detail = detail,
            )
            // Cleanup follows the write, so the file just written can itself be removed if it is
            // old or over the total-size cap.
            cleanupOldFiles(ctx, cfg)
        }
    }

    private fun writeRecord(
        link: String,
        stage: String,
        mac: String?,
        deviceSlot: Int?,
        detail: Map<String, Any?>,
    ): Unit = synchronized(lock) {
        // No file is chosen until logInit or logAsync has rotated; until then records are dropped.
        val file = logFile ?: return
        val now = System.currentTimeMillis()
        val obj = JSONObject()
        obj.put("ts", now)
        obj.put("iso", localFormat.format(Date(now)))
        obj.put("isoUtc", utcFormat.format(Date(now)))
        obj.put("sdkVer", "1.0.5")
        obj.put("sid", sessionId)
        obj.put("link", link)
        obj.put("stage", stage)
        val detailFull = linkedMapOf<String, Any?>()
        // Device info goes first so a caller's detail entry with the same key replaces it.
        detailFull.putAll(deviceInfo())
        detailFull.putAll(detail)
        DiagnosticsZh.enrichDetailZh(link, stage, detailFull)
        val (linkZh, stageZh, summary) = DiagnosticsZh.triple(link, stage, detailFull)
        obj.put("linkZh", linkZh)
        obj.put("stageZh", stageZh)
        obj.put("summary", summary)
        if (deviceSlot != null) {
            obj.put("slot", deviceSlot)
        }
        if (!mac.isNullOrEmpty()) {
            obj.put("mac", maskMac(mac))
        }
        // Detail entries are written after the fixed fields, so a detail key named like a fixed
        // field, such as "stage", replaces that field's value.
        for ((key, value) in detailFull) {
            putJsonValue(obj, key, value)
        }

        // The file is opened and closed for every record, so nothing stays buffered in memory
        // between records; each record is followed by a blank line.
        FileOutputStream(file, true).use { fos ->
            OutputStreamWriter(fos, StandardCharsets.UTF_8).use { writer ->
                writer.write(obj.toString())
                writer.write("\n\n")
            }
        }
    }

    /** 记录未捕获异常（仅在回调线程执行；失败吞掉以保证默认 handler 必定执行）。 */
    private fun recordUncaughtException(thread: Thread, throwable: Throwable) {
        // A return inside this inline synchronized block exits the whole method, so missing config
        // or a disabled switch writes nothing.
        val file = synchronized(lock) {
            val cfg = config ?: return
            val ctx = appContext ?: return
            if (!cfg.diagnosticsEnabled || !cfg.diagnosticsLogUncaughtJvmExceptions) {
                return
            }

            if (sessionId.isEmpty()) {
                sessionId = UUID.randomUUID().toString()
            }
            ensureLogDir(ctx, cfg)
            // When the worker never picked a file (trace logging off or the worker stopped), force
            // rotation to choose one so the crash can still be written.
            val isNewCrashFile = logFile == null
            rotateLogFile(ctx, cfg, force = isNewCrashFile)

            val stack = StringWriter().also { throwable.printStackTrace(PrintWriter(it)) }.toString()
            writeRecord(
                link = "SDK",
                stage = "UNCAUGHT_JVM",
                mac = null,
                deviceSlot = null,
                detail = mapOf(
                    "thread" to thread.name,
                    "exceptionClass" to throwable.javaClass.name,
                    "message" to (throwable.message ?: ""),
                    "stacktrace" to stack.take(24_000),
                ),
            )
            logFile
        } ?: return
        // The fsync runs outside the lock so it does not block other writers; its failure is
        // ignored.
        runCatching {
            RandomAccessFile(file, "rw").use { it.fd.sync() }
        }
    }

    private fun flushFile(latch: CountDownLatch) {
        try {
            // flush 失败不影响主流程，保持轻量。
            runCatching {
                val file = logFile ?: return@runCatching
                RandomAccessFile(file, "rw").use { it.fd.sync() }
            }
        } finally {
            // Counted down in finally so flush() is released even if the sync throws.
            latch.countDown()
        }
    }

    private fun cleanupOldFiles(ctx: Context, cfg: WHSdkConfig) {
        cleanupCounter += 1
        if (cleanupCounter % CLEANUP_EVERY != 0) {
            return
        }
        cleanupCounter = 0
        val dir = resolveLogDir(ctx, cfg)
        val files = dir.listFiles()
            ?.filter { it.isFile && it.name.startsWith("ecg_sdk_trace_") }
            ?.sortedBy { it.lastModified() }
            ?: return

        // For a retention of 7 days the cutoff is now minus 604,800,000 ms; files last modified
        // before it are deleted.
        val cutoff = System.currentTimeMillis() - cfg.diagnosticsRetentionDays * 24L * 60L * 60L * 1000L
        for (file in files) {
            if (file.lastModified() < cutoff) {
                file.delete()
            }
        }

        val maxTotal = cfg.diagnosticsMaxTotalBytes
        // Lists again because the age pass may have deleted files.
        val refreshed = dir.listFiles()
            ?.filter { it.isFile && it.name.startsWith("ecg_sdk_trace_") }
            ?.sortedBy { it.lastModified() }
            ?: return
        var total = refreshed.sumOf { it.length() }
        var index = 0
        // Deletes oldest first until the total is at or below the cap; a failed delete leaves its
        // size counted and moves on.
        while (total > maxTotal && index < refreshed.size) {
            val target = refreshed[index]
            val length = target.length()
            if (target.delete()) {
                total -= length
            }
            index++
        }
    }

    private fun resolveLogDir(ctx: Context, cfg: WHSdkConfig): File {
        // "/x/" becomes "x"; an empty or all-slash setting falls back to the default folder name.
        val relative = cfg.diagnosticsRelativeDir.trim('/').ifEmpty { "ecg_sdk_diag" }
        // When external storage is unavailable, a folder under internal files storage is used
        // instead.
        val base = ctx.getExternalFilesDir(null) ?: File(ctx.filesDir, "external_compat")
        return File(base, relative).apply { mkdirs() }
    }

    private fun ensureLogDir(ctx: Context, cfg: WHSdkConfig) {
        resolveLogDir(ctx, cfg).mkdirs()
    }

    private fun rotateLogFile(ctx: Context, cfg: WHSdkConfig, force: Boolean) {
        val dir = resolveLogDir(ctx, cfg)
        val current = logFile
        // Also rotates when the configured directory changed since the current file was chosen.
        val shouldRotate = force || (current != null && current.parentFile?.absolutePath != dir.absolutePath)
        if (!shouldRotate && current != null && current.exists() && current.length() < cfg.diagnosticsMaxFileBytes) {
            return
        }

        val dateToken = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        var idx = 0
        var file = File(dir, "ecg_sdk_trace_${dateToken}_$idx.ndjson")
        // Takes the first index for today that does not exist or is below the size limit, e.g. _0
        // and _1 full gives _2. When idx passes 999 the loop stops while file still names index
        // 999.
        while (file.exists() && file.length() >= cfg.diagnosticsMaxFileBytes) {
            idx++
            if (idx > 999) {
                break
            }
            file = File(dir, "ecg_sdk_trace_${dateToken}_$idx.ndjson")
        }
        logFile = file
    }

    private fun putJsonValue(obj: JSONObject, key: String, value: Any?) {
        when (value) {
            // Floats are widened to double; types not listed, including Short, Byte, lists and
            // maps, are stored as their toString text.
            null -> obj.put(key, JSONObject.NULL)
            is String, is Int, is Long, is Boolean -> obj.put(key, value)
            is Float -> obj.put(key, value.toDouble())
            is Double -> obj.put(key, value)
            else -> obj.put(key, value.toString())
        }
    }

    private fun deviceInfo(): Map<String, Any?> = mapOf(
        "api" to Build.VERSION.SDK_INT,
        "model" to Build.MODEL,
    )

    /**
     * Keeps the first three colon-separated parts, so "AA:BB:CC:DD:EE:FF" becomes
     * "AA:BB:CC:**:**:**"; input with fewer than three parts is fully masked.
     */
    private fun maskMac(mac: String): String {
        val parts = mac.split(':')
        if (parts.size < 3) {
            return "**:**:**:**:**:**"
        }
        return "${parts[0]}:${parts[1]}:${parts[2]}:**:**:**"
    }
}
