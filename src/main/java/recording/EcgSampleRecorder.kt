package recording

import com.gartaria.live.ecg.sdkbridge.WhSdkBridge

/**
 * Whether realtime samples are recorded into ECG records: while a band is connected, every
 * accepted sample is batched for upload.
 */
object EcgSampleRecorder {
    fun isRecording(): Boolean = WhSdkBridge.isConnected()
}
