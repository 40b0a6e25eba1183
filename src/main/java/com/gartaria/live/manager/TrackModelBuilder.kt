/*
 * Builds a TrackModel event record from a module and operation name, caller-supplied extras and
 * phone state read at call time. buildTrackModel merges the extras with Bluetooth, foreground and
 * battery values, serializes that map to JSON with Gson, then fills the remaining fields from
 * DeviceInfoCollector, package info, the proxy property, NFC presence and the current time. Every
 * helper except hasNfcAdapter catches its own failures and returns a fallback value such as -1,
 * false or an empty string.
 */
package com.gartaria.live.manager

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.os.BatteryManager
import android.os.Build
import com.google.gson.Gson
import com.gartaria.live.bean.model.TrackModel
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ui.BaseApplication

object TrackModelBuilder {

    /**
     * Percent is -1 when the battery level cannot be read; callers pass it through unchanged.
     */
    private data class PhonePowerSnapshot(val percent: Int, val charging: Boolean)

    // A null receiver only reads the last sticky battery broadcast.
    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    private fun readBatteryState(context: Context): PhonePowerSnapshot = try {
        val app = context.applicationContext
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            app.registerReceiver(null, filter)
        } ?: return PhonePowerSnapshot(-1, false)

        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        /**
         * Percent is -1 unless both extras are present; otherwise it is scaled and clamped, so
         * level 45 with scale 50 gives 90, and level 150 with scale 100 gives 100.
         */
        val percent = if (level >= 0 && scale > 0) {
            ((level * 100f) / scale).toInt().coerceIn(0, 100)
        } else {
            -1
        }
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
        /**
         * A missing plugged extra defaults to 0, so charging then depends only on the status
         * extra.
         */
        val charging =
            plugged != 0 ||
                status == BatteryManager.BATTERY_STATUS_CHARGING
        PhonePowerSnapshot(percent, charging)
    } catch (_: Throwable) {
        PhonePowerSnapshot(-1, false)
    }

    @SuppressLint("MissingPermission")
    private fun isBluetoothEnabled(): Boolean = try {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        adapter != null && adapter.isEnabled
    } catch (_: SecurityException) {
        false
    }

    private fun getAppVersionName(context: Context): String = try {
        // A null versionName becomes an empty string, the same value returned when the lookup
        // throws.
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (_: Exception) {
        ""
    }

    private fun hasNfcAdapter(context: Context): Boolean = NfcAdapter.getDefaultAdapter(context) != null

    private fun isProxyConfigured(): Boolean = try {
        // Yields true only when http.proxyHost is set and non-empty; an unset property gives
        // false.
        System.getProperty("http.proxyHost")
            ?.isNotEmpty()
            ?: false
    } catch (_: Exception) {
        false
    }

    /**
     * Asks the SDK bridge first; falls back to the Bluetooth adapter state if that fails.
     */
    private fun isDeviceDisconnected(): Boolean = try {
        // The negation of the bridge's isBleUnavailable is returned; if the bridge throws, the
        // Bluetooth adapter's enabled state is used instead.
        !WhSdkBridge.instance.isBleUnavailable()
    } catch (_: Throwable) {
        isBluetoothEnabled()
    }

    fun buildTrackModel(
        context: Context,
        module: String,
        op: String,
        etc: Map<String, Any>,
    ): TrackModel {
        val deviceInfo = DeviceInfoCollector.collect(context)

        val payload = buildMap {
            // The extras are added first, so the four fixed keys below overwrite any entries in
            // etc with the same names.
            putAll(etc)
            put("bluetooth_enabled", isDeviceDisconnected())
            put("app_foreground", BaseApplication.instance.foreground)
            val battery = readBatteryState(context)
            put("phone_battery_pct", battery.percent)
            put("phone_charging", battery.charging)
        }
            .let { Gson().toJson(it) }

        val packageName = context.packageName
        val versionName = getAppVersionName(context)

        // Missing DeviceInfoCollector keys fall back to "Android", an empty string or "unknown".
        return TrackModel(
            module = module,
            op = op,
            etc = payload,
            app = packageName,
            nativeVersion = versionName,
            os = deviceInfo["os"] ?: "Android",
            systemVersion = deviceInfo["system_version"] ?: "",
            network = deviceInfo["network_type"] ?: "unknown",
            useProxy = isProxyConfigured(),
            memory = deviceInfo["memory_info"] ?: "",
            hasNFC = hasNfcAdapter(context),
            timestamp = System.currentTimeMillis(),
        )
    }
}
