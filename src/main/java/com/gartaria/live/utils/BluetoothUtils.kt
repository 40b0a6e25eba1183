/*
 * Reports whether Bluetooth is enabled, asks the user to turn Bluetooth on or to make the device
 * discoverable, and describes the Bluetooth level as text. Each request method registers a one-off
 * launcher on the activity's result registry under a fixed key, then launches a system intent. On
 * an OK result, the callback logs the adapter state through isOpenBluetooth and unregisters its
 * own launcher. getBluetoothVersion picks its text from feature checks, not from a reported
 * version number.
 */
package com.gartaria.live.utils

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

object BluetoothUtils {

    /**
     * 检查蓝牙是否打开
     */
    fun isOpenBluetooth(context: Context) : Boolean {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // A null adapter means the device has no Bluetooth, so the method reports it as off.
        val adapter = bluetoothManager.adapter ?: return false
        return adapter.isEnabled
    }

    /**
     * 开启蓝牙
     */
    fun openBluetooth(context: ComponentActivity){
        try {
            // The launcher is registered directly on the registry so it can be used after the
            // activity has started; it is unregistered once the result arrives.
            lateinit var enableBluetooth: ActivityResultLauncher<Intent>
            // The callback refers to enableBluetooth, so the variable is declared lateinit and
            // assigned here, before launch, so the callback can unregister it.
            enableBluetooth = context.activityResultRegistry.register(
                "openBluetooth", ActivityResultContracts.StartActivityForResult()
            ) {
                enableBluetooth.unregister()
                if (it.resultCode == Activity.RESULT_OK) {
                    LogUtil.i(if (isOpenBluetooth(context)) "蓝牙已打开" else "蓝牙未打开")
                }
            }
            // Passes the new launcher to the overload below, which only builds and launches the
            // enable intent.
            openBluetooth(enableBluetooth)
        } catch (e: Exception) {
            // Registration or launch failures are written to both LogUtil and FileLogger instead
            // of being thrown.
            LogUtil.e("搜索设备连接openBluetooth :" + e.toString())
            FileLogger.logError("搜索设备连接", e.toString())
        }
    }

    /**
     * Takes a launcher the caller has already registered; the result is handled by that launcher's
     * own callback.
     */
    fun openBluetooth(enableBluetooth: ActivityResultLauncher<Intent>){
        val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
        enableBluetooth.launch(enableBtIntent)
    }

    /**
     * 请求蓝牙可被发现
     */
    fun closeBluetooth(context: ComponentActivity){
        // Registered on the registry like openBluetooth, so it can be used after the activity has
        // started; unregistered once the result arrives.
        lateinit var closeBluetooth: ActivityResultLauncher<Intent>
        // Uses the same one-shot pattern as openBluetooth but has no try/catch, so a failure here
        // reaches the caller.
        closeBluetooth = context.activityResultRegistry.register(
            "closeBluetooth", ActivityResultContracts.StartActivityForResult()
        ) {
            closeBluetooth.unregister()
            if (it.resultCode == Activity.RESULT_OK) {
                LogUtil.i(if (isOpenBluetooth(context)) "蓝牙已打开" else "蓝牙未打开")
            }
        }

        // Requests discoverability rather than turning Bluetooth off; on an OK result, the
        // callback only logs whether the adapter is enabled.
        val closeBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE)
        closeBluetooth.launch(closeBtIntent)
    }

    /**
     * 获取蓝牙版本
     */
    fun getBluetoothVersion(context: Context): String {
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        var version = ""
        if (bluetoothAdapter == null) {
            version = "设备不支持蓝牙"
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bluetoothAdapter.isLeExtendedAdvertisingSupported) {
            version = "蓝牙版本：4.2 或以上（支持 LE 扩展广告）"
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2 && context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            version = "蓝牙版本：4.0 或以上（支持 BLE）"
        } else {
            // Reached when an adapter exists but BLE is unsupported, or when the API level is
            // below 18.
            version = "蓝牙版本：4.0 以下"
        }
        return version
    }
}
