/*
 * Hosts the diet screens. A category bar switches the navigation host between three destinations:
 * analysis, plan and record. A header date picker calls viewModel.fetchDietForDay for the chosen
 * date. The DietAnalysisAddHandler kept in adapter is the add-record dialog. showAddDialog sets
 * its time slot, image-pick callback and submit callback, then shows it. Activity results and
 * permission results are forwarded both to that handler and to the ImagePicker singleton.
 * recordDate links date changes to dialog submissions.
 */
package com.gartaria.live.ui.view.home.diet

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.navigation.Navigation
import com.github.gzuliyujiang.imagepicker.ImagePicker
import com.github.gzuliyujiang.imagepicker.PickCallback
import com.gartaria.live.databinding.ActivityHomepageDietLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.view.CateGoryView
import com.gartaria.live.view.DietAnalysisAddHandler
import com.gartaria.live.view.DietPlanHeaderView
import com.gartaria.live.view.date.DatePickerView
import com.whoyx.health.app.device.R
import app.diet2.DietViewModel

class DietActivity : BaseActivity<ActivityHomepageDietLayoutBinding, DietViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_homepage_diet_layout

    /**
     * The handler is created only in onCreate and cannot be replaced from outside; before onCreate
     * it is null, so every use goes through a safe call.
     */
    var adapter: DietAnalysisAddHandler? = null
        private set

    /**
     * Holds the last date string reported by the date listener and stays null until the first
     * change. It is attached to each submitted record and used to refetch after a successful add.
     */
    var recordDate: String? = null

    companion object {
        /**
         * The position is read back in onCreate as the initially selected category index.
         */
        fun createIntent(context: Context, position: Int): Intent {
            return Intent(context, DietActivity::class.java).apply {
                putExtra("INTENT_POSITION", position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleText("膳食方案")
        dataBinding.setHandler(this)

        adapter = DietAnalysisAddHandler(this)

        val headerView = DietPlanHeaderView(this).apply {
            // This callback only fetches; unlike the listener registered below, it does not update
            // recordDate.
            dateChangeCallback = { day ->
                viewModel.fetchDietForDay(day)
            }
        }
        setTitle(headerView)

        headerView.setDateChangeListener(object : DatePickerView.DateChangeListener {
            override fun onDateChanged(type: Int, value: String, apiDate: String?) {
                recordDate = value
                viewModel.fetchDietForDay(value)
            }
        })
        // Selecting a category switches the base screen to its content state and then navigates to
        // the matching destination.
        dataBinding.cgvTitle.setOnCategoryListener(object : CateGoryView.CategoryListener {
            override fun onCategorySelected(index: Int) {
                showContent()
                navigateToTab(index)
            }
        })

        // Categories are requested once here; every list the LiveData later emits is handed to the
        // dialog handler.
        viewModel.fetchDietCategories()

        viewModel.categoryListLiveData.observe(this) { list ->
            adapter?.setCategories(list)
        }

        // Falls back to index 0 when the intent carries no position.
        val position = intent.getIntExtra("INTENT_POSITION", 0)
        dataBinding.cgvTitle.setSelect(position)
    }

    fun navigateToTab(index: Int) {
        val navController = Navigation.findNavController(this, R.id.fg_nav_fragment)
        // Indexes other than 0, 1 and 2 leave the current destination unchanged.
        when (index) {
            0 -> navController.navigate(R.id.dietAnalysisFragment)
            1 -> navController.navigate(R.id.dietPlanFragment)
            2 -> navController.navigate(R.id.dietRecordFragment)
        }
    }

    fun showAddDialog(position: Int) {
        // The time slot, pick callback and OK callback are reassigned on every call, so only the
        // latest setup is active when the dialog is shown.
        adapter?.setTimeSlot(position)
        adapter?.pickCallback = (object : PickCallback() {
            override fun onPickImage(uri: Uri?) {
                super.onPickImage(uri)
                // A null uri from the picker is ignored.
                uri?.let {
                    adapter?.addImage(it)
                }
            }

            override fun onPermissionDenied(permissions: Array<String>?, message: String?) {
                super.onPermissionDenied(permissions, message)
                ToastUtils.showMessage(message!!)
            }
        })
        adapter?.setOnOkCallback { it ->
            it.recordDate = recordDate
            // On success the dialog closes and the day's diet is refetched. On failure, submit is
            // re-enabled so the user can try again.
            viewModel.addDietRecord(it, {
                adapter?.dismiss()
                viewModel.fetchDietForDay( recordDate!!)
            }, { adapter?.enableSubmit()})
        }
        adapter?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker is given the result first, before the request codes handled here are checked.
        ImagePicker.getInstance().onActivityResult(this, requestCode, resultCode, data)
        // Code 100 returns remark text under "resultKey"; a missing value becomes an empty string.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                val resultKey = data?.getStringExtra("resultKey") ?: ""
                adapter?.setRemark(resultKey)
            }
        } else if (requestCode == 500) {
            // Code 500 returns an int under "resultSelect", defaulting to 0, which is passed to
            // openPickerWithPermission.
            if (resultCode == Activity.RESULT_OK) {
                val resultKey = data?.getIntExtra("resultSelect", 0) ?: 0
                Log.d("resultSelect", "onActivityResult: $resultKey")
                adapter?.openPickerWithPermission(resultKey)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both the dialog handler and the ImagePicker receive every permission result.
        adapter?.handlePermissionsResult(requestCode, permissions, grantResults)
        ImagePicker.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults,)
    }
}
