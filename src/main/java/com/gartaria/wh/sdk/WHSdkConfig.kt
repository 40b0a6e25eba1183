package com.gartaria.wh.sdk

import android.app.Activity
import com.gartaria.wh.sdk.log.DefaultSdkLogger
import com.gartaria.wh.sdk.log.SdkLogger
import com.gartaria.wh.sdk.offline.OfflineSyncAnchorStore
import java.util.UUID
import java.util.concurrent.Executor

/**
 * Configuration for [HdpClient].
 *
 * Quick start — use defaults for most projects:
 * [HdpClient(context, WHSdkConfig())].
 *
 * For any other custom [SdkLogger], pass it via [logger].
 *
 * **HRV / 呼吸 / 采样率 / 重力 / 跌倒**：心率、HRV 与**未重采样采样率标度**已统一为**单路**内部心率算法；
 * 呼吸与 R–R 相关**呼吸指标**另有独立配置（如 [enableRespiratoryRate]、[respRate*]）；外部仅能配置**各模块输出开关**。
 */
data class WHSdkConfig(
    val logger: SdkLogger = DefaultSdkLogger(true),
    /** Optional executor for SDK callbacks; null uses an internal single-thread executor. */
    val callbackExecutor: Executor? = null,
    /** Advanced: custom ECG service UUID; keep default for most devices. */
    val serviceUuid: UUID = DEFAULT_SERVICE_UUID,
    /** Advanced: custom notify characteristic UUID. */
    val notifyCharacteristicUuid: UUID = DEFAULT_NOTIFY_UUID,
    /** Advanced: custom write characteristic UUID. */
    val writeCharacteristicUuid: UUID = DEFAULT_WRITE_UUID,
    /**
     * GATT Battery Service（0x180F）下的 Battery Level 特征 UUID。
     *
     * 说明：用于优先通过 GATT 读取电量；若读取失败，会退化为业务层通过 0x07 命令轮询获取。
     */
    val batteryLevelCharacteristicUuid: UUID = DEFAULT_BATTERY_LEVEL_UUID,
    /** 是否启用心率分析。 */
    val enableHeartRate: Boolean = true,
    /**
     * 是否输出**呼吸率**（主展示与协议「呼吸率」字段）。
     *
     * 算法链：`2Hz 重采样 → 双窗实时带通 → 统一的心率算法` → `RR` → `HRV` → **呼吸率**。各开关在链的**输出侧**拆分，不改变上游处理。
     */
    val enableRespiratoryRate: Boolean = true,
    /**
     * 呼吸事件检测（静音 / 窗偏低 / 窗偏高 / 畸变、无统计等）；**不改变**呼吸率**字符串**列中的呼吸率本身。
     */
    val enableRespBreathEventDetection: Boolean = true,
    /**
     * 呼吸细带通**输出**在与主通带混合前的随挡位（标度见 **`WhResampledHeartAlgorithm.RESP_BAND_CTRL_GAIN`** 注释）。
     *
     * 全挡位在**与 [respDisplayGain] 相乘**且 **总 gain 上限 **`0.99`** 的前置下** 可带 UI/固件的 0.1 档调试时，内置默认 **`0.1`**。融合下折算见 **`HdpComputationEngine.respInternalFusionScaleForUserDisplayGain`**（亦为 **`0.1`**）。
     */
    val respAlgoGain: Double = 0.1,
    /**
     * 与 [respAlgoGain] **相乘** 作为「用户侧呼吸展示档位」调试旋钮（总 gain 内部以 **`0.99`** 封顶）。
     * 内置默认 **`0.03`**；**未**调为 `1.0` 时**关闭**档位 20 压缩/展宽的 gain 脉冲，并恢复 AC 皮肤下限。
     */
    val respDisplayGain: Double = 0.03,
    /**
     * 为 true 时，在会话 **各算法低功耗 warmup 结束后** 静默 **[respGainCalibTotalSec]** 秒，
     * 在 1s 窗 **raw 内全局动态范围** 映射为 **档 10 / 15 / 20**，并**写回**有效 **`respAlgoGain` / `respDisplayGain`**（不改本配置实例字段）。
     *
     * 依赖 **`EngineMode`** 内算法链路与 warmup。
     */
    val respGainCalibEnabled: Boolean = true,
    /** 低功耗 warmup 结束后至「确定并应用档位」的总时长（含前段仅等待满 [respGainCalibMeasureStartSec] 的阶段），单位 s；内置默认 **30 s**。非法值由 **`HdpRespGainCalibration.clampConfig`** 钳制。 */
    val respGainCalibTotalSec: Int = 30,
    /** warmup 结束后最少再等多久才切片参与 1s 动态范围（缓冲未填满时全窗兜底）；内置默认 **10 s**。 */
    val respGainCalibMeasureStartSec: Int = 10,
    /** 档 10：标准增益；渐进压缩上限档（12/14/16/18 共享）内置默认 **0.005**；档 20 参考 [respAlgoGain]。见 **`DisplayGain` 表**。 */
    val respGainTierStandardGain: Double = 0.1,
    val respGainTierCompressedGain: Double = 0.005,
    /** 1s 窗 raw 内 max−min 或 max|x| 低于该值视为静音 → 档 15；内置默认 **100**。 */
    val respGainCalibRmsThreshold: Double = 100.0,
    /** 动态范围在窗内 raw 转 double 参与 max/min/max|x| 之前，各采样先 `raw / N`（用户旋钮，默认 1=不变）。 */
    val respGainCalibBucketSec: Int = 1,
    /**
     * 标定用 1s 缓冲内动态范围在高/压分界后的比例（`compressedRankThreshold = minRatio + (maxRatio − minRatio) × ratio`）。
     *
     * 有效带在 `c ≥ standardRankThreshold` 映射档 20、其下 **12/14/16/18** 随 `c` 等分；中带 `compressedRank`
     * 在 **`[respGainTierCompressedGain, respGainTierStandardGain]`** 间**线性等式**（见 **`respGainAtEffectiveBandRank`**）。
     * **`respRateLinkToBreathSegment`** 不参与档位。
     *
     * 可唐突压档：`c ≤ minRatio + (maxRatio−minRatio)×respGainCalibCompressedBucketRatio` 且 `c < stdRank` → 有效带 **档 10**（仅该分支）。
     * 内置默认 ratio=0.5。
     */
    val respGainCalibCompressedBucketRatio: Double = 0.5,
    /** 呼吸算法余弦窗预热与 [enableRespiratoryRate] 实例初始化时长（秒）；改后重建 [HdpClientController.EngineMode]。 */
    val respAlgoWarmupSec: Int = 10,
    /**
     * 融合呼吸时参考心率重采流**是否粗裁掉呼吸通道 ≤10 个重采样点**（与融合控制器硬编码初值无关，随此布尔同源时使用）。
     *
     * 影响：**`WhHdpController`** 融合（`respEcgDelayRrRetimePreCleanZeroEnabled`）与 reconnect。
     */
    val respRateLinkToBreathSegment: Boolean = false,
    /** 是否启用重力算法。 */
    val enableGravity: Boolean = true,
    /** 是否启用跌倒检测。 */
    val enableFallDetection: Boolean = true,
    val defaultMode: EcgMode = EcgMode.ECG,
    /**
     * Optional BLE device name prefixes for scan start.
     * If empty, scan uses service UUID filter.
     */
    val scanNamePrefixes: List<String> = emptyList(),
    /**
     * Automatically end a scan session after this many milliseconds.
     * Values less than or equal to zero disable automatic stop.
     */
    val scanSessionTimeoutMs: Long = 0L,
    val connectTimeoutMs: Long = 10_000L,
    val commandTimeoutMs: Long = 5_000L,
    /** 离线数据查询填充 globalId 的等待超时（毫秒）。 */
    val offlineGlobalIdQueryTimeoutMs: Long = 5_000L,
    /** 单条 [HdpCommand.OfflineBatchDataSyncRequest] 写入后等待设备返回批次的超时（毫秒）。 */
    val offlineBatchSyncRequestTimeoutMs: Long = 10_000L,
    /** targetMacAddress 连接模式下，后台自动扫描设备的超时时间（毫秒）。 */
    val targetConnectScanTimeoutMs: Long = 10_000L,
    /**
     * 固件升级成功后显示 DFU 成功通知所使用的 Activity（需要导出，以便锁屏显示）。
     * 若为 null，使用本库内置的通知中转 Activity（需通过 manifest merger 合并）。
     */
    val dfuNotificationTargetActivity: Class<out Activity>? = null,
    /**
     * 断连后是否优先使用上次保存的 MAC 地址自动重连。
     * 默认开启。
     */
    val autoReconnectEnabled: Boolean = true,
    /** 自动重连最大尝试次数。 */
    val autoReconnectMaxAttempts: Int = 50,
    /** 每次自动重连尝试的间隔（毫秒）。 */
    val autoReconnectIntervalMs: Long = 5_000L,
    /**
     * BLE 诊断：扫描/连接/重连摘要/心跳/命令事件/电量·防护等与固件强相关字段落盘 JSON Lines。
     * Debug 与 Release 默认均开启。
     * 与 [diagnosticsTraceLoggingEnabled] 独立；上层应用诊断页使用 [com.gartaria.wh.sdk.diagnostics.HdpDiagnosticsTailReader] 读取尾部。
     */
    val diagnosticsEnabled: Boolean = true,
    /**
     * 落盘根目录：`getExternalFilesDir(null)` + 本相对路径；外部存储不可用时用 `filesDir` + 同名相对路径。
     */
    val diagnosticsRelativeDir: String = "ecg_sdk_diag",
    /** diagnostics 目录在启动期做一次超限修剪（<=0 表示不限制）。 */
    val diagnosticsMaxTotalBytes: Long = 32L * 1024L * 1024L,
    /** diagnostics 文件保留天数（<=0 表示不清理）。 */
    val diagnosticsRetentionDays: Int = 14,
    /** 单文件硬上限（<=0 表示不限制），由 DiagnosticLogger 写入前判断。 */
    val diagnosticsMaxFileBytes: Long = 4L * 1024L * 1024L,
    /** 扫描结果写入 `ble.jsonl` 的抽样频率（每 N 条记录一次）。 */
    val diagnosticsScanLogEvery: Int = 1,
    /** 业务层定时读电量（07）的诊断抽样频率。 */
    val diagnosticsBatteryCmdSampleEvery: Int = 30,
    /** 实时解包进度日志时间间隔（毫秒）。 */
    val diagnosticsRealtimeProgressIntervalMs: Long = 2_000L,
    /** 离线解包进度每 N 包输出一次。 */
    val diagnosticsOfflineProgressEveryPackets: Int = 50,
    /** 呼吸标度采样日志频率（每 N 个原始点记录一次）。 */
    val diagnosticsFilterRespScaleSampleEvery: Int = 120,
    /** 离线上传：单批最大点数（与 packetCount 同时作用）。 */
    val offlineUploadBatchPoints: Int = 15_000,
    /** 离线上传：单批最大时间跨度（毫秒）。 */
    val offlineUploadBatchDurationMs: Long = 60_000L,
    /** 离线上传：CSV 推荐小数位。 */
    val offlineUploadDecimalScale: Int = 5,
    /** 离线同步游标存储器：用于持久化 syncedGlobalId/lastSyncTime。 */
    val offlineSyncAnchorStore: OfflineSyncAnchorStore? = null,
    /**
     * 独立于 `BuildConfig.DEBUG` 的开发排障 trace（BLE 扫描 UUID 摘要、重连文本日志等）。
     * 默认关闭；可由上层对接自有排障链路。
     */
    val diagnosticsTraceLoggingEnabled: Boolean = false,
    /**
     * 为 true 时 [HdpLog] 会将**未捕获** `Throwable`（含资源错误、`OutOfMemoryError` 等）写入同一 `diagnostic.jsonl` 通道
     * （`level=E`, `tag=UncaughtJvm`）。**默认 false**：生产环境由宿主主钩栈处理即可。
     */
    val diagnosticsLogUncaughtJvmExceptions: Boolean = false,
) {
    // These UUIDs are the constructor defaults, so editing one changes every config built without
    // an explicit value. A config that passes these constants explicitly compares equal to one
    // that uses the defaults.
    companion object {
        /**
         * The service, write and notify UUIDs differ only in the first group: 0001 for the
         * service, 0002 for write, 0003 for notify. The declaration order here does not follow
         * that numbering, so check the suffix before swapping notify and write.
         */
        val DEFAULT_SERVICE_UUID: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
        /**
         * Notify uses suffix 0003, not 0002. Swapping it with the write UUID would subscribe to
         * the characteristic that commands are written to.
         */
        val DEFAULT_NOTIFY_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
        /**
         * Write uses suffix 0002. It has to stay under the same service base as the two lines
         * above, or the characteristic lookup under that service would fail.
         */
        val DEFAULT_WRITE_UUID: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
        /**
         * This is the 16-bit id 0x2A19 expanded onto the Bluetooth base UUID
         * (xxxxxxxx-0000-1000-8000-00805f9b34fb). Unlike the three UUIDs above, its base is not
         * the custom service's, and it is read from the separate Battery Service.
         */
        val DEFAULT_BATTERY_LEVEL_UUID: UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb")
    }
}
