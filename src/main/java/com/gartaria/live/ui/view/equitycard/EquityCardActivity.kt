/*
 * Screen with one text field and a submit button, set as its binding's handler. The button is
 * enabled exactly while the field holds text. Calling reload asks the view model to reset
 * settings. When resetResult then emits true, a success dialog appears, and confirming it leaves
 * this screen for the device analysis record screen.
 */
package com.gartaria.live.ui.view.equitycard

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.gartaria.live.databinding.ActivityEquityCardBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisRecordActivity
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.AppSettingViewModel2
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.MessageDialog
import navigation.ActivityNavigator

class EquityCardActivity : BaseActivity<ActivityEquityCardBinding, AppSettingViewModel2>() {

    fun reload() {
        viewModel.resetSettings()
    }

    /**
     * Only an emitted true opens the dialog; false and null are ignored.
     */
    private fun onSuccessResult(ok: Boolean?) {
        if (ok == true) showSuccessDialog()
    }

    fun showSuccessDialog() {
        // Confirm finishes this activity before navigating, so it is gone from the back stack once
        // the record screen opens; cancel does nothing.
        DialogUtil.showNoticeDialog(
            MessageDialog("", "", ""),
            R.layout.dialog_equity_success,
            onOk = {
                finish()
                ActivityNavigator.navigateTo(this, DeviceAnalysisRecordActivity::class.java)
            },
            onCancle = {}
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_equity_card
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("")
        dataBinding.handler = this
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.resetResult.observe(this, ::onSuccessResult)
        dataBinding.etEqCard.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any non-empty text, even a single space, enables submit, and clearing the field
                // disables it again.
                dataBinding.btnSubmit.isEnabled = s.toString().isNotEmpty()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }
}
