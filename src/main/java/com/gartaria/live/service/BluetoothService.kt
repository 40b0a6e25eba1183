/*
 * Bound service holding one Bluetooth adapter, the target device and its GATT connection. Clients
 * bind, take the service from LocalBinder, call initialize to obtain the adapter, and then call
 * connect with a device address. Each connect closes any earlier GATT before opening a new one.
 * The GATT callback only logs connection changes and characteristic reads, so read results are not
 * passed back to callers. onDestroy disconnects and closes the current GATT.
 */
package com.gartaria.live.service

import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.gartaria.live.utils.LogUtil
import java.util.UUID

class BluetoothService : Service() {

    val mBinder = LocalBinder()

    var bluetoothAdapter: BluetoothAdapter? = null

    var connectDevice: BluetoothDevice? = null

    var bluetoothGatt: BluetoothGatt? = null

    override fun onBind(intent: Intent?): IBinder = mBinder

    override fun onDestroy() {
        bluetoothGatt?.disconnect()
        bluetoothGatt?.close()
        bluetoothGatt = null
        super.onDestroy()
    }

    /**
     * Lets a client in the same process reach this service instance directly after binding.
     */
    inner class LocalBinder : Binder() {
        val service: BluetoothService
            get() = this@BluetoothService
    }

    private val bluetoothGattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            LogUtil.e("newState==BluetoothProfile.STATE_CONNECTED, ${newState == BluetoothProfile.STATE_CONNECTED}")

            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> LogUtil.e("bluetoothGattCallback:连接成功，services:${gatt?.services}")
                BluetoothProfile.STATE_DISCONNECTED -> LogUtil.e("bluetoothGattCallback:连接失败")
            }

        }

        override fun onCharacteristicRead(
            gatt: BluetoothGatt?,
            characteristic: BluetoothGattCharacteristic,
            status: Int
        ) {
            super.onCharacteristicRead(gatt, characteristic, status)
            LogUtil.e("onCharacteristicRead>>$characteristic")
        }
    }

    /**
     * Must run before connect. Without an adapter, connect leaves connectDevice and bluetoothGatt
     * null and still returns true.
     */
    fun initialize(): Boolean {
        if (bluetoothAdapter == null) {
            LogUtil.e("初始化 bluetoothAdapter")
            bluetoothAdapter = (getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        }

        return bluetoothAdapter != null
    }

    /**
     * Returns false only when an exception is thrown, such as getRemoteDevice rejecting a
     * malformed address. True means the connection attempt started, and its outcome arrives later
     * in onConnectionStateChange.
     */
    fun connect(deviceAddress: String): Boolean {
        try {
            connectDevice = bluetoothAdapter?.getRemoteDevice(deviceAddress)
            // The previous GATT is closed first, so at most one connection stays open.
            bluetoothGatt?.disconnect()
            bluetoothGatt?.close()
            bluetoothGatt = null
            bluetoothGatt = connectDevice?.connectGatt(this, false, bluetoothGattCallback)

            LogUtil.i("uuids:${connectDevice?.uuids}")
        } catch (e: Exception) {
            LogUtil.e(e)
            return false
        }

        return true
    }

    fun queryConnectList() {
        LogUtil.e(connectDevice?.address.toString())
        // True only when connect has set a device with a non-empty address.
        val isCon = connectDevice != null && connectDevice?.address != null && connectDevice?.address?.isNotEmpty()!!
        if (isCon) {
            // Device Information service
            val uuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
            // getService returns null until service discovery has run on this GATT.
            LogUtil.e("bluetoothGatt?.services:" + bluetoothGatt?.getService(uuid))
            bluetoothAdapter?.run {
                bondedDevices?.forEach {
                    LogUtil.e("已连接的设备：$it")
                }
            }

        }
    }

    /**
     * The value arrives asynchronously in onCharacteristicRead, which only logs it, and nothing
     * happens when no GATT is open.
     */
    fun readCharacteristic(characteristic: BluetoothGattCharacteristic) {
        bluetoothGatt?.readCharacteristic(characteristic)
    }


}
