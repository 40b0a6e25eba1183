/*
 * Wraps the FastBle BleManager to scan for an ECG device, connect to it and stream its data.
 * Service and characteristic UUIDs, zero point and gain are chosen from the connected device's
 * name prefix, "amsu" or "AIECG". startScan fills DeviceConstant.searchDeviceData with MAC
 * addresses, and startConnectDevice records the chosen device through SharedPreferencesUtil.
 * startListenerECG subscribes to heart-rate and ECG notifications, and each ECG packet is parsed
 * for display and also decoded into raw samples. uploadEctData buffers those samples in the
 * object's shared fields until enough samples and recording time build up, then posts them to the
 * server. Every helper reads the first entry of allConnectedDevice.
 */
package com.gartaria.live.utils

import android.bluetooth.BluetoothGatt
import android.os.Handler
import android.os.Looper
import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleScanCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.device.DeviceEcgSaveRequest
import com.gartaria.live.constants.DeviceConstant
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.DeviceApiService
import com.swallowsonny.convertextlibrary.toHexString
import org.greenrobot.eventbus.EventBus

/**
 * As a singleton, the buffering fields below are shared by every caller and last across listen
 * sessions; stopListenerECG does not reset them.
 */
object BleUtils {

    /**
     * The "amsu" prefix is matched case-insensitively by lowercasing the name, and "AIECG" by
     * uppercasing it. An unknown name shows a toast and returns a placeholder UUID, and no
     * connected device returns an empty string. The result is paired with getECGUUID in the ECG
     * notify call.
     */
    private fun getECGServiceUUID() :String{
        val bleDevice = getConnectDevice()
        if(bleDevice != null){
            if(bleDevice.name?.lowercase()?.startsWith("amsu") == true){
                return "6e400001-b5a3-f393-e0a9-e50e24dcca9e"
            }else if(bleDevice.name?.uppercase()?.startsWith("AIECG") == true){
                return "00002DEE-0000-1000-8000-00805f9b34fb"
            }
            else{
                ToastUtil.toast("getECGServiceUUID error")
                return "0-0-0-0-0"
            }
        }
        return ""
    }
    /**
     * Uses the same prefix rules as getECGServiceUUID but returns the ECG characteristic UUID.
     * stopListenerECG removes notify callbacks for both of its values.
     */
    fun getECGUUID() :String{
        val bleDevice = getConnectDevice()
        if(bleDevice != null){
            if(bleDevice.name?.lowercase()?.startsWith("amsu") == true){
                return "6e400004-b5a3-f393-e0a9-e50e24dcca9e"
            }else if(bleDevice.name?.uppercase()?.startsWith("AIECG") == true){
                return "00002D37-0000-1000-8000-00805f9b34fb"
            }
            else{
                ToastUtil.toast("getECGServiceUUID error")
                return "0-0-0-0-0"
            }
        }
        return ""
    }

    /**
     * Zero point sent with each upload: 0 for "amsu" and 1283 for "AIECG". An unknown name also
     * gives 0 after a toast, and so does having no device.
     */
    fun getZeroPoint(): Int {


            val bleDevice = getConnectDevice()
            if(bleDevice != null){
                if(bleDevice.name?.lowercase()?.startsWith("amsu") == true){
                    return 0
                }else if(bleDevice.name?.uppercase()?.startsWith("AIECG") == true){
                    return 1283
                }
                else{
                    ToastUtil.toast("getECGServiceUUID error")
                }
            }
            return 0


    }
    /**
     * Gain sent with each upload: 4096 for "amsu" and 240 for "AIECG". An unknown name or a
     * missing device gives 0.
     */
    fun getGain(): Int {

            val bleDevice = getConnectDevice()
            if(bleDevice != null){
                if(bleDevice.name?.lowercase()?.startsWith("amsu") == true){
                    return 4096
                }else if(bleDevice.name?.uppercase()?.startsWith("AIECG") == true){
                    return 240
                }
                else{
                    ToastUtil.toast("getECGServiceUUID error")
                }
            }
            return 0


}
    /**
     * Scan results reach the caller only as MAC addresses in DeviceConstant.searchDeviceData,
     * which is cleared whenever a scan starts. The callback only signals that the scan has ended,
     * and the list passed to onScanFinished is ignored.
     */
    fun startScan(callback:BleUtilScanCallback){

        BleManager.getInstance().scan(object : BleScanCallback() {
            override fun onScanStarted(success: Boolean) {
                DeviceConstant.searchDeviceData.clear()
            }

            override fun onScanning(result: BleDevice) {
                DeviceConstant.searchDeviceData.add(result.mac)

            }

            override fun onScanFinished(scanResultList: List<BleDevice?>?) {
                callback.onScanEnd()
            }
        })
    }

