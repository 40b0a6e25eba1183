// Draft, not passing yet (2026-12-17, devscreens2): with DeviceAnalysisActivity opened shown (open(..., shown = true), frames
// paused) after the band connects, its EcgView is attached but not shown: width 0, height 0, isShown false, pendingQueue empty,
// so onFrameTick drops the packets (no buffer slots) and isNewlyWritten stays false for 4 s+10 s. Which ancestor hides the ECG
// section: the CardView module_ecg_section (root module_ecg_section_root) is GONE in the live state; its visibility is set
// through analysis/report/SectionViews (SectionKind.ECG_SECTION), the report-layout sections (SectionVisibilityBuilder sets it visible); a report stored on the server
// before opening (storedReport(report)) did not show it either; not traced further yet. Replaces the first lines of liveEcgDrawsTheStreamedSamplesAndShowsTheHeartRate.
        val page = open(Intent(), DeviceAnalysisActivity::class.java, shown = true)
        assertTrue(page.title.contains(rule.app.getString(R.string.Under_care)))
        val views = DeviceAnalysisViews(page.dataBinding)
        settle { (0 until 4_000).any { views.ecgView.isNewlyWritten(it) }.takeIf { it } }
