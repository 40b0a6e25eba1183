package com.clj.fastble;

import android.annotation.SuppressLint;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for FastBle's BleManager (com.clj.fastble, not served by any registry here), done with
 * the platform's Bluetooth LE APIs: a 10 s scan, one GATT connection per address, and
 * characteristic notifications. Callbacks arrive on the main thread.
 */
@SuppressLint("MissingPermission")
public class BleManager {
    private static final long SCAN_TIMEOUT_MS = 10_000;
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final BleManager INSTANCE = new BleManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, BluetoothGatt> gatts = new LinkedHashMap<>();
    private final Map<String, BleDevice> connected = new LinkedHashMap<>();
    private final Map<String, BleNotifyCallback> notifyCallbacks = new HashMap<>();
    private ScanCallback platformScan;
    private BleScanCallback scanCallback;
    private final List<BleDevice> scanned = new ArrayList<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    private static Context context() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BluetoothAdapter adapter() {
        BluetoothManager manager = (BluetoothManager) context().getSystemService(Context.BLUETOOTH_SERVICE);
        return manager == null ? null : manager.getAdapter();
    }

    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = adapter();
        BluetoothLeScanner scanner = adapter == null ? null : adapter.getBluetoothLeScanner();
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        cancelScan();
        scanCallback = callback;
        scanned.clear();
        platformScan = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                String mac = result.getDevice().getAddress();
                for (BleDevice seen : scanned) if (seen.getMac().equals(mac)) return;
                BleDevice device = new BleDevice(result.getDevice(), result.getDevice().getName());
                scanned.add(device);
                main.post(() -> callback.onScanning(device));
            }
        };
        scanner.startScan(platformScan);
        callback.onScanStarted(true);
        main.postDelayed(this::cancelScan, SCAN_TIMEOUT_MS);
    }

    public void cancelScan() {
        if (platformScan == null) return;
        BluetoothAdapter adapter = adapter();
        if (adapter != null && adapter.getBluetoothLeScanner() != null) adapter.getBluetoothLeScanner().stopScan(platformScan);
        platformScan = null;
        main.removeCallbacksAndMessages(null);
        BleScanCallback callback = scanCallback;
        scanCallback = null;
        if (callback != null) callback.onScanFinished(new ArrayList<>(scanned));
    }

    /**
     * There is no connect timeout here: the callback waits until the platform reports a state
     * change, whereas FastBle fails the attempt after its connect over-time, 10 s by default.
     */
    public BleDevice connect(String mac, BleGattCallback callback) {
        BluetoothAdapter adapter = adapter();
        callback.onStartConnect();
        if (adapter == null || mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onConnectFail(null, new BleException(102, "Bluetooth is off or the address is invalid"));
            return null;
        }
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        BleDevice bleDevice = new BleDevice(device, device.getName());
        device.connectGatt(context(), false, new BluetoothGattCallback() {
            private boolean wasConnected;

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    gatts.put(mac, gatt);
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    boolean active = !gatts.containsKey(mac);
                    gatts.remove(mac);
                    connected.remove(mac);
                    gatt.close();
                    main.post(() -> {
                        if (wasConnected) callback.onDisConnected(active, bleDevice, gatt, status);
                        else callback.onConnectFail(bleDevice, new BleException(101, "connection failed, status " + status));
                    });
                }
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                // Connection success is reported whatever the discovery status, whereas FastBle
                // calls onConnectFail when service discovery does not succeed.
                wasConnected = true;
                connected.put(mac, bleDevice);
                main.post(() -> callback.onConnectSuccess(bleDevice, gatt, status));
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                BleNotifyCallback notify = notifyCallbacks.get(characteristic.getUuid().toString());
                byte[] value = characteristic.getValue();
                if (notify != null) main.post(() -> notify.onCharacteristicChanged(value));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                BleNotifyCallback notify = notifyCallbacks.get(descriptor.getCharacteristic().getUuid().toString());
                if (notify == null) return;
                main.post(() -> {
                    if (status == BluetoothGatt.GATT_SUCCESS) notify.onNotifySuccess();
                    else notify.onNotifyFailure(new BleException(status, "descriptor write failed"));
                });
            }
        });
        return bleDevice;
    }

    public void disconnectAllDevice() {
        for (BluetoothGatt gatt : new ArrayList<>(gatts.values())) gatt.disconnect();
        gatts.clear();
        connected.clear();
    }

    public List<BleDevice> getAllConnectedDevice() {
        return new ArrayList<>(connected.values());
    }

    public void notify(BleDevice device, String serviceUuid, String characteristicUuid, BleNotifyCallback callback) {
        BluetoothGatt gatt = device == null ? null : gatts.get(device.getMac());
        BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(serviceUuid));
        BluetoothGattCharacteristic characteristic =
                service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        if (characteristic == null) {
            callback.onNotifyFailure(new BleException(103, "this characteristic not support notify!"));
            return;
        }
        // Callbacks are keyed by characteristic UUID alone, across every device, and
        // removeNotifyCallback ignores its device, unlike FastBle's per-device tables: subscribing
        // a second device to the same UUID replaces the first callback, and the newer one receives
        // changes from both devices.
        notifyCallbacks.put(characteristic.getUuid().toString(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
        if (!gatt.setCharacteristicNotification(characteristic, true) || descriptor == null) {
            notifyCallbacks.remove(characteristic.getUuid().toString());
            callback.onNotifyFailure(new BleException(103, "gatt setCharacteristicNotification fail"));
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descriptor);
    }

    public void removeNotifyCallback(BleDevice device, String characteristicUuid) {
        notifyCallbacks.remove(characteristicUuid);
    }
}
