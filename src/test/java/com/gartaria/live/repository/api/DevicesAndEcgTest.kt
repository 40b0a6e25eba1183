package com.gartaria.live.repository.api

import com.gartaria.live.bean.entity.homepage.DeviceEntity
import com.gartaria.live.bean.entity.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Bands bound to the account, and the ECG records uploaded from them. */
@RunWith(RobolectricTestRunner::class)
class DevicesAndEcgTest {
    private val server = backend
    private val devices = API.create(DeviceApiService::class.java)

    @Test
    fun aLinkedBandIsListedWithTheBatteryItLastReported() {
        val user = logIn("13800000041")
        val band = DeviceEntity(snNo = "WH00000000041", deviceName = "WH_ECG:00000000041")
        devices.connectDevice(band.toRequestBody()).send()
        devices.devicePower(DeviceEntity(sn = "WH00000000041", batterylevel = "80").toRequestBody()).send()
        val health = API.create(HealthInfoApiService::class.java)
        assertEquals(listOf("WH_ECG:00000000041" to "80"), health.getDeviceList(user.unionId!!).send().data!!.map { it.deviceName to it.power })
        devices.disconnectDevice(band.copy(deviceBatter = "57%", useStatus = 1).toRequestBody()).send()
        assertEquals(listOf("WH_ECG:00000000041" to "57"), health.getDeviceList(user.unionId!!).send().data!!.map { it.deviceName to it.power })
    }

    @Test
    fun anUploadedEcgIsPagedAndAnalysedUnderItsId() {
        logIn("13800000042")
        val saved = devices.saveEcgInfo(mapOf("startTime" to "2024-03-01 08:00:00", "endTime" to "2024-03-01 08:00:30",
            "snNo" to "WH00000000042", "sampleRate" to 250).toRequestBody()).send().data!!
        val page = devices.fetchECGRecord(mapOf("page" to "1", "size" to "10")).send().data!!
        assertEquals(listOf(saved.ecgDataId), page.list.map { it.ecgId })
        assertEquals("2024-03-01 08:00:30", devices.fetchEcgAnalysis(saved.ecgDataId).send().data!!.endTime)
    }
}
