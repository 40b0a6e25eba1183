package com.gartaria.live.repository.api

import com.gartaria.live.repository.download.DownloadListener
import com.gartaria.live.utils.DownloadUtil
import com.gartaria.live.utils.FileDownloader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** FILE-DOWNLOAD: the firmware the OTA check offers is written to storage with its progress. */
@RunWith(RobolectricTestRunner::class)
class FirmwareDownloadTest {
    private val server = backend

    @Test
    fun theOfferedFirmwareIsWrittenWholeReportingItsProgress() {
        logIn("13800000061")
        server.loadFirmware("13", "1.3.0", ByteArray(10240) { it.toByte() })
        val ota = API.create(OTAApiService::class.java).otaDownload().send().data!!
        val path = DownloadUtil.createFile("WHJK", ota.firmwareName)
        val done = CountDownLatch(1)
        DownloadUtil.download(ota.baseUrl, ota.downloadUrl, path, object : DownloadListener {
            override fun onStart() {}
            override fun onProgress(url: String?, progress: Int) { lastProgress = progress }
            override fun onFinish(filePath: String?) { done.countDown() }
            override fun onFail(errorInfo: String?) { done.countDown() }
            override fun cancel() {}
        })
        done.await(10, TimeUnit.SECONDS)
        assertEquals(100, lastProgress)
        assertEquals(10240L, File(path).length())
    }

    @Test
    fun aFirmwareFileTheServerLacksEndsTheDownloadAsFailed() {
        logIn("13800000062")
        server.loadFirmware("13", "1.3.0", ByteArray(10240) { it.toByte() })
        val ota = API.create(OTAApiService::class.java).otaDownload().send().data!!
        val failed = CountDownLatch(1)
        FileDownloader.download(ota.baseUrl, "firmware/missing.zip", FileDownloader.getDownloadPath("WHJK", "missing.zip"), object : DownloadListener {
            override fun onStart() {}
            override fun onProgress(url: String?, progress: Int) {}
            override fun onFinish(filePath: String?) {}
            override fun onFail(errorInfo: String?) { failed.countDown() }
            override fun cancel() {}
        })
        // the OTA dialog waits on onFail to close
        assertTrue(failed.await(10, TimeUnit.SECONDS))
    }

    private var lastProgress = 0
}
