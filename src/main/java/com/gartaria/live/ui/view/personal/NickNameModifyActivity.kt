/*
 * Screen for editing the user's nickname: it pre-fills the text field from the INTENT_NICK_NAME
 * extra and binds itself as the layout's handler. saveNickName passes the typed text to
 * UserViewModel and closes the screen from the view model's callback.
 */
package com.gartaria.live.ui.view.personal

import android.os.Bundle

import com.gartaria.live.databinding.ActivityNicknameModifyBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.UserViewModel
import com.whoyx.health.app.device.R

class NickNameModifyActivity : BaseActivity<ActivityNicknameModifyBinding, UserViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_nickname_modify
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.set_nickname))
        dataBinding.handler = this

        // A missing extra gives null, which leaves the field empty.
        dataBinding.etName.setText(intent.getStringExtra(INTENT_NICK_NAME))

    } 
    
    fun saveNickName() { 
        // finish runs only when updateNickName invokes this lambda, so otherwise the screen stays
        // open.
        viewModel.updateNickName(dataBinding.etName.text.toString()){
            finish()
        }

    }
    companion object {

        /**
         * Callers must put the current nickname under this key.
         */
        const val  INTENT_NICK_NAME ="INTENT_NICK_NAME"

    }
}
