/*
 * Bridges a bound BleService and the rest of the app: GATT events arrive through mBleCallBack, are
 * routed by characteristic UUID and device type to parsers, and parsed results go out on the event
 * bus or to the registered callbacks. After services are discovered, notifications on channel 3
 * are enabled and cmdHandler runs a chain of steps on the main looper. The chain reads hardware,
 * software and model info, sends user info and the heart-rate zone, then reads the battery. Each
 * step retries every 2 seconds until its reply sets the matching flag. The first battery reply
 * also opens channels 4 and 6. Disconnecting resets every flag so the next connection replays the
 * chain.
 */
package com.jalroto.ble;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.jalroto.ble.constants.BleConstants;
import com.jalroto.ble.constants.StatusConstants;
import com.jalroto.ble.entity.BleDevice;
import com.jalroto.ble.entity.OfflineDetailEntity;
import com.jalroto.ble.entity.OfflineEvent;
import com.jalroto.ble.entity.SynthesizeEntity;
import com.jalroto.ble.utils.BaseDataUtil;
import com.jalroto.ble.utils.BleBusPostUtil;
import com.jalroto.ble.utils.DeviceCmdUtil;
import com.jalroto.ble.utils.TimerTaskUtil;
import com.ble.api.DataUtil;
import com.ble.ble.BleCallBack;
import com.ble.ble.BleService;
import com.ble.ble.util.GattUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;
import java.util.UUID;

/**
 * <p> 功能: 设备服务代理类
 */
public class BleServiceProxy {
    private static final String TAG = "BleServiceProxy";
    private BleService mBleService;
    private static BleServiceProxy mInstance;
    /**
     * Each flag below pairs with the CMD_* code after it. The code is also the Handler message
     * what in cmdHandler, and the flag stops that step's 2-second retry once the device has
     * answered. disconnect() clears all six.
     */
    private boolean isReadHardwareSucc = false;
    private final int CMD_HARD_TYPE = 0;
    private boolean isReadSoftSucc = false;
    private final int CMD_SOFT_TYPE = 1;
    private boolean isReadModelwareSucc = false;
    private final int CMD_MODEL_TYPE = 2;
    private boolean isSendUserInfoSucc = false;
    private final int CMD_INFO_TYPE = 3;
    private boolean isSendUserZoneSucc = false;
    private final int CMD_ZONE_TYPE = 5;
    private boolean isReadBattery = false;
    private final int CMD_BATTERY_TYPE = 8;

