package com.gartaria.live.testhost

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import server.BackendStandIn

/**
 * The test host's side of the phone, before Robolectric creates the app (tests and the start
 * command): the VM calls itself Dalvik as Android's does, so Retrofit hands its answers to the main
 * thread; the back-end stand-in is up, so AppUrls (read once, at the app's start) points at it.
 */
class PhoneSetup : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        System.setProperty("java.vm.name", "Dalvik")
        BackendStandIn.shared()
    }
}
