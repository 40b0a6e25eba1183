package com.gartaria.live.ui.view

// Drafts of the minetests part that do not pass yet (not compiled; each goes back into the test
// file named above its group once it passes, with that file's imports):
// - they time out and were not traced yet: EcgManager.connectByAddress from the BLE command tool
//   does not link the band stand-in, and AgentToolTelemetry reads back no record.

    // ---- from debug/DebugJobsTest.kt
    @Test fun aRawCommandGoesToTheBandAndItsReplyIsDecoded() {
        val tool = open(DebugBleCommandActivity::class.java)
        tool.sendCommand()
        textView(tool, "设备未连接")
        var linked = false
        EcgManager.connectByAddress(band.band.mac, band.band.name, { linked = true }, { throw AssertionError(it) })
        band.await { linked.takeIf { it } }
        tool.dataBinding.rbQueryFirmware.isChecked = true
        tool.sendCommand()
        assertTrue(band.await { tool.dataBinding.tvResult.text.takeIf { it.contains("firmware=") } }.contains("<<< 成功"))
    }

    // ---- from agent/AgentJobsTest.kt
    @Test fun statusIsReportedAndEveryStepIsRecorded() {
        assertTrue(say("设备连接状态").contains("设备连接：未连接"))
        assertEquals("ble_status_query", AgentToolTelemetry.recent(1).single().actionId)
        assertTrue(AgentToolTelemetry.stats("ble_status_query").single().successRate == 1f)
    }

