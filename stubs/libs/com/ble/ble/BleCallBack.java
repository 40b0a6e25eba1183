package com.ble.ble;

import android.bluetooth.BluetoothGattCharacteristic;

/** Stand-in for the vendor BLE SDK's callback: connection and GATT events, by device address. */
public abstract class BleCallBack {
    public abstract void onConnected(String mac);

    public abstract void onRegRead(String mac, String reg, int data, int status);

    public abstract void onConnectionError(String mac, int error, int status);

    public abstract void onConnectTimeout(String mac);

    public abstract void onDisconnected(String mac);

    public abstract void onServicesDiscovered(String mac);

    public abstract void onServicesUndiscovered(String mac, int status);

    public abstract void onCharacteristicChanged(String mac, BluetoothGattCharacteristic characteristic);

    public abstract void onCharacteristicRead(String mac, BluetoothGattCharacteristic characteristic, int status);

    public abstract void onCharacteristicWrite(String mac, BluetoothGattCharacteristic characteristic, int status);

    public abstract void onReadRemoteRssi(String mac, int rssi, int status);
}
