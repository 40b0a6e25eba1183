package com.gartaria.live.ui.view.pdf

import android.os.Bundle
import android.view.View
import com.gartaria.live.databinding.ActivityRealTimePdfactivityBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.ViewModelStub
import com.whoyx.health.app.device.R
import java.io.File

/**
 * Shows a PDF made on the phone (extra "INTENT_RECORD_URL", the file's path); the empty view
 * stays while there is no such file.
 */
class RealTimePDFActivity : BaseActivity<ActivityRealTimePdfactivityBinding, ViewModelStub>() {

    override fun getLayoutId(): Int = R.layout.activity_real_time_pdfactivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding.setHandler(this)
        val file = File(intent.getStringExtra("INTENT_RECORD_URL").orEmpty())
        if (!file.isFile) return
        dataBinding.pdfView.fromFile(file).load()
        dataBinding.llEmpty.visibility = View.GONE
    }
}
