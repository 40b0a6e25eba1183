package com.ble.ble;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the vendor BLE SDK's bound BleService (a vendor jar, not served), done with the
 * platform's GATT API: connect by address with a timeout, discover services, enable
 * notifications, read and write characteristics, and report it all to the BleCallBack. Data
 * passes through as it is; there is no vendor decoding to apply.
 */
@SuppressLint("MissingPermission")
public class BleService extends Service {
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public class LocalBinder extends Binder {
        public BleService getService(BleCallBack callBack) {
            BleService.this.callBack = callBack;
            return BleService.this;
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BluetoothGatt> gatts = new HashMap<>();
    private BleCallBack callBack;
    private BluetoothAdapter adapter;
    private long connectTimeout = 10_000;
    private boolean decode;

    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    public void setDecode(boolean decode) {
        this.decode = decode;
    }

    public void setConnectTimeout(long timeoutMillis) {
        this.connectTimeout = timeoutMillis;
    }

    public boolean initialize() {
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
        return adapter != null;
    }

    public boolean connect(String mac, boolean autoReconnect) {
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return false;
        BluetoothGatt gatt = adapter.getRemoteDevice(mac).connectGatt(this, autoReconnect, new GattCallback(mac));
        if (gatt == null) return false;
        gatts.put(mac, gatt);
        main.postDelayed(() -> {
            BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
            if (gatts.containsKey(mac) && manager.getConnectionState(gatt.getDevice(), BluetoothProfile.GATT)
                    != BluetoothProfile.STATE_CONNECTED) {
                closeBluetoothGatt(mac);
                callBack.onConnectTimeout(mac);
            }
        }, connectTimeout);
        return true;
    }

    public void disconnect(String mac) {
        BluetoothGatt gatt = gatts.get(mac);
        if (gatt != null) gatt.disconnect();
    }

    public void closeBluetoothGatt(String mac) {
        BluetoothGatt gatt = gatts.remove(mac);
        if (gatt != null) gatt.close();
    }

    public BluetoothGatt getBluetoothGatt(String mac) {
        return gatts.get(mac);
    }

    public boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (gatt == null || characteristic == null || !gatt.setCharacteristicNotification(characteristic, enabled)) return false;
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
        if (descriptor == null) return true;
        descriptor.setValue(enabled ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }

    public boolean read(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        return gatt != null && characteristic != null && gatt.readCharacteristic(characteristic);
    }

    /** Writes data; comm true waits for the device's response, false writes without one. */
    public boolean send(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte[] data, boolean comm) {
        if (gatt == null || characteristic == null) return false;
        characteristic.setWriteType(comm ? BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
                : BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE);
        characteristic.setValue(data);
        return gatt.writeCharacteristic(characteristic);
    }

    private class GattCallback extends BluetoothGattCallback {
        private final String mac;

        GattCallback(String mac) {
            this.mac = mac;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (status != BluetoothGatt.GATT_SUCCESS && newState != BluetoothProfile.STATE_CONNECTED) {
                callBack.onConnectionError(mac, status, newState);
            } else if (newState == BluetoothProfile.STATE_CONNECTED) {
                callBack.onConnected(mac);
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                callBack.onDisconnected(mac);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) callBack.onServicesDiscovered(mac);
            else callBack.onServicesUndiscovered(mac, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            callBack.onCharacteristicChanged(mac, characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            callBack.onCharacteristicRead(mac, characteristic, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            callBack.onCharacteristicWrite(mac, characteristic, status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            callBack.onReadRemoteRssi(mac, rssi, status);
        }
    }
}
