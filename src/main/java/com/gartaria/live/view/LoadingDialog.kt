/*
 * Shows a progress dialog in LoadingDialogStyle. Its content is replaced by the
 * view_progress_dialog layout. Its window background and pixel format are set to transparent, so
 * only that layout shows.
 */
package com.gartaria.live.view

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.whoyx.health.app.device.R

class LoadingDialog(context: Context) : ProgressDialog(context, R.style.LoadingDialogStyle) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val dialogView = layoutInflater.inflate(
            R.layout.view_progress_dialog, null, false
        )
        setContentView(dialogView)
        // The dialog window exists once super.onCreate has run, so the !! holds here.
        val dialogWindow = window!!
        val lp = dialogWindow.attributes
        lp.format = PixelFormat.TRANSPARENT
        val backgroundDrawable = ColorDrawable(Color.TRANSPARENT)
        dialogWindow.setBackgroundDrawable(backgroundDrawable)
        // The changed attributes are assigned back so the window applies the transparent format.
        dialogWindow.attributes = lp
    }
}
