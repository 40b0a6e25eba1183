// Draft, not passing yet (2026-12-17, devscreens): BreatheActivity subscribes to the packets and rate in ecgView.post{}, which runs only once
// the view is attached to a window; the screen is not made visible in tests (a shown trace asks for frames forever), so tvResp stays "--".
// Runs inside DeviceToolsJobsTest (src/test) with its helpers.
    @Test
    fun breathingPageShowsTheRespirationRate() {
        connect()
        val page = open(Intent(), BreatheActivity::class.java)
        assertEquals("--", page.dataBinding.tvResp.text.toString())
        settle { EcgManager.dispatchBmp("18"); page.dataBinding.tvResp.text.toString().takeIf { it == "18" } }
    }


// Draft, not passing yet (2026-12-17, devscreens): connectNfcDevice(band name) (BaseActivity, what a read NDEF text calls) did not
// connect the band within 10 s (EcgManager.connectByNfc -> scanAndConnect by the name's SN); not traced yet.
    @Test
    fun nfcTagTextConnectsTheBand() {
        val page = open(Intent(), LocalDeviceActivity::class.java)
        page.connectNfcDevice(rule.band.name)
        settle { WhSdkBridge.isConnectedTo(rule.band.mac).takeIf { it } }
    }

