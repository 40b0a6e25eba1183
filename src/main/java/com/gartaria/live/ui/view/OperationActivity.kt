/*
 * Screen that uses the activity_operation layout and takes its title from the operation_guide
 * string once created. It adds no other behaviour to BaseActivity.
 */
package com.gartaria.live.ui.view

import android.os.Bundle
import com.gartaria.live.R
import com.gartaria.live.databinding.ActivityOperationBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.AppViewModel

class OperationActivity : BaseActivity<ActivityOperationBinding, AppViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_operation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val title = getString(R.string.operation_guide)
        setTitleText(title)
    }
}
