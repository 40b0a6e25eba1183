/*
 * Collects a one-time snapshot of device, system, app, network, sensor, screen, performance,
 * storage, load and Bluetooth details into one multi-line text, shows it, and lets the user copy
 * it. onCreate calls buildDeviceInfo once, and it calls each private helper while filling a
 * trimIndent template. The copy button's listener captures that same string, so the copied text
 * matches what is on screen and is never refreshed. Helpers that run a shell command or read /proc
 * files catch exceptions and return a fallback message, so one failing source doesn't stop the
 * rest of the text. Both Bluetooth helpers share the bluetoothAdapter field.
 */
package com.gartaria.live.ui.view

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.ClipData
import android.content.ClipboardManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import androidx.core.content.pm.PackageInfoCompat
import com.gartaria.live.databinding.ActivityLocalDeviceaAtivityBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.viewmodel.AppViewModel
import com.whoyx.health.app.device.R
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.text.DecimalFormat

class LocalDeviceActivity : BaseActivity<ActivityLocalDeviceaAtivityBinding, AppViewModel>() {

    /**
     * getDefaultAdapter returns null on devices without Bluetooth, so both Bluetooth helpers check
     * for null before using this field.
     */
    private val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

    /**
     * Gives at most two decimals and drops trailing zeros, so 1.5 becomes "1.5" and 64.0 becomes
     * "64".
     */
    private val decimalFormat = DecimalFormat("#.##")

    override fun getLayoutId(): Int = R.layout.activity_local_devicea_ativity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("本机信息")

        // Built once; the click listener below copies this exact string.
        val deviceInfo = buildDeviceInfo()
        dataBinding.textDeviceInfo.text = deviceInfo

