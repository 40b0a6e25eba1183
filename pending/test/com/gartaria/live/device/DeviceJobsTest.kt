// Drafts that do not pass yet (the passing DeviceJobsTest is in src/test/java); they belong in that
// class once they do. Seen failing (2026-12-17, apitests): the unshipped band is not saved with
// flag 2 (DevicePrefs empty after dis_connect); no heart rate reaches EcgStateListener within 20 s;
// offline sync uploads nothing within 60 s; SOS and fall toasts come only now and then (timing
// against the band stand-in's frames; the band is switched to respiration mode on connect).

    @Test
    fun unshippedBandIsSavedAsUnusableAndDisconnected() {
        server.unshippedBand(sn)
        EcgManager.connectByAddress(rule.band.mac, rule.band.name, {}, { throw AssertionError(it) })
        rule.await { events.takeIf { "dis_connect" in it } }
        assertEquals(2, DevicePrefs.getDevices2().first()!!.autoConnect)
        assertTrue(!WhSdkBridge.isConnected())
    }

    @Test
    fun liveSamplesReachTheWaveformAndTheHeartRate() {
        val packets = CopyOnWriteArrayList<EcgPacketBean>()
        val rates = CopyOnWriteArrayList<String>()
        EcgDispatcher.subscribe(object : EcgSubscriber { override fun onPacket(packet: EcgPacketBean) { packets += packet } })
        EcgManager.addStateListener(object : EcgManager.EcgStateListener { override fun onHeartRate(heartRate: String) { rates += heartRate } })
        connect()
        rule.await { packets.takeIf { it.size >= 10 } }
        assertTrue(packets.all { it.pointBeans.size in 1..10 })
        assertTrue(rule.await(20_000) { rates.lastOrNull()?.toIntOrNull()?.takeIf { it in 40..200 } } > 0)
    }

    @Test
    fun offlineSyncPullsWhatTheBandStoredAndUploadsIt() {
        SharedPrefs.putBoolean("ecg_ble_silent_auto_sync_next", true)
        connect()
        rule.await { EcgManager.getDeviceInfo().sn.takeIf { it == sn } }
        WhSdkBridge.disconnect(ignoreSyncState = true)
        rule.await { events.takeIf { "dis_connect" in it } }
        rule.band.wear(15_100)
        connect()
        // SN 2 s after the link, probe 2.6 s later, then the silent sync and its uploads.
        idle(5_000)
        rule.await(60_000) {
            API.createService(DeviceApiService::class.java).fetchECGRecord(mapOf("page" to "1", "size" to "10"))
                .execute().body()?.data?.takeIf { it.total > 0 }
        }
        rule.await { EcgManager.isSyncRunning().takeIf { !it } }
    }

    @Test
    fun sosAndFallAreReportedWithTheLocation() {
        connect()
        rule.band.pressSos()
        assertEquals(rule.app.getString(R.string.sos_report_success), rule.await { ShadowToast.getTextOfLatestToast() })
        rule.band.fall()
        rule.await(30_000) { ShadowToast.getTextOfLatestToast().takeIf { it == rule.app.getString(R.string.fall_report_success) } }
    }