    /**
     * Returns null when nothing is connected, which makes the device-specific getters fall back to
     * their empty or zero results.
     */
    fun getConnectDevice():BleDevice?{
        if(BleManager.getInstance().allConnectedDevice.size > 0){
            val bleDevice = BleManager.getInstance().allConnectedDevice[0]
            return bleDevice
        }
        return null

    }

    /**
     * When connecting starts, every saved device is re-stored with status 2 and all current links
     * are dropped. On success the new device is saved with status 1, scanning is cancelled, a
     * "connect" EventBus event is posted and the caller is notified. Failure and disconnect do
     * nothing, so the callback never hears of them.
     */
    fun startConnectDevice(address: String?,name:String?, callback: BleConnectCallback){
        BleManager.getInstance().connect(address, object : BleGattCallback() {
            override fun onStartConnect() {
                for (item in SharedPreferencesUtil.getDeviceInfo()) {
                    SharedPreferencesUtil.updateDeviceInfo(item!!.name, item.address!!, 2)

                }
                BleManager.getInstance().disconnectAllDevice();
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException, ) {


            }

            override fun onConnectSuccess(
                bleDevice: BleDevice,
                gatt: BluetoothGatt?,
                status: Int,
            ) {
                EventBus.getDefault().post("connect");
                SharedPreferencesUtil.putDeviceInfo(name?: "",address?: "" ,1);
                BleManager.getInstance().cancelScan();
                ToastUtil.toast("连接成功");
                callback.onSuccess();


            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int,
            ) {
            }


        })

    }
    /**
     * Start of the current upload window. It is formatted as the request's start time and then
     * replaced by the send time on each upload.
     */
    var lastUpdateTimeStamp = System.currentTimeMillis();
    /**
     * Milliseconds of accepted recording since the last upload; it is reset to 0 when a batch is
     * sent.
     */
    var totalRecordTime = 0L;
    /**
     * Time of the last packet seen, whether it was accepted or skipped; 0 means no packet yet.
     */
    var lastRecordTime = 0L;
    /**
     * An upload needs more than uploadCount buffered samples and more than updateTime (60000 ms)
     * of counted time.
     */
    const val uploadCount = 1000;
    const val updateTime = 1000 * 60;
    /**
     * Samples collected since the last upload. They are copied into updateECGData and cleared when
     * a batch is sent.
     */
    var preUpdateECGData = arrayListOf<String>();
    var updateECGData = arrayListOf<String>();