    /**
     * Shared by dealWithOnePackageEcgData2 and enableNotification, so decoding an ECG package and
     * enabling channel 3 notifications never run at the same time.
     */
    private final Object _lockObj = new Object();
    private OriginalDataCallback originalDataCallback;
    private BleCallbackImp bleCallbackImp;
    /**
     * Stays true until the first battery reply after a connection. That reply opens channels 4 and
     * 6 and posts the device-info event. It is set back to true on disconnect, connection error
     * and connect timeout.
     */
    private boolean isFirstLoadBattery = true;
    /**
     * Timestamp in milliseconds of the last step packet that changed the total. Zero means no
     * baseline yet, so the next packet only sets the baseline.
     */
    private long strideTime;
    private TimerTaskUtil mReadDeviceBatteryTaskUtil;
    private TimerTaskUtil modifyBleTaskUtil;
    private byte[] wifiName;
    private byte[] wifiPassword;
    /**
     * Handed to BleService in setBleService. Every connection and GATT event of this class enters
     * through here.
     */
    private final BleCallBack mBleCallBack = new BleCallBack() {
        @Override
        public void onConnected(String mac) {
            if (bleCallbackImp != null) {
                bleCallbackImp.connectSuccess(mac);
            }
        }

        @Override
        public void onRegRead(String mac, String reg, int data, int status) {
        }

        @Override
        public void onConnectionError(String mac, int error, int status) {
            // Reset so that the next successful connection opens the extra channels again on its
            // first battery read.
            isFirstLoadBattery = true;
            if (bleCallbackImp != null) {
                bleCallbackImp.connectError(mac);
            }
        }

        @Override
        public void onConnectTimeout(String mac) {
            isFirstLoadBattery = true;
            if (bleCallbackImp != null) {
                bleCallbackImp.connectTimeout(mac);
            }
        }

        @Override
        public void onDisconnected(String mac) {
            // Local state and timers are reset before the GATT is closed and the listener is told,
            // so a listener that reconnects right away starts from a clean chain.
            BleServiceProxy.this.disconnect();
            mBleService.closeBluetoothGatt(mac);
            if (bleCallbackImp != null) {
                bleCallbackImp.disconnect(mac);
            }
        }

        @Override
        public void onServicesDiscovered(String mac) {
            // Runs on a worker thread because openAmsuDataChannel sleeps 500 ms before starting
            // the info chain, and that must not block the callback thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    openAmsuDataChannel(mac);
                }
            }).start();
        }

        @Override
        public void onServicesUndiscovered(String mac, int status) {
        }

        @Override
        public void onCharacteristicChanged(String mac, BluetoothGattCharacteristic characteristic) {
            // Device type 1 uses the combined-hardware layout in parseDeviceData. Every other type
            // goes to parseV6DeviceData. Packets arriving with no current device are dropped.
            BleDevice curDevice = BleMainProxy.BLE_CUR_CONNECT;
            if (curDevice == null) {
                return;
            }
            if (curDevice.getType() == 1) {
                BleServiceProxy.this.parseDeviceData(mac, characteristic);
            } else {
                BleServiceProxy.this.parseV6DeviceData(mac, characteristic);
            }
        }

        @Override
        public void onCharacteristicRead(final String mac, final BluetoothGattCharacteristic characteristic, int status) {
            // Only successful reads are parsed. A failed read leaves its flag false, so the
            // pending cmdHandler retry issues the read again.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // Parsing may sleep, for 500 ms plus 500 ms per opened channel on the first
                // battery read, so it runs off the callback thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        BleServiceProxy.this.parseCharacteristicRead(mac, characteristic);
                    }
                }).start();
            }
        }

        @Override
        public void onCharacteristicWrite(String mac, BluetoothGattCharacteristic characteristic, int status) {
        }

        @Override
        public void onReadRemoteRssi(final String mac, final int rssi, final int status) {

        }
    };

    private BleServiceProxy() {
    }

    /**
     * Created on the first call and returned on every later call. All state in this class lives in
     * that one instance.
     */
    public static BleServiceProxy getInstance() {
        if (mInstance == null) {
            mInstance = new BleServiceProxy();
        }
        return mInstance;
    }

    /**
     * Used only by the V6 step logic: stepIndex counts consecutive repeated totals, and lastStep
     * and lastStride hold the values repeated while that count is below 3.
     */
    private int stepIndex = 0;
    private int lastStep;
    private int lastStride;

    /**
     * Channel 4 bytes go unparsed to originalDataCallback, channel 3 goes to the command-reply
     * parser, and channel 6 depends on device type.
     */
    private void parseV6DeviceData(String mac, BluetoothGattCharacteristic characteristic) {
        String hexStr = DataUtil.byteArrayToHex(characteristic.getValue());
        /* 获取UUID，根据UUID确认通道 */
        UUID uuid = characteristic.getUuid();
        if (uuid.equals(BleConstants.DEVICE_CHAR_UUID_4)) {  //通道4
            if (originalDataCallback != null) {
                originalDataCallback.originalData(characteristic.getValue());
            }
        } else if (uuid.equals(BleConstants.DEVICE_CHAR_UUID_6)) {  //通道6
            // Type 4 devices send prefix-tagged replies on channel 6: offline file entries, ECG
            // packages, an empty marker or a delete result. Other types send the binary vital-sign
            // record.
            if (BleMainProxy.BLE_CUR_CONNECT.getType() == 4) {  //V5通道6
                if (hexStr.startsWith("41 3D 2B 31")) {  //有离线数据返回
                    parseOfflineList(characteristic.getValue());
                } else if (hexStr.startsWith("41 3D 2B 34")) {  //有新的实时心电数据返回
                    dealWithOnePackageEcgData2(hexStr);
                } else if (hexStr.startsWith("41 3D 2B 30")) {  //无离线数据返回
                    /* 由回调判断是获取离线数据 还是实时心电数据 */
                    if (offlineCallback != null) {
                        // With an offline callback registered, the empty marker goes to the
                        // offline-list parser. Otherwise it is treated as an ECG package, which
                        // emits nothing unless it holds exactly 46 bytes.
                        parseOfflineList(characteristic.getValue());
                    } else {
                        dealWithOnePackageEcgData2(hexStr);
                    }
                } else if (hexStr.startsWith("41 3D 2B 33")) {  //离线文件删除结果
                    // The delete result is posted as 0 whatever the packet's remaining bytes
                    // contain.
                    BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Offline_Del, 0);
                }
            } else {  //V6通道6
                // Byte layout: 0 heart rate, 1-4 step total, 5 breathing rate, 6-11 three
                // low-byte-first pairs.
                dealSynthesizeDataByV6(characteristic.getValue());
            }
        } else if (uuid.equals(BleConstants.DEVICE_CHAR_UUID_3)) {  //通道3
            parseChannel3Data(hexStr, characteristic.getValue(), mac);
        }
    }

    /**
     * Entries accumulate across packets until cleanOfflines is called. The same list object is
     * handed to the offline callback.
     */
    private List<OfflineEvent> offlines = new ArrayList<>();

    /**
     * Decodes one ECG package into two interleaved lead channels plus their difference and pushes
     * all three to channel4Callback. Packets not exactly 46 bytes long, or starting with the
     * skipped header, produce no callback.
     */
    private void dealWithOnePackageEcgData2(String hexStr) {
        if (!TextUtils.isEmpty(hexStr)) {
            synchronized (_lockObj) {
                if (channel4Callback != null) {
                    // Packets with this header carry no samples and are dropped before any work.
                    if (hexStr.startsWith("41 3D 2B 00")) return;
                    List<Integer> channel1 = new ArrayList<>();
                    List<Integer> channel2 = new ArrayList<>();
                    List<Integer> channel3 = new ArrayList<>();
                    String[] array = hexStr.split(" ");
                    // Exactly 46 bytes: the 6 leading bytes are skipped and the remaining 40 hold
                    // 20 samples of 2 bytes each.
                    if (array.length == 46) {
                        String[] strs = new String[40];
                        System.arraycopy(array, 6, strs, 0, 40);
                        for (int i = 0; i < 20; i++) {
                            String[] strings = new String[2];
                            System.arraycopy(strs, i * 2, strings, 0, 2);
                            // Samples are little-endian 16-bit signed: bytes "34 12" give 0x1234 =
                            // 4660, and "FF FF" gives 65535, which the short cast turns into -1.
                            String temp2 = strings[1] + strings[0];
                            short value = (short) Integer.parseInt(temp2, 16);
                            // Even sample indexes feed channel1 and odd ones feed channel2, giving
                            // 10 values each, so the index-paired difference loop below always has
                            // matching sizes.
                            if (i % 2 == 0) {
                                channel1.add((int) value);
                            } else {
                                channel2.add((int) value);
                            }
                        }
                        //差值数据
                        for (int i = 0; i < channel1.size(); i++) {
                            int item1 = channel1.get(i);
                            int item2 = channel2.get(i);
                            // Channel 3 is channel2 minus channel1 per index, e.g. 4660 and -1
                            // give -1 - 4660 = -4661.
                            int value = item2 - item1;
                            channel3.add(value);
                        }
                        int[] channel1Arr = new int[channel1.size()];
                        if (channel1.size() > 0) {
                            for (int i = 0, j = channel1.size(); i < j; i++) {
                                channel1Arr[i] = channel1.get(i);
                            }
                        }

                        int[] channel2Arr = new int[channel2.size()];
                        if (channel2.size() > 0) {
                            for (int i = 0, j = channel2.size(); i < j; i++) {
                                channel2Arr[i] = channel2.get(i);
                            }
                        }

                        int[] channel3Arr = new int[channel3.size()];
                        if (channel3.size() > 0) {
                            for (int i = 0, j = channel3.size(); i < j; i++) {
                                channel3Arr[i] = channel3.get(i);
                            }
                        }

                        // Checked again because the setter is not synchronized and may have
                        // cleared the callback while the arrays were built.
                        if (channel4Callback == null) return;
                        channel4Callback.channel1(channel1Arr);
                        channel4Callback.channel2(channel2Arr);
                        channel4Callback.channel3(channel3Arr);
                    }
                }

            }
        }
    }

    private OfflineCallback offlineCallback;

    private Channel4Callback channel4Callback;

    /**
     * Package-private setters. The offline callback also changes how the empty marker on channel 6
     * is routed.
     */
    void setOffCallback(OfflineCallback offlineCallback) {
        this.offlineCallback = offlineCallback;
    }

    void setChannel4Callback(Channel4Callback channel4Callback) {
        this.channel4Callback = channel4Callback;
    }

    /**
     * Must be called before a new listing, or old entries stay in the list passed to the offline
     * callback.
     */
    public void cleanOfflines() {
        offlines.clear();
    }

    /**
     * Entry layout: bytes 0-2 header, 3 type, 4-5 a two-byte field, 6-13 file size, 14-17 creation
     * time, 18 onward the name. A packet shorter than 59 bytes makes an arraycopy throw, and the
     * exception handler drops the entry.
     */
    private void parseOfflineList(byte[] bt) {
        try {
            byte[] num = new byte[3];
            System.arraycopy(bt, 0, num, 0, 3);

            byte[] type = new byte[1];
            System.arraycopy(bt, 3, type, 0, 1);
            int intType = Integer.parseInt(DataUtil.byteArrayToHex(type), 16);
            // Type 0 hands the accumulated list to the callback without adding an entry or
            // clearing the list.
            if (intType == 0) {  //type为00，只返回文件类型
                if (offlineCallback != null) {
                    offlineCallback.getAllOffline(offlines);
                }
                return;
            }


            byte[] sco = new byte[2];
            System.arraycopy(bt, 4, sco, 0, 2);
            BaseDataUtil.parseIntData(sco);

            byte[] fileLength = new byte[8];
            System.arraycopy(bt, 6, fileLength, 0, 8);
            // Eight bytes read by BaseDataUtil.bytesToLong, so their byte order follows that
            // helper.
            long fileSize = BaseDataUtil.bytesToLong(fileLength);

            byte[] date = new byte[4];
            System.arraycopy(bt, 14, date, 0, 4);
            String dataStr = DataUtil.byteArrayToHex(date);
            long createTime = 0;
            String[] dateStrs = dataStr.split(" ");
            if (dateStrs.length == 4) {
                Integer.parseInt(dateStrs[0], 16);
                Integer.parseInt(dateStrs[1], 16);
                Integer.parseInt(dateStrs[2], 16);
                Integer.parseInt(dateStrs[3], 16);
                // Little-endian, so bytes 01 02 03 04 give 0x04030201. It stays 0 if the hex text
                // does not split into four tokens.
                createTime = bytesToIntLittle(date, 0);
            }

            byte[] fileName30 = new byte[30];
            System.arraycopy(bt, 18, fileName30, 0, 30);
            // Both names start at offset 18: fileName takes 30 bytes and fileRealName takes 41,
            // using the platform default charset.
            String fileName = new String(fileName30);

            byte[] fileNameReal = new byte[41];
            System.arraycopy(bt, 18, fileNameReal, 0, 41);
            String fileNameRealStr = new String(fileNameReal);

            OfflineEvent offlineEvent = new OfflineEvent();
            offlineEvent.type = intType;
            offlineEvent.fileName = fileName;
            offlineEvent.fileSize = fileSize;
            offlineEvent.createTime = createTime;
            offlineEvent.fileRealName = fileNameRealStr;
            offlines.add(offlineEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Assembles four bytes starting at offset, lowest byte first, into a signed int. A top byte of
     * 0x80 or more gives a negative result.
     */
    private int bytesToIntLittle(byte[] src, int offset) {
        int value;
        value = (src[offset] & 0xFF)
                | ((src[offset + 1] & 0xFF) << 8)
                | ((src[offset + 2] & 0xFF) << 16)
                | ((src[offset + 3] & 0xFF) << 24);
        return value;
    }


    /**
     * No length check: a packet shorter than 12 bytes throws inside the try, and nothing is posted
     * for it.
     */
    private void dealSynthesizeDataByV6(byte[] bt) {
        try {
            String hexStr = DataUtil.byteArrayToHex(bt);
            String[] s = hexStr.split(" ");
            SynthesizeEntity entity = new SynthesizeEntity();
            entity.hr = Integer.parseInt(s[0], 16);  //心率
            byte[] stepByte = new byte[4];
            System.arraycopy(bt, 1, stepByte, 0, 4);
            short serverSteps = BaseDataUtil.bytesToShort(stepByte);  //总步数
            if (serverSteps != StatusConstants.steps) {  //与上次数据不同（不重复）
                // With no timing baseline, or after a device change, the baseline is set to the
                // new total, so this first packet yields 0 steps.
                if (strideTime == 0 || StatusConstants.isChangerDevice)
                    StatusConstants.steps = serverSteps;
                StatusConstants.isChangerDevice = false;
                // A total below the baseline is treated as a counter restart: the baseline drops
                // to 0 and the whole new total counts as steps.
                if (serverSteps < StatusConstants.steps)
                    StatusConstants.steps = 0;
                int step = serverSteps - StatusConstants.steps;  //现单次步数
                StatusConstants.steps = serverSteps;
                if (strideTime == 0) {  //获取步频起始时间
                    strideTime = System.currentTimeMillis();
                }
                long curTime = System.currentTimeMillis();
                long time = curTime - strideTime;  //现行走时间
                long time1 = time / 1000;  //现行走秒数
                entity.step = step;
                entity.time = (int) time1;
                strideTime = curTime;
                if (time1 != 0) {
                    // Steps per minute, computed in integer arithmetic before rounding: 30 steps
                    // over 15 s give 30*60/15 = 120, while 25 steps over 7 s give 1500/7 = 214. If
                    // under a second has passed, stride keeps its default.
                    entity.stride = Math.round(step * 60 / time1);  //现步频
                }

                lastStride = entity.stride;
                lastStep = step;
                stepIndex = 0;
            } else { // 步数重复上报
                // Trace: the first and second repeats return the last step and stride, the third
                // returns zeros and resets the count, and a fourth repeat returns the now-zero
                // last values.
                stepIndex++;
                if (stepIndex < 3) { // 连续3次重复后显示0步数步频
                    // 返回上次的步数步频
                    entity.step = lastStep;
                    entity.stride = lastStride;
                } else {
                    stepIndex = 0;
                    // 返回0
                    lastStride = 0;
                    lastStep = 0;
                    entity.step = 0;
                    entity.stride = 0;
                }
            }

            // Pairs are combined low byte first by parseIntData, e.g. "2C 01" gives 300.
            entity.breathe = Integer.parseInt(s[5], 16);  //呼吸率
            entity.sdnn = parseIntData(s[6], s[7]);  //SDNN
            entity.pnn50 = parseIntData(s[8], s[9]);  //PNN50
            entity.rmssd = parseIntData(s[10], s[11]);  //RMSSD
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Synthesize, entity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOriginalDataCallback(OriginalDataCallback originalDataCallback) {
        this.originalDataCallback = originalDataCallback;
    }

    /**
     * Each info reply stores its value and queues the next step: hardware, then software, then
     * model, then user info. Queuing again is harmless because a handled step with its flag set
     * does nothing.
     */
    private void parseCharacteristicRead(String mac, BluetoothGattCharacteristic characteristic) {
        String hexStr = DataUtil.byteArrayToHex(characteristic.getValue());
        UUID uuid = characteristic.getUuid();
        if (uuid.equals(BleConstants.READ_SOFTINFO_CHAR_UUID)) {  //软件版本号
            isReadSoftSucc = true;
            setDeviceInfo(hexStr, CMD_SOFT_TYPE);
            cmdHandler.sendEmptyMessage(CMD_MODEL_TYPE);
        } else if (uuid.equals(BleConstants.READ_HARDINFO_CHAR_UUID)) {  //固件版本号(硬件)
            isReadHardwareSucc = true;
            setDeviceInfo(hexStr, CMD_HARD_TYPE);
            cmdHandler.sendEmptyMessage(CMD_SOFT_TYPE);
        } else if (uuid.equals(BleConstants.READ_MODELINFO_CHAR_UUID)) {  //型号
            isReadModelwareSucc = true;
            setDeviceInfo(hexStr, CMD_MODEL_TYPE);
            cmdHandler.sendEmptyMessage(CMD_INFO_TYPE);
        } else if (uuid.equals(BleConstants.READ_BATTERY_CHAR_UUID)) {  //电量
            // Only the first battery reply after a connection opens channels 4 and 6 and posts
            // device info. Replies from the 5-minute timer skip this block.
            if (isFirstLoadBattery) {
                isFirstLoadBattery = false;
                isReadBattery = true;
                BluetoothGatt gatt = mBleService.getBluetoothGatt(mac);
                if (gatt != null) {
                    openOtherChannel(gatt);
                }
                SystemClock.sleep(500);
                BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_DEVICE_INFO, mac);
            }
            // The reply is one byte, so its hex text such as "5A" parses to 90. The device stores
            // the rounded level from getBattery, while the event carries the raw value.
            int battery = Integer.parseInt(hexStr, 16);
            BleMainProxy.BLE_CUR_CONNECT.setBattery(getBattery(battery));
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_BatteryPercent, battery);

        }
    }


    /**
     * Layout for type 1 devices: same channel routing as the V6 parser, but channel 6 always
     * carries the 15-byte combined record.
     */
    private void parseDeviceData(String mac, BluetoothGattCharacteristic characteristic) {
        String hexStr = DataUtil.byteArrayToHex(characteristic.getValue());
        /* 获取UUID，根据UUID确认通道 */
        UUID uuid = characteristic.getUuid();
        if (uuid.equals(BleConstants.DEVICE_CHAR_UUID_4)) {  //通道4
            if (originalDataCallback != null) {
                originalDataCallback.originalData(characteristic.getValue());
            }
        } else if (uuid.equals(BleConstants.DEVICE_CHAR_UUID_6)) {  //通道6
            dealSynthesizeData(characteristic.getValue());
        } else if (uuid.equals(BleConstants.DEVICE_CHAR_UUID_3)) {  //通道3
            parseChannel3Data(hexStr, characteristic.getValue(), mac);
        }
    }

    /**
     * <p> 功能: 解析通道3发送过来的数据
     *
     * @param hexStr 以空格分割的16进制字符串
     * @param val    原始数据
     * @param mac    连接设备的mac
     */
    private void parseChannel3Data(String hexStr, byte[] val, String mac) {
        // Bytes 3 to 6 carry sex, age, height and weight, written into the shared configuration.
        // The age later feeds the heart-rate zone step.
        if (hexStr.startsWith("43 37 2B")) {  //查询用户信息
            BleMainProxy.bleConfiguration.sex = Integer.parseInt(hexStr.split(" ")[3], 16);  //性别
            BleMainProxy.bleConfiguration.userAge = Integer.parseInt(hexStr.split(" ")[4], 16);  //年龄
            BleMainProxy.bleConfiguration.height = Integer.parseInt(hexStr.split(" ")[5], 16);  //身高
            BleMainProxy.bleConfiguration.weight = Integer.parseInt(hexStr.split(" ")[6], 16);  //体重
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Query_User_Info, 1);
        } else if (hexStr.startsWith("43 36 2B")) {
            // Replies ending in this suffix count as success. Only success advances the chain to
            // the zone step, while the bus always gets 1 or 0.
            boolean isOK = hexStr.endsWith(" 4F 4B");
            if (isOK) {
                isSendUserInfoSucc = true;
                cmdHandler.sendEmptyMessage(CMD_ZONE_TYPE);
            }
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Set_User_Info, isOK ? 1 : 0);
        } else if (hexStr.startsWith("43 32 2B")) {  //设置用户ID
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Set_User_Id, hexStr.endsWith(" 4F 4B") ? 1 : 0);
        } else if (hexStr.startsWith("43 33 2B")) {  //查询用户ID
            // The user ID is read by BaseDataUtil.getInt starting at byte 3.
            int id = BaseDataUtil.getInt(val, 3);
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Query_User_Id, id);
        } else if (hexStr.startsWith("43 34 2B")) {  //设置用户名
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Set_User_Name, hexStr.endsWith(" 4F 4B") ? 1 : 0);
        } else if (hexStr.startsWith("43 35 2B")) {  //查询用户名
            if (val.length < 4) return;
            // The length byte is capped by the bytes actually present: a declared 20 with only 12
            // payload bytes copies 12.
            short valLength = (short) Math.min(val[3] & 0xFF, val.length - 4);
            byte[] value = new byte[valLength];
            System.arraycopy(val, 4, value, 0, valLength);
            String name = BaseDataUtil.getStringByUtfBytes(value);
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Query_User_Name, name);
        } else if (hexStr.startsWith("43 38 2B")) {  //配置心率预警信息
            // Any reply with this prefix marks the zone step done, queues the battery step and
            // starts the periodic battery timer.
            isSendUserZoneSucc = true;
            cmdHandler.sendEmptyMessage(CMD_BATTERY_TYPE);
            checkDeviceBatteryTimerTask();
        } else if (hexStr.startsWith("44 32 2B")) {  //配置wifi名
            byte[] b = new byte[val.length - 3];
            System.arraycopy(val, 3, b, 0, b.length);
            // Only a failure is posted here. A successful name write leaves it to the password
            // reply to report.
            if (!hexStr.endsWith("4F 4B")) {
                BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Set_WIFI_INFO, 0);
            }
        } else if (hexStr.startsWith("44 33 2B")) {  //查询wifi名
            if (val.length < 4) return;
            // The name can span two packets. Byte 3 is the total length in the first packet and 0
            // in the continuation, whose bytes land from offset 16 of the buffer.
            short count = (short) (val[3] & 0xFF);
            if (count == 0) {
                if (wifiName != null && wifiName.length > 16) {
                    // Example: a 20-byte name whose first packet brought 16 bytes gets its last 4
                    // bytes copied to 16-19 here, and only then is the full name posted.
                    System.arraycopy(val, 4, wifiName, 16, Math.min(val.length - 4, wifiName.length - 16));
                    String wifiNameStr = BaseDataUtil.getStringByUtfBytes(wifiName);
                    BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Query_WIFI_Name, wifiNameStr);
                }
            } else {
                // The declared length exceeds what arrived, so the buffer is sized to the full
                // length, filled partly, and left for the continuation packet.
                if (count > val.length - 4) {
                    wifiName = new byte[count];
                    System.arraycopy(val, 4, wifiName, 0, val.length - 4);
                } else {
                    wifiName = new byte[count];
                    System.arraycopy(val, 4, wifiName, 0, count);
                    String wifiNameStr = BaseDataUtil.getStringByUtfBytes(wifiName);
                    BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Query_WIFI_Name, wifiNameStr);
                }
            }
        } else if (hexStr.startsWith("44 34 2B")) {  //配置wifi密码
            byte[] b = new byte[val.length - 3];
            System.arraycopy(val, 3, b, 0, b.length);
            // Unlike the name reply, this posts 1 or 0 on the same WiFi-info event, depending on
            // the suffix.
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Set_WIFI_INFO, hexStr.endsWith(" 4F 4B") ? 1 : 0);
        } else if (hexStr.startsWith("44 35 2B")) {  //查询wifi密码
            if (val.length < 4) return;
            // Same two-packet scheme as the WiFi name, using the wifiPassword buffer.
            short count = (short) (val[3] & 0xFF);
            if (count == 0) {
                if (wifiPassword != null && wifiPassword.length > 16) {
                    System.arraycopy(val, 4, wifiPassword, 16, Math.min(val.length - 4, wifiPassword.length - 16));
                    String wifiPasswordStr = BaseDataUtil.getStringByUtfBytes(wifiPassword);
                    BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Query_WIFI_Password, wifiPasswordStr);
                }
            } else {
                if (count > val.length - 4) {
                    wifiPassword = new byte[count];
                    System.arraycopy(val, 4, wifiPassword, 0, val.length - 4);
                } else {
                    wifiPassword = new byte[count];
                    System.arraycopy(val, 4, wifiPassword, 0, count);
                    String wifiPasswordStr = BaseDataUtil.getStringByUtfBytes(wifiPassword);
                    BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Query_WIFI_Password, wifiPasswordStr);
                }
            }
        } else if (hexStr.startsWith("44 36 2B")) {  //设置设备时间
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Set_Device_Time, hexStr.endsWith(" 4F 4B") ? 1 : 0);
        } else if (hexStr.startsWith("44 37 2B")) {  //查询设备时间
            // Year from two bytes via getShortByTwoBytes. The other fields are single signed
            // bytes, so each is in -128 to 127.
            int year = BaseDataUtil.getShortByTwoBytes(val[3], val[4]);
            int month = val[5];
            int day = val[6];
            int hour = val[7];
            int minute = val[8];
            int seconds = val[9];
            int[] time = new int[]{year, month, day, hour, minute, seconds};
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Query_Device_Time, time);
        } else if (hexStr.startsWith("44 38 2B")) {  //配置离线存储开关
            int isOk = hexStr.endsWith(" 4F 4B") ? 1 : 0;
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Set_Offline_Switch, isOk);
        } else if (hexStr.startsWith("44 39 2B")) {  //配置离线存储时间
            int isOk = hexStr.endsWith(" 4F 4B") ? 1 : 0;
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Set_Offline_Time, isOk);
        } else if (hexStr.startsWith("44 3A 2B")) {  //查询详细信息
            // Fields are read at fixed offsets up to byte 19, so the reply must hold at least 20
            // bytes.
            OfflineDetailEntity entity = new OfflineDetailEntity((short) val[3], (short) val[4], (short) val[5]
                    , BaseDataUtil.getInt(val, 6), BaseDataUtil.getShortByTwoBytes(val[10], val[11]), BaseDataUtil.getShortByTwoBytes(val[12], val[13])
                    , BaseDataUtil.getShortByTwoBytes(val[14], val[15]), (short) val[16], (short) val[17], (short) val[18], (short) val[19]);
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Offline_Detail, entity);
        } else if (hexStr.startsWith("44 3B 2B")) {  //查询存储空间
            // Two two-byte values from bytes 3-6 plus one signed byte at 7, posted as a
            // three-element array.
            int[] ints = {BaseDataUtil.bytesToShort(new byte[]{val[3], val[4]})
                    , BaseDataUtil.bytesToShort(new byte[]{val[5], val[6]}), (short) val[7]};
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Offline_Space, ints);
        } else if (hexStr.startsWith("44 3D 2B")) {  //删除文件
            int isOk = hexStr.endsWith(" 4F 4B") ? 1 : 0;
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Clear_Offline_Data, isOk);
        } else if (hexStr.startsWith("41 37 2B 45 52 52")) {  //绑定失败
            bindDeviceFail(mac);
        } else if (hexStr.startsWith("41 37 2B 4F 4B") || hexStr.startsWith("41 37 2B 6F 6B")) {  //绑定成功
            bindDeviceSuccess(mac);
        } else if (hexStr.startsWith("41 3A")) {  //解绑
            // Clearing the current device first makes cmdHandler ignore any queued retries before
            // the disconnect goes out.
            BleMainProxy.BLE_CUR_CONNECT = null;
            disconnect(mac);
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_RELEASE, mac);
        }
    }

    /**
     * <p> 功能: 开启蓝牙定时器定时查询电量
     */
    private void checkDeviceBatteryTimerTask() {
        // The previous timer is cancelled first, so repeated zone replies leave only one battery
        // timer running.
        if (mReadDeviceBatteryTaskUtil != null) {
            mReadDeviceBatteryTaskUtil.cancelTimerTask();
        }
        mReadDeviceBatteryTaskUtil = new TimerTaskUtil();
        // 定时5分钟查询电量
        mReadDeviceBatteryTaskUtil.startTimeRiseTimerTask(5 * 60 * 1000L, new TimerTask() {
            @Override
            public void run() {
                // Reads the battery only while BleMainProxy reports state 4, the same condition
                // cmdHandler requires.
                if (BleMainProxy.getInstance().getState() == 4) {
                    if (!TextUtils.isEmpty(BleMainProxy.BLE_CUR_CONNECT.getMac())) {
                        readCharacteristic(BleMainProxy.BLE_CUR_CONNECT.getMac(), BleConstants.READ_BATTERY_SER_UUID, BleConstants.READ_BATTERY_CHAR_UUID);
                    }
                }
            }
        });
    }

    /**
     * <p> 功能: 绑定失败
     *
     * @param mac 连接设备的mac
     */
    private void bindDeviceFail(String mac) {
        // The bind event carries 2 for failure and 1 for success, plus the device MAC.
        BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Bind, 2, mac);
    }

    /**
     * <p> 功能: 绑定成功
     *
     * @param mac 连接设备的mac
     */
    private void bindDeviceSuccess(String mac) {
        BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Bind, 1, mac);
    }

    /**
     * <p> 功能: 处理综合硬件返回的数据
     *
     * @param val 处理后的数据
     */
    private void dealSynthesizeData(byte[] val) {
        // Exactly 15 bytes are required: heart rate, step total, breathing, three two-byte HRV
        // values, signal and temperature. A repeated step total leaves step and stride at their
        // defaults, without the V6 repeat counting.
        if (val != null && val.length == 15) {
            String hexStr = DataUtil.byteArrayToHex(val);
            String[] s = hexStr.split(" ");
            SynthesizeEntity entity = new SynthesizeEntity();
            entity.hr = Integer.parseInt(s[0], 16);  //心率
            byte[] stepByte = new byte[4];
            System.arraycopy(val, 1, stepByte, 0, 4);
            short serverSteps = BaseDataUtil.bytesToShort(stepByte);  //总步数
            if (serverSteps != StatusConstants.steps) {  //与上次数据不同（不重复）
                if (strideTime == 0 || StatusConstants.isChangerDevice)
                    StatusConstants.steps = serverSteps;
                StatusConstants.isChangerDevice = false;
                if (serverSteps < StatusConstants.steps)
                    StatusConstants.steps = 0;
                int step = serverSteps - StatusConstants.steps;  //现单次步数
                StatusConstants.steps = serverSteps;
                if (strideTime == 0) {  //获取步频起始时间
                    strideTime = System.currentTimeMillis();
                }
                long curTime = System.currentTimeMillis();
                long time = curTime - strideTime;  //现行走时间
                long time1 = time / 1000;  //现行走秒数
                entity.step = step;
                entity.time = (int) time1;
                strideTime = curTime;
                if (time1 != 0) {
                    entity.stride = Math.round(step * 60 / time1);  //现步频
                }
            }
            entity.breathe = Integer.parseInt(s[5], 16);  //呼吸率
            entity.sdnn = parseIntData(s[6], s[7]);  //SDNN
            entity.pnn50 = parseIntData(s[8], s[9]);  //PNN50
            entity.rmssd = parseIntData(s[10], s[11]);  //RMSSD
            entity.singal = Integer.parseInt(s[12], 16);  //信号强度
            entity.temp = parseIntData(s[13], s[14]);  //环境温度
            BleBusPostUtil.postBleDataOnBus(StatusConstants.MsgEventType.msgType_Synthesize, entity);
        }
    }

    /**
     * <p> 功能: 解析两个16进制的数字，并组合为一个十进制数字
     *
     * @param s1 低位字符串
     * @param s2 高位字符串
     * @return 组合后的十进制数字
     */
    private int parseIntData(String s1, String s2) {
        // Combines two hex tokens low byte first: "2C" and "01" give 1*256 + 44 = 300. If either
        // token fails to parse, the exception is caught and 0 is returned.
        int result = 0;
        try {
            int value1 = Integer.parseInt(s1, 16);
            int value2 = Integer.parseInt(s2, 16);
            if (value2 > 0)
                result += value2 * 256;
            result += value1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * <p> 功能: 设置对应信息值
     *
     * @param val 处理后的数据
     * @param key 对应的KEY
     */
    private void setDeviceInfo(String val, int key) {
        // Hex text is turned back into text by convertHexToString2. With no current device, or a
        // key outside the three info types, nothing is stored.
        String opt = BaseDataUtil.convertHexToString2(val);
        BleDevice device = BleMainProxy.BLE_CUR_CONNECT;
        if (device != null) {
            switch (key) {
                case CMD_HARD_TYPE:  //固件版本号
                    device.setHardWareVersion(opt);
                    break;
                case CMD_SOFT_TYPE:  //软件版本号
                    device.setSoftWareVersion(opt);
                    break;
                case CMD_MODEL_TYPE:  //型号
                    device.setModelNumber(opt);
                    break;

            }
        }
    }


    /**
     * Runs on the main looper, so steps requested from worker threads are serialized. Each message
     * reissues one command and reschedules itself until its flag turns true.
     */
    private Handler cmdHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops the step while there is no current device, it has no MAC, or the state is not
            // 4. No retry is queued, so the chain stops until a new message starts it.
            if (BleMainProxy.BLE_CUR_CONNECT == null || TextUtils.isEmpty(BleMainProxy.BLE_CUR_CONNECT.getMac()) || BleMainProxy.getInstance().getState() != 4)
                return;
            String mac = BleMainProxy.BLE_CUR_CONNECT.getMac();
            switch (msg.what) {
                case CMD_HARD_TYPE:   //硬件版本号
                    if (!isReadHardwareSucc) {
                        readCharacteristic(mac, BleConstants.READ_INFO_SER_UUID, BleConstants.READ_HARDINFO_CHAR_UUID);
                        // Retries every 2000 ms. Once the reply sets the flag, the next delivery
                        // does nothing, which ends the loop.
                        cmdHandler.sendEmptyMessageDelayed(msg.what, 2000);
                    }

                    break;
                case CMD_SOFT_TYPE:  //软件版本号
                    if (!isReadSoftSucc) {
                        readCharacteristic(mac, BleConstants.READ_INFO_SER_UUID, BleConstants.READ_SOFTINFO_CHAR_UUID);
                        cmdHandler.sendEmptyMessageDelayed(msg.what, 2000);
                    }

                    break;
                case CMD_MODEL_TYPE:
                    if (!isReadModelwareSucc) {
                        readCharacteristic(mac, BleConstants.READ_INFO_SER_UUID, BleConstants.READ_MODELINFO_CHAR_UUID);
                        cmdHandler.sendEmptyMessageDelayed(msg.what, 2000);
                    }

                    break;
                case CMD_INFO_TYPE:
                    if (!isSendUserInfoSucc) {
                        DeviceCmdUtil.sendUserInfo();
                        cmdHandler.sendEmptyMessageDelayed(msg.what, 2000);
                    }

                    break;

                case CMD_BATTERY_TYPE:
                    if (!isReadBattery) {
                        readCharacteristic(mac, BleConstants.READ_BATTERY_SER_UUID, BleConstants.READ_BATTERY_CHAR_UUID);
                        cmdHandler.sendEmptyMessageDelayed(msg.what, 2000);
                    }
                    break;

                case CMD_ZONE_TYPE:
                    if (!isSendUserZoneSucc) {
                        // Zone limit is 60% of 220 minus age, truncated: age 30 gives 190*0.6 =
                        // 114.
                        int ageLimit = (int) ((220 - BleMainProxy.bleConfiguration.userAge) * 0.6);
                        DeviceCmdUtil.sendHearDateZone(ageLimit);
                        cmdHandler.sendEmptyMessageDelayed(msg.what, 2000);
                    }
                    break;
            }
        }
    };

    /**
     * <p> 功能: 设置服务
     *
     * @param service        服务值
     * @param isDecode       是否解码
     * @param bleCallbackImp 蓝牙连接接口
     */
    void setBleService(IBinder service, boolean isDecode, BleCallbackImp bleCallbackImp) {
        // Must run before connect or send, which do nothing or return false while the service is
        // unset. The callback passed here is what makes this class receive GATT events.
        this.bleCallbackImp = bleCallbackImp;
        mBleService = ((BleService.LocalBinder) service).getService(mBleCallBack);
        mBleService.setDecode(isDecode);
        // Connection attempts time out after 5000 ms and then reach onConnectTimeout.
        mBleService.setConnectTimeout(5000);
        mBleService.initialize();
    }

    /**
     * <p> 功能: 连接设备
     *
     * @param mac           连接设备的mac
     * @param autoReconnect 是否需要重新链接
     */
    void connect(String mac, boolean autoReconnect) {
        // No-op until setBleService has bound the service.
        if (mBleService != null) {
            mBleService.connect(mac, autoReconnect);
        }
    }

    /**
     * <p> 功能: 取消连接
     *
     * @param mac 连接设备的mac
     */
    void disconnect(String mac) {
        if (mBleService != null) {
            mBleService.disconnect(mac);
        }
    }

    /**
     * <p> 功能: 开启某个通道
     *
     * @param mac 连接设备的mac
     */
    private void openAmsuDataChannel(String mac) {
        // Enables channel 3 notifications first, because every command reply in the chain arrives
        // there. Only on success does it wait 500 ms and start with the hardware step.
        try {
            if (enableNotification(mac)) {
                // 延迟后开始读取设备信息
                Thread.sleep(500);
                cmdHandler.sendEmptyMessage(CMD_HARD_TYPE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enables notifications on channels 4 and 6 inside the device service, 500 ms apart. It then
     * asks for high connection priority on Android 8.0 or later and schedules a repeat of that
     * request.
     */
    private boolean openOtherChannel(BluetoothGatt gatt) {
        BluetoothGattService gattService = gatt.getService(BleConstants.DEVICE_CHAR_UUID_1);
        if (gattService != null) {
            List<BluetoothGattCharacteristic> gattCharacteristicList = gattService.getCharacteristics();
            if (gattCharacteristicList != null && gattCharacteristicList.size() > 0) {
                for (BluetoothGattCharacteristic characteristic : gattCharacteristicList) {
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        UUID uuid = characteristic.getUuid();
                        if (BleConstants.DEVICE_CHAR_UUID_4.equals(uuid) || BleConstants.DEVICE_CHAR_UUID_6.equals(uuid)) {
                            openChannel(gatt, characteristic);
                            SystemClock.sleep(500);
                        }
                    }
                }
                // Uses the current device's GATT rather than the passed one, and only while the
                // state is 4.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BleMainProxy.getInstance().getState() == 4) {
                    BluetoothGatt bluetoothGatt = mBleService.getBluetoothGatt(BleMainProxy.BLE_CUR_CONNECT.getMac());
                    if (bluetoothGatt != null) {
                        bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }
                }

                // Starts a 7-second timer that requests high priority again through the same
                // checks.
                timeToModifyBle();

            }
        }
        return false;
    }

    private void timeToModifyBle() {
        // Runs with the same version and state checks as the request above.
        modifyBleTaskUtil = new TimerTaskUtil();
        modifyBleTaskUtil.startTimeRiseTimerTask(7 * 1000L, new TimerTask() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && BleMainProxy.getInstance().getState() == 4) {
                    BluetoothGatt bluetoothGatt = mBleService.getBluetoothGatt(BleMainProxy.BLE_CUR_CONNECT.getMac());
                    if (bluetoothGatt != null) {
                        bluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    }
                }
            }
        });
    }

    private void openChannel(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        // Only when notifications are enabled locally are the descriptors written. Notification
        // takes precedence over indication when the characteristic supports both.
        boolean methodOk = gatt.setCharacteristicNotification(characteristic, true);
        if (methodOk) {
            for (BluetoothGattDescriptor dp : characteristic.getDescriptors()) {
                if (dp != null) {
                    if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                        dp.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    } else if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                        dp.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                    }
                    // The write type is forced to default for the descriptor write and then
                    // restored, so later characteristic writes keep their own type.
                    int originalWriteType = characteristic.getWriteType();
                    characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    gatt.writeDescriptor(dp);
                    characteristic.setWriteType(originalWriteType);
                }
            }
        }
        // Reads the characteristic whether or not enabling succeeded. The result arrives in
        // onCharacteristicRead.
        gatt.readCharacteristic(characteristic);
    }

    /**
     * <p> 功能: 断开连接
     */
    private void disconnect() {
        // Clears the chain flags and cancels both timers, so the next connection starts again from
        // the hardware step and reopens the channels on its first battery read.
        isFirstLoadBattery = true;
        if (mReadDeviceBatteryTaskUtil != null) {
            mReadDeviceBatteryTaskUtil.cancelTimerTask();
        }
        if (modifyBleTaskUtil != null) {
            modifyBleTaskUtil.cancelTimerTask();
        }
        isReadHardwareSucc = false;
        isReadSoftSucc = false;
        isReadModelwareSucc = false;
        isSendUserInfoSucc = false;
        isSendUserZoneSucc = false;
        isReadBattery = false;
    }


    /**
     * Receives raw channel 4 packets unparsed, for either device layout.
     */
    public interface OriginalDataCallback {
        void originalData(byte[] val);
    }

    /**
     * Receives one ECG package as three arrays of 10 values: lead one, lead two, and lead two
     * minus lead one.
     */
    public interface Channel4Callback {
        void channel1(int[] data);

        void channel2(int[] data);

        void channel3(int[] data);
    }

    public interface BleDataChangeListener {
        void onBleDataChange(int[] data);
    }


    /**
     * Receives the shared accumulated list, not a copy.
     */
    public interface OfflineCallback {
        void getAllOffline(List<OfflineEvent> offlines);
    }

    /**
     * <p> 功能: 开启指定UUID
     *
     * @param mac         连接成功后的mac
     * @return 处理结果
     */
    private boolean enableNotification(String mac) {
        //此处处理通道打开
        synchronized (_lockObj) {
            // Looks up channel 3 in the device service and enables its notifications. Returns
            // false if the service is unset.
            BluetoothGatt gatt = mBleService.getBluetoothGatt(mac);
            BluetoothGattCharacteristic characteristic = GattUtil.getGattCharacteristic(gatt, BleConstants.DEVICE_CHAR_UUID_1, BleConstants.DEVICE_CHAR_UUID_3);
            return setCharacteristicNotification(gatt, characteristic, true);
        }
    }

    /**
     * <p> 功能: 设置特征通知
     *
     * @param characteristic 特征
     * @param enabled        是否开启
     */
    private boolean setCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBleService != null) {
            return mBleService.setCharacteristicNotification(gatt, characteristic, enabled);
        }
        return false;
    }

    /**
     * <p> 功能: 读取特征
     *
     * @param serUUID  服务UUID
     * @param charUUID 特征UUID
     */
    private boolean readCharacteristic(String mac, UUID serUUID, UUID charUUID) {
        // Resolves the characteristic from service and characteristic UUIDs on the MAC's GATT. The
        // value arrives later in onCharacteristicRead.
        if (mBleService != null) {
            BluetoothGatt gatt = mBleService.getBluetoothGatt(mac);
            final BluetoothGattCharacteristic characteristic = GattUtil.getGattCharacteristic(gatt, serUUID, charUUID);
            return mBleService.read(gatt, characteristic);
        }
        return false;
    }

    /**
     * <p> 功能: 向设备写入字符串数据
     *
     * @param serUUID  服务UUID
     * @param charUUID 特征UUID
     * @param opt      16进制字符串
     * @return 处理结果
     */
    public boolean send(String mac, UUID serUUID, UUID charUUID, String opt, boolean comm) {
        if (mBleService != null) {
            // The hex string is converted to bytes with DataUtil.hexToByteArray before the same
            // send path as the byte variant. The comm flag is passed through to BleService.
            byte[] output = DataUtil.hexToByteArray(opt);
            BluetoothGatt gatt = mBleService.getBluetoothGatt(mac);
            final BluetoothGattCharacteristic characteristic = GattUtil.getGattCharacteristic(gatt, serUUID, charUUID);
            return mBleService.send(gatt, characteristic, output, comm);
        }
        return false;
    }

    /**
     * <p> 功能: 向设备写入字节数据
     *
     * @param serUUID  服务UUID
     * @param charUUID 特征UUID
     * @param data     字节数据
     * @return 处理结果
     */
    public boolean send(String mac, UUID serUUID, UUID charUUID, byte[] data, boolean comm) {
        // Returns false until setBleService has run. Otherwise it returns BleService.send's
        // result.
        if (mBleService != null) {
            BluetoothGatt gatt = mBleService.getBluetoothGatt(mac);
            final BluetoothGattCharacteristic characteristic = GattUtil.getGattCharacteristic(gatt, serUUID, charUUID);
            return mBleService.send(gatt, characteristic, data, comm);
        }
        return false;
    }

    /**
     * 将电池百分比转换
     */
    private int getBattery(int batValue) {
        // Clamps to 10-100 and rounds other values up to the next ten by their first digit: 47
        // gives 50, 90 gives 100, and 10 or less gives 10.
        if (batValue >= 100) {
            return 100;
        } else if (batValue <= 10) {
            return 10;
        }
        try {
            String s = String.valueOf(batValue);
            int i = Integer.parseInt(s.substring(0, 1));
            i = i + 1;
            String val = i + "0";
            return Integer.parseInt(val);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return batValue;
    }

}
