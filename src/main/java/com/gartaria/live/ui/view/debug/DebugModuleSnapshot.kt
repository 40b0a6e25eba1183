/*
 * Gathers a one-time diagnostic snapshot of the app build, API environment, signed-in user,
 * connected ECG device and offline sync state, then formats it as plain-text reports. The capture
 * method reads package info, the user database, the session token, the SDK bridge and the ECG
 * manager, and turns each value into a display label. Device fields are filled only while the
 * bridge reports a connection; otherwise they keep the "—" placeholder. The data class holds only
 * strings, counts and flags, so building a report never calls back into the sources, except for
 * the connection report, which reads the bridge and ECG manager again.
 */
package com.gartaria.live.ui.view.debug

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Build
import com.gartaria.live.bean.model.UserInfo
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.sdkbridge.DiagnosticsConfigHelper
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.manager.EcgCacheManager
import com.gartaria.live.utils.ClipboardHelper
import com.gartaria.live.utils.DeviceSnParser
import com.gartaria.live.utils.ImageViewHelper
import com.gartaria.live.utils.DevicePrefs
import com.gartaria.live.utils.UserSession
import com.gartaria.wh.sdk.device.ConnectionState
import app.diet.AppUrls
import dao.impl.DatabaseHolder

/**
 * Every property has a default, so a no-argument instance exists. The capture method replaces
 * those defaults, using "—" rather than an empty string for values it cannot read.
 */