    /**
     * Does nothing unless a device is connected. Both subscriptions use the first connected device
     * and are posted to the main looper: the heart-rate one after 500 ms and the ECG one after
     * 1000 ms. The heart-rate service and characteristic UUIDs are fixed, whatever the device
     * name.
     */
    fun startListenerECG(heartRateCallback:BleCallback?){
        if((BleManager.getInstance().allConnectedDevice?.size ?: 0) > 0){

          val bleDevice =BleManager.getInstance().allConnectedDevice?.get(0)
            val runnable1 = {
                BleManager.getInstance().notify(
                    bleDevice,
                    "6e400001-b5a3-f393-e0a9-e50e24dcca9e",
                    "6e400006-b5a3-f393-e0a9-e50e24dcca9e",
                    object : BleNotifyCallback() {
                        override fun onNotifySuccess() {
                            LogUtil.e("HeartRateUUID onNotifySuccess")

                        }

                        override fun onNotifyFailure(exception: BleException?) {
                            LogUtil.e("HeartRateUUID onNotifyFailure:" + exception.toString())
                            // Retry the heart rate subscription once
                            BleManager.getInstance().notify(
                                bleDevice,
                                "6e400001-b5a3-f393-e0a9-e50e24dcca9e",
                                "6e400006-b5a3-f393-e0a9-e50e24dcca9e",
                                object : BleNotifyCallback() {
                                    override fun onNotifySuccess() {
                                        LogUtil.e("HeartRateUUID onNotifySuccess")

                                    }

                                    override fun onNotifyFailure(exception: BleException?) {
                                        LogUtil.e("HeartRateUUID onNotifyFailure:" + exception.toString())

                                    }

                                    override fun onCharacteristicChanged(data: ByteArray?) {
                                        val resultList = data?.toHexString()?.substring(0,2)
                                        heartRateCallback?.onHeartRateCallback(resultList?.toInt(16).toString())

                                    }
                                }
                            )

                        }

                        override fun onCharacteristicChanged(data: ByteArray?) {
                            // Heart rate is the packet's first byte: its first two hex characters
                            // parsed in base 16, so 0x48 gives "72". A null packet yields the
                            // string "null".
                            val resultList = data?.toHexString()?.substring(0,2)
                            heartRateCallback?.onHeartRateCallback(resultList?.toInt(16).toString())

                        }
                    }
                )


            }


            Handler(Looper.getMainLooper()).postDelayed({
                runnable1.invoke();
            }, 500)
            Handler(Looper.getMainLooper()).postDelayed({
                BleManager.getInstance().notify(
                    bleDevice,
                    getECGServiceUUID(),
                    getECGUUID(),
                    object : BleNotifyCallback() {
                        override fun onNotifySuccess() {
                            LogUtil.e("HeartECGUUID onNotifySuccess")

                        }

                        override fun onNotifyFailure(exception: BleException?) {
                            LogUtil.e("HeartECGUUID onNotifyFailure:" + exception.toString())

                        }

                        override fun onCharacteristicChanged(data: ByteArray?) {
                            // resultList stays empty when the name matches neither prefix. This
                            // AIECG check lowercases both sides.
                            var resultList:List<String> = arrayListOf();
                            if(bleDevice != null){
                                if(bleDevice.name?.lowercase()?.startsWith("amsu") == true){
                                    resultList = HardDeviceUtils.parserECGData(data)
                                }else if(bleDevice.name?.lowercase()?.startsWith("AIECG".lowercase()) == true){
                                    resultList = HardDeviceUtils.parserECGData2(data)
                                }

                            }

                            // Apart from the display parsing, bytes 2 to 19 are read as nine
                            // 16-bit values, pairs 2-3 up to 18-19, through ByteUtil.byte2short.
                            // Each packet must therefore hold at least 20 bytes. These strings are
                            // what gets buffered for upload.
                            val realData = arrayListOf<String>();
                            for (i in 1..9) {
                                realData.add(ByteUtil.byte2short(byteArrayOf(data!![i * 2], data[i * 2+1])).toString())
                            }
                            uploadEctData(realData,heartRateCallback)

                            if(bleDevice?.name?.lowercase()?.startsWith("amsu") == true){
                                heartRateCallback?.onECGDataCallback(resultList)
                            }else{
                                heartRateCallback?.onECGDataCallback(resultList)
                            }
                        }
                    }
                )


            }, 1000
            )


        }

    }