        dataBinding.btnCopy.setOnClickListener {
            copyToClipboard(deviceInfo)
        }
    }

    private fun totalStorageText(): String {
        // Divides total bytes by 1024³, so 68,719,476,736 bytes becomes 64.0 and is formatted as
        // "64".
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val bytes = stat.totalBytes
        return decimalFormat.format(bytes / (1024.0 * 1024.0 * 1024.0))
    }

    private fun availableStorageText(): String {
        val stat = StatFs(Environment.getExternalStorageDirectory().path)
        val bytes = stat.availableBytes
        return decimalFormat.format(bytes / (1024.0 * 1024.0 * 1024.0))
    }

    private fun cpuUsage(): String {
        return try {
            // Runs top once in batch mode. readText blocks until the process closes its output.
            val process = Runtime.getRuntime().exec("top -n 1 -b")
            val text = process.inputStream.bufferedReader().use { it.readText() }
            // The dot does not match a newline, so both percentages must be on the same line of
            // top output. "User 12%, System 5%" gives "17%". No match returns the parse-failure
            // text, and any exception returns the fetch-failure text.
            val regex = Regex("""User (\d+)%.*System (\d+)%""")
            val match = regex.find(text)
            if (match != null) {
                val user = match.groupValues[1].toInt()
                val system = match.groupValues[2].toInt()
                "${user + system}%"
            } else "解析失败"
        } catch (e: Exception) {
            "获取失败"
        }
    }

    private fun appMemoryUsage(): String {
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val memInfo = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(memInfo)

        // Uses system-wide MemoryInfo with integer division into whole MiB. A totalMem of
        // 4,294,967,296 gives 4096.
        val totalMem = memInfo.totalMem / (1024 * 1024)
        val usedMem = (memInfo.totalMem - memInfo.availMem) / (1024 * 1024)

        return "${usedMem} MB / ${totalMem} MB"
    }

    //工具方法
    private fun networkType(): String {
        val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing active network and missing capabilities both give the same no-network text.
        val network = cm.activeNetwork ?: return "无网络"
        val capabilities = cm.getNetworkCapabilities(network) ?: return "无网络"
        // Wi-Fi is checked first, so a network that has both transports is reported as Wi-Fi.
        return when {
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "Wi-Fi"
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "移动网络"
            else -> "其他网络"
        }
    }

    private fun networkTrafficUsage(): String {
        return try {
            // Only lines containing a colon are kept, and only the interface name before the
            // colon, with the counters dropped. Each name ends with a newline, which
            // buildDeviceInfo re-indents.
            val reader = BufferedReader(FileReader("/proc/net/dev"))
            var line: String?
            val stringBuilder = StringBuilder()
            while (reader.readLine().also { line = it } != null) {
                if (line!!.contains(":")) {
                    val interfaceName = line!!.split(":")[0].trim()
                    stringBuilder.append(interfaceName).append("\n")
                }
            }
            reader.close()
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.toString()
            } else {
                "无网络使用数据"
            }
        } catch (e: Exception) {
            "网络使用情况获取失败"
        }
    }

    private fun systemLoad(): String {
        return try {
            // The first three space-separated fields are the 1-, 5- and 15-minute averages.
            // Shorter content throws an index error, which is caught.
            val loadAvg = File("/proc/loadavg").readText().split(" ")
            "系统负载：1分钟 ${loadAvg[0]}，5分钟 ${loadAvg[1]}，15分钟 ${loadAvg[2]}"
        } catch (e: Exception) {
            "获取系统负载失败"
        }
    }

    @SuppressLint("MissingPermission")
    private fun pairedDevices(): String {
        // Lists bonded devices only while the adapter exists and is enabled. A device with a null
        // name shows the unknown-device placeholder.
        return if (bluetoothAdapter?.isEnabled == true) {
            val bonded = bluetoothAdapter.bondedDevices
            if (bonded.isNotEmpty()) {
                bonded.joinToString(", ") { it.name ?: "未知设备" }
            } else "无已配对设备"
        } else "蓝牙未开启"
    }

    private fun bluetoothStatus(): String {
        // Checking null first lets the next branch read isEnabled through a smart cast.
        return when {
            bluetoothAdapter == null -> "设备不支持蓝牙"
            bluetoothAdapter.isEnabled -> "蓝牙已开启"
            else -> "蓝牙未开启"
        }
    }

    private fun sensorInfo(): String {
        val sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        // TYPE_ALL returns every sensor. Their names are joined on one line, so the template needs
        // no re-indent for this value.
        val sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL)
        return if (sensorList.isNotEmpty()) {
            sensorList.joinToString(", ") { it.name }
        } else {
            "无可用传感器"
        }
    }

    private fun totalMemoryText(): String {
        val info = ActivityManager.MemoryInfo()
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        manager.getMemoryInfo(info)
        // Total RAM in GiB as a double, formatted like the storage values.
        val total = info.totalMem / (1024.0 * 1024.0 * 1024.0)
        return decimalFormat.format(total)
    }

    private fun availableMemoryText(): String {
        val info = ActivityManager.MemoryInfo()
        val manager = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        manager.getMemoryInfo(info)
        val avail = info.availMem / (1024.0 * 1024.0 * 1024.0)
        return decimalFormat.format(avail)
    }

    private fun deviceUptime(): String {
        // elapsedRealtime counts from boot and includes deep sleep. For 90,061,000 ms: 90,061 s
        // gives 25h, 1m, 1s.
        var runtimeMillis = SystemClock.elapsedRealtime()
        var seconds = (runtimeMillis / 1000) % 60
        var minutes = (runtimeMillis / 1000 / 60) % 60
        var hours = runtimeMillis / 1000 / 3600
        return "${hours}h ${minutes}m ${seconds}s"
    }

    private fun screenInfo(): String {
        val displayMetrics = resources.displayMetrics
        val diagonalPx = Math.sqrt(
            Math.pow(displayMetrics.widthPixels.toDouble(), 2.0) +
                    Math.pow(displayMetrics.heightPixels.toDouble(), 2.0)
        )
        // Diagonal pixels divided by densityDpi. For 1080x2400 at 440 dpi, 2631.8 / 440 gives
        // "5.98". densityDpi can be a bucket value, so the size is approximate.
        val diagonalInch = diagonalPx / displayMetrics.densityDpi
        val df = DecimalFormat("#.##")
        val sizeInchStr = df.format(diagonalInch)
        // Brightness falls back to 0 if the setting cannot be read.
        return """
        - 分辨率: ${displayMetrics.widthPixels}x${displayMetrics.heightPixels}
        - 屏幕尺寸: $sizeInchStr 英寸
        - 屏幕密度: ${displayMetrics.densityDpi} dpi
        - 屏幕亮度: ${Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, 0)}
    """.trimIndent()
    }

    private fun buildDeviceInfo(): String {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        // Multi-line helper results have each newline replaced with a newline plus eight spaces.
        // This matches the template's indent, so trimIndent removes the same margin from their
        // lines as from the template's own lines.
        return """
        📱 设备信息：
        - 品牌: ${Build.BRAND}
        - 型号: ${Build.MODEL}
        - 设备: ${Build.DEVICE}
        - 制造商: ${Build.MANUFACTURER}
        
        🛠️ 系统信息：
        - 系统版本: Android ${Build.VERSION.RELEASE}
        - API 级别: ${Build.VERSION.SDK_INT}
        
        📦 App 信息：
        - App 版本名: ${packageInfo.versionName}
        - App 版本号: ${PackageInfoCompat.getLongVersionCode(packageInfo)}
        - App 包名: $packageName
        
        🌐 网络状态：
        - ${networkType()}
        
        🧭 传感器信息：
        ${sensorInfo()}
        
        📺 屏幕信息：
        ${screenInfo().replace("\n", "\n        ")}
        
        📊 性能监控：
        - CPU 占用率: ${cpuUsage()}
        - App 内存占用: ${appMemoryUsage()}
        - 设备运行时间: ${deviceUptime()}
        
        💾 存储信息：
        - 总存储: ${totalStorageText()} GB
        - 可用存储: ${availableStorageText()} GB
        - 总内存: ${totalMemoryText()} GB
        - 可用内存: ${availableMemoryText()} GB
        
        💡 系统负载：
        ${systemLoad()}
        
        🔗 网络带宽使用：
        ${networkTrafficUsage().replace("\n", "\n        ")}
        
        🔵 蓝牙状态：
        - ${bluetoothStatus()}
        - 已配对设备: ${pairedDevices()}
    """.trimIndent()
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // The first argument is the clip's label; only the text argument is the copied content.
        val clip = ClipData.newPlainText("设备信息", text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showMessage("设备信息已复制")
    }

}
