/*
 * Hosts the medication record screens. Choosing a tab moves the fg_nav_fragment navigation host to
 * either the daily or the monthly record fragment.
 */
package com.gartaria.live.ui.view.home.medication

import android.os.Bundle
import androidx.navigation.Navigation
import com.gartaria.live.databinding.ActivityBasicTableFragmentBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.view.CateGoryView
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

class MedicationRecordActivity : BaseActivity<ActivityBasicTableFragmentBinding,BaseViewModel>() {
    private val tabTitles = arrayListOf("日记录", "月记录")
    override fun getLayoutId(): Int {
        return R.layout.activity_basic_table_fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.medication_records))
        // The controller is looked up again on each selection from the host view inside this
        // activity's layout.
        dataBinding.cvTab.setOnCategoryListener(object : CateGoryView.CategoryListener {
            override fun onCategorySelected(position: Int) {
                val navController = Navigation.findNavController(
                    this@MedicationRecordActivity,
                    R.id.fg_nav_fragment
                )
                // Position 0 opens the daily records. Any other position opens the monthly
                // records.
                if (position == 0) {
                    navController.navigate(R.id.fragment_medication_record_day)
                } else {
                    navController.navigate(R.id.fragment_medication_record_month)
                }
            }
        })
    }

}