    private fun uploadEctData(realData: List<String>, heartRateCallback: BleCallback?) {

        // Batches containing 1100 or 0 samples are skipped and only reset the record clock
        if(realData.firstOrNull{it == "1100"} != null || realData.firstOrNull{it.toInt() == 0} != null){
            // Moving the clock here means the gap up to a skipped packet is never counted. For
            // example, accepted at 0 ms, skipped at 100 ms and accepted at 150 ms adds only 50 ms.
            lastRecordTime = System.currentTimeMillis()
            return
        }

        val thisTime = System.currentTimeMillis()

        // The first accepted packet, with no earlier packet seen, adds 0 ms.
        if(lastRecordTime == 0L){
            lastRecordTime = thisTime
        }
        totalRecordTime += (thisTime - lastRecordTime)
        lastRecordTime = thisTime

        preUpdateECGData.addAll(realData);
        // Both limits must be passed. At nine samples per packet that takes at least 112 accepted
        // packets (1008 samples), plus more than 60000 ms of counted time; whichever comes later
        // triggers the send.
        if(preUpdateECGData.size > uploadCount  && totalRecordTime > updateTime){
            totalRecordTime = 0
            // The batch moves into updateECGData, so the request gets its own array while
            // preUpdateECGData starts the next batch empty.
            updateECGData.clear();
            updateECGData.addAll(preUpdateECGData);
            preUpdateECGData.clear();
            // The window runs from the previous upload's send time, or from the first use of
            // BleUtils for the first upload, to now.
            val startTimeStr = DateUtil.format(lastUpdateTimeStamp,"yyyy-MM-dd HH:mm:ss")
            lastUpdateTimeStamp = System.currentTimeMillis();
            val endTimeStr = DateUtil.format(lastUpdateTimeStamp,"yyyy-MM-dd HH:mm:ss")

            // Upload start is signalled before the request is queued. Only a successful response
            // reaches onECGUploadCallback, since no failure override is given here.
            heartRateCallback?.onECGUploadStart();

            API.create(DeviceApiService::class.java)
                .saveEcgInfo(DeviceEcgSaveRequest(updateECGData.toList().toTypedArray(),zeroPoint = getZeroPoint(),gain = getGain(),start = startTimeStr,end = endTimeStr))
                .enqueue(object :API.BaseResponseCallback<DeviceEcgAnalysisResultEntity>(){
                    override fun onSuccess(data: DeviceEcgAnalysisResultEntity) {
                        LogUtil.e("心率保存返回值:"+data)
                        heartRateCallback?.onECGUploadCallback(data)

                    }
                })
        }

    }

    /**
     * Removes notify callbacks by characteristic UUID on the first connected device: the
     * heart-rate one and both possible ECG characteristics. Buffered samples and timers are kept.
     */
    fun stopListenerECG() {
        if (BleManager.getInstance().getAllConnectedDevice() != null && BleManager.getInstance()
                .getAllConnectedDevice().size > 0
        ) {
            val bleDevice = BleManager.getInstance().getAllConnectedDevice().get(0)
            BleManager.getInstance().removeNotifyCallback(bleDevice, "6e400006-b5a3-f393-e0a9-e50e24dcca9e")
            BleManager.getInstance().removeNotifyCallback(bleDevice, "6e400004-b5a3-f393-e0a9-e50e24dcca9e")
            BleManager.getInstance().removeNotifyCallback(bleDevice, "00002D37-0000-1000-8000-00805f9b34fb")
        }


    }

    /**
     * Every method has an empty default body, so listeners override only what they need.
     * onHeartRateCallback receives a decimal string, and onECGDataCallback receives the
     * device-specific parsed list.
     */
    interface BleCallback{
        fun onHeartRateCallback(value:String){}
        fun onECGDataCallback(data:List<String>){}
        fun onECGUploadStart(){}
        fun onECGUploadCallback(analysisResult:DeviceEcgAnalysisResultEntity){}
    }
    interface BleConnectCallback{
        fun onSuccess(){}
    }
    interface BleUtilScanCallback{
        fun onScanEnd(){}
    }

}
