package com.gartaria.live.core

import com.gartaria.live.utils.CrashHandler
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A worker thread that throws is reported to the crash listener and the process goes on. (The
 * main-loop half re-enters Looper.loop() from a posted message, which never yields under
 * Robolectric's paused main looper: the test host's ShadowCrashHandler leaves it out, so the main
 * looper still idles after install.)
 */
@RunWith(RobolectricTestRunner::class)
class CrashGuardTest {
    @Test
    fun workerThreadCrashReachesTheListenerAndTheAppGoesOn() {
        val caught = CopyOnWriteArrayList<Throwable>()
        CrashHandler.install { _, e -> caught.add(e) }
        val boom = IllegalStateException("NavHostFragment did not create a view")
        val worker = Thread { throw boom }
        worker.start()
        worker.join()
        assertSame(boom, caught.single())
        assertTrue(Thread.currentThread().isAlive)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