data class DebugModuleSnapshot(
    val buildType: String = "",
    val apiEnv: String = "",
    val baseUrl: String = "",
    val versionName: String = "",
    val versionCode: Int = 0,
    val packageName: String = "",
    val deviceModel: String = "",
    val osVersion: String = "",
    val loggedIn: Boolean = false,
    val userDisplay: String = "",
    val orgDisplay: String = "",
    val tokenStatus: String = "",
    val bleConnection: String = "",
    val deviceSn: String = "",
    val deviceName: String = "",
    val deviceEdition: String = "",
    val deviceBattery: String = "",
    val offlineSync: String = "",
    val syncAnchor: String = "",
    val syncProgressText: String = "",
    val pendingUploadCount: Int = 0,
    val sdkDiagEnabled: Boolean = false
) {
    /**
     * Writes every property as one labelled line, in declaration order. versionName and
     * versionCode share a line, and the two booleans are written as yes/no and on/off words.
     */
    fun buildReport(): String = buildString {
        appendLine("=== 示例医疗 诊断报告 ===")
        appendLine("构建: $buildType")
        appendLine("API: $apiEnv")
        appendLine("版本: $versionName ($versionCode)")
        appendLine("包名: $packageName")
        appendLine("设备: $deviceModel")
        appendLine("系统: $osVersion")
        appendLine("接口: $baseUrl")
        appendLine("登录: ${if (loggedIn) "是" else "否"}")
        appendLine("用户: $userDisplay")
        appendLine("机构: $orgDisplay")
        appendLine("Token: $tokenStatus")
        appendLine("蓝牙: $bleConnection")
        appendLine("SN: $deviceSn")
        appendLine("设备名: $deviceName")
        appendLine("版本: $deviceEdition")
        appendLine("电量: $deviceBattery")
        appendLine("离线同步: $offlineSync")
        appendLine("同步断点: $syncAnchor")
        appendLine("同步进度: $syncProgressText")
        appendLine("待上传心电: $pendingUploadCount")
        appendLine("SDK诊断: ${if (sdkDiagEnabled) "开" else "关"}")
    }

    /** 连接模块专用：状态、断点、出库（不含其它模块字段） */
    fun buildConnectionReport(): String = buildString {
        // Only the first three lines and the anchor and offline sync lines come from the snapshot.
        // The session name, SDK device name and outbound info are read live when this method runs,
        // so they can differ from the captured values.
        appendLine("蓝牙: $bleConnection")
        appendLine("SN: $deviceSn")
        appendLine("设备名: $deviceName")
        appendLine("session: ${WhSdkBridge.getDeviceName()?.takeIf { it.isNotBlank() } ?: "—"}")
        appendLine("SDK deviceName: ${WhSdkBridge.getDevice()?.deviceName?.takeIf { it.isNotBlank() } ?: "—"}")
        appendLine("同步断点: $syncAnchor")
        appendLine("出库: ${EcgManager.getOutboundInfo()}")
        appendLine("离线同步: $offlineSync")
    }

    companion object {
        /**
         * Reads each source once, in order, and derives every label before building the instance.
         * It needs a Context only for package info and the debuggable flag.
         */
        fun capture(context: Context): DebugModuleSnapshot {
            val pkg = context.packageName
            val pm = context.packageManager
            val pInfo = pm.getPackageInfo(pkg, 0)
            val userInfo = DatabaseHolder.getDatabase().getUserInfoDao().queryUserInfo()
            val token = UserSession.token.trim()
            // Only a token that is non-empty after trimming counts as logged in here. accountLabel
            // and orgLabel apply their own checks to the same session.
            val loggedIn = token.isNotEmpty()

            val wh = WhSdkBridge
            val device = wh.getDevice()
            val connected = wh.isConnected()
            val connecting = wh.isConnecting()

            // While connected, the connecting flag still takes precedence over the device state.
            // While not connected, anything other than connecting shows "—", so a DISCONNECTED
            // state never reaches the "未连接" label in this path.
            val bleStatus = if (connected) {
                bleStatusText(device?.state, connecting)
            } else {
                when {
                    connecting || device?.state == ConnectionState.CONNECTING -> "连接中"
                    else -> "—"
                }
            }

            var deviceSn = "—"
            var deviceName = "—"
            var edition = "—"
            var battery = "—"
            var offlineSync = "—"
            var syncAnchor = "—"
            var syncProgress = "—"
            // Every device and sync field below is read only while connected; otherwise all seven
            // keep "—".
            if (connected) {
                val ecg = EcgManager
                // The ECG manager's SN wins unless it is blank or the "无" marker. Next comes the
                // canonical form of the SDK device name, and "—" if both are blank.
                deviceSn = ecg.getDeviceInfo().sn.takeIf { it.isNotBlank() && it != "无" }
                    ?: DeviceSnParser.canonicalSn(wh.getDeviceName()).takeIf { it.isNotBlank() }
                    ?: "—"
                deviceName = wh.getDeviceName()?.takeIf { it.isNotBlank() } ?: "—"
                // For example, a pro edition type with firmware " 2.1 " gives "尊享版 / 2.1", while
                // no matching saved device and empty firmware gives "—".
                edition = editionLabel(resolveEditionType(), ecg.getDeviceInfo().version)
                val bat = ecg.batteryLevel()
                // Battery 0 or anything above 100 is shown as "—". For example, 57 becomes "57%".
                battery = if (bat in 1..100) "$bat%" else "—"
                offlineSync = if (device?.isOfflineSyncRunning() == true) "进行中" else "未进行"
                val anchor = device?.offlineSyncAnchor()
                // An anchor without a baseline is treated as no anchor, so only a baselined anchor
                // shows its seq and time.
                syncAnchor = if (anchor != null && anchor.hasBaseline) {
                    "seq=${anchor.lastSyncedSeq}, t=${anchor.lastSyncedTimeMs}"
                } else {
                    "—"
                }
                syncProgress = if (ecg.isSyncing) "同步中" else "—"
            }

            val auth = AppUrls
            val env = if (auth.isTestEnvironment()) "测试环境" else "正式环境"
            // The debuggable flag in the installed app's ApplicationInfo decides Debug versus
            // Release.
            val buildType = if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) "Debug" else "Release"

            return DebugModuleSnapshot(
                buildType = buildType,
                apiEnv = env,
                baseUrl = auth.getApiBaseUrlWithSlash(),
                versionName = pInfo.versionName ?: "",
                versionCode = pInfo.longVersionCode.toInt(),
                packageName = pkg,
                deviceModel = ClipboardHelper.getDeviceModel(),
                osVersion = "Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
                loggedIn = loggedIn,
                userDisplay = accountLabel(userInfo),
                orgDisplay = orgLabel(userInfo),
                tokenStatus = tokenLabel(token),
                bleConnection = bleStatus,
                deviceSn = deviceSn,
                deviceName = deviceName,
                deviceEdition = edition,
                deviceBattery = battery,
                offlineSync = offlineSync,
                syncAnchor = syncAnchor,
                syncProgressText = syncProgress,
                pendingUploadCount = EcgCacheManager.listCachedFiles().size,
                sdkDiagEnabled = DiagnosticsConfigHelper.isTraceEnabled(),
            )
        }

        /**
         * The checks run top to bottom, so the connecting flag overrides any state. A null or
         * unlisted state falls through to "空闲".
         */
        private fun bleStatusText(state: ConnectionState?, isConnecting: Boolean): String =
            when {
                isConnecting || state == ConnectionState.CONNECTING -> "连接中"
                state == ConnectionState.CONNECTED -> "已连接"
                state == ConnectionState.DISCONNECTING -> "断开中"
                state == ConnectionState.DISCONNECTED -> "未连接"
                else -> "空闲"
            }

        /**
         * A null edition type drops the type label, and firmware is trimmed before the empty
         * check. Either part alone is shown by itself.
         */
        private fun editionLabel(editionType: Int?, fw: String): String {
            val typeLabel = when {
                editionType == null -> null
                ImageViewHelper.isProEdition(editionType) -> "尊享版"
                else -> "标准版"
            }
            val fwVer = fw.trim()
            return when {
                typeLabel != null && fwVer.isNotEmpty() -> "$typeLabel / $fwVer"
                typeLabel != null -> typeLabel
                fwVer.isNotEmpty() -> fwVer
                else -> "—"
            }
        }

        /**
         * If no user row was passed in but a non-blank token exists, the DAO is queried again. The
         * org id is shown only when greater than 0, for example name "A" with id 7 gives "A (7)".
         */
        private fun orgLabel(userInfo: UserInfo?): String {
            if (userInfo == null && UserSession.token.isBlank()) return "—"
            val info = userInfo ?: DatabaseHolder.getDatabase().getUserInfoDao().queryUserInfo()
                ?: return "—"
            val name = info.orgName?.trim().orEmpty()
            return when {
                name.isNotEmpty() && info.orgId > 0 -> "$name (${info.orgId})"
                name.isNotEmpty() -> name
                info.orgId > 0 -> info.orgId.toString()
                else -> "—"
            }
        }

        /**
         * Tokens longer than 8 characters are cut to their first 8 plus "…". A 20-character token
         * shows 8 characters, and a 6-character token is shown whole.
         */
        private fun tokenLabel(token: String): String = when {
            token.isEmpty() -> "无"
            else -> {
                val preview = if (token.length > 8) token.take(8) + "…" else token
                "有 ($preview)"
            }
        }

        /**
         * Either a stored user row or a non-blank token counts as logged in. The label then falls
         * back from nickname and phone, to each alone, to the trimmed union id, and finally to
         * "—".
         */
        private fun accountLabel(userInfo: UserInfo?): String {
            val loggedIn = userInfo != null || UserSession.token.isNotBlank()
            if (!loggedIn) return "未登录"
            val nick = UserSession.nickName.trim()
            val phone = maskPhone(UserSession.userAccount)
            return when {
                nick.isNotEmpty() && phone.isNotEmpty() -> "$nick / $phone"
                nick.isNotEmpty() -> nick
                phone.isNotEmpty() -> phone
                else -> UserSession.unionId.trim().ifEmpty { "—" }
            }
        }

        /**
         * Only an 11-character trimmed value is masked. For example, "12345678901" becomes
         * "123****8901"; any other length is returned trimmed but unmasked.
         */
        private fun maskPhone(phone: String): String {
            val p = phone.trim()
            return if (p.length == 11) {
                "${p.substring(0, 3)}****${p.substring(7)}"
            } else {
                p
            }
        }

        /**
         * Uses the same SN preference as capture, but without the "—" fallback. A blank SN returns
         * null before any saved device is scanned.
         */
        private fun resolveEditionType(): Int? {
            val sn = EcgManager.getDeviceInfo().sn
                .takeIf { it.isNotBlank() && it != "无" }
                ?: DeviceSnParser.canonicalSn(WhSdkBridge.getDeviceName())
            if (sn.isBlank()) return null

            // The first entry in getDevices() whose canonical name matches the SN, ignoring case,
            // decides the edition. No match gives null, and the label then shows only the
            // firmware.
            return DevicePrefs.getDevices().asSequence()
                .filter { entity ->
                    DeviceSnParser.canonicalSn(entity?.name).equals(sn, ignoreCase = true)
                }
                .map { entity -> entity!!.deviceEditionType }
                .firstOrNull()
        }
    }
}
