/*
 * Calls KeepLive.startWork, then runs each service the app asked to start, one at a time, because
 * Robolectric queues started services without running them. Each service that runs starts the
 * next, so the queue yields the three classes in order. The KeepLiveService callback is seen once,
 * as working.
 */
package com.gartaria.live.device

import android.app.Application
import android.content.Context
import com.gartaria.live.utils.keepUtils.KeepLive
import com.gartaria.live.utils.keepUtils.config.KeepLiveService
import com.gartaria.live.utils.keepUtils.service.JobHandlerService
import com.gartaria.live.utils.keepUtils.service.LocalService
import com.gartaria.live.utils.keepUtils.service.RemoteService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class KeepAliveTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /** Runs the service the last startService call named, and returns its class. */
    private fun runNextStartedService(): Class<*> {
        val intent = shadowOf(app).nextStartedService
        val cls = Class.forName(intent.component!!.className)
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(cls as Class<android.app.Service>, intent).create().startCommand(0, 1)
        return cls
    }

    @Test
    fun startWorkRunsTheServicePairAndReportsWorking() {
        val calls = mutableListOf<String>()
        KeepLive.startWork(app, object : KeepLiveService {
            override fun onWorking(context: Context) { calls += "working" }
            override fun onStop(context: Context) { calls += "stop" }
        })
        assertEquals(JobHandlerService::class.java, runNextStartedService())
        assertEquals(LocalService::class.java, runNextStartedService())
        assertEquals(RemoteService::class.java, runNextStartedService())
        // onStop is not called during these starts.
        assertEquals(listOf("working"), calls)
    }
}
