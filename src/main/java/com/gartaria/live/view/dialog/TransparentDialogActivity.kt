/*
 * Hosts a text-input dialog for a remark in a header-less activity, returns the confirmed text to
 * the caller as the activity result, and finishes on both confirm and cancel.
 */
package com.gartaria.live.view.dialog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gartaria.live.databinding.ActivityTransparentDialogBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.DialogUtil
import com.whoyx.health.app.device.R
import app.diet2.DietViewModel

class TransparentDialogActivity : BaseActivity<ActivityTransparentDialogBinding, DietViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_transparent_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader()
        // A missing extra or a missing bundle falls back to an empty prefill.
        val remark = intent.extras?.getString("remark") ?: ""
        DialogUtil.showTextInputDialog(
            "添加备注", "", "", "确定",remark,
            {
                val i = Intent().apply {
                    putExtra("resultKey",it)
                }
                // Only the confirm path sets RESULT_OK; the cancel path finishes without a result.
                setResult(Activity.RESULT_OK,i)
                finish()
            }, {
                finish()
            })
    }

}
