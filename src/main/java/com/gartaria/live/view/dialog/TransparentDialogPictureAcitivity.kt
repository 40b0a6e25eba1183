/*
 * Hosts a two-entry photo-source list dialog in a header-less activity, hands the chosen index
 * back as the activity result, and then closes itself.
 */
package com.gartaria.live.view.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gartaria.live.databinding.ActivityTransparentDialogPictureAcitivityBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R
import app.diet2.DietViewModel

/**
 * 透明的dialog
 */
class TransparentDialogPictureAcitivity:BaseActivity<ActivityTransparentDialogPictureAcitivityBinding, DietViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_transparent_dialog_picture_acitivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader()
        DialogUtil.showListDialog(getString(R.string.add_photo), listOf(
            getString(R.string.take_photo),
            getString(R.string.choose_from_album)
        ), {
            // The extra holds the list index passed by the dialog, so 0 is the take-photo entry
            // and 1 is the album entry.
            val i = Intent().apply {
                putExtra("resultSelect",it)
            }
            setResult(Activity.RESULT_OK,i)
            finish()
        }, {
            // Dismissing finishes without calling setResult.
            finish()
        })
    }

}
