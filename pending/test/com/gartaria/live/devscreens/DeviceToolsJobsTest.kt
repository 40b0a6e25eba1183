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

