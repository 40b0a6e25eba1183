/*
 * Lists family requests loaded by FamilyViewModel and lets the user submit one from its row
 * button. The tapped row's phone and unionId are stored in fields, and its id is sent through
 * updateBindStatus. A later statusUpdated value then opens a dialog showing the masked phone.
 * Confirming that dialog posts a close event and opens DeviceAnalysisRecordActivity with the
 * stored phone and unionId.
 */
package com.gartaria.live.ui.view.family

import android.os.Bundle
import app.diet.MessageEvent
import navigation.ActivityNavigator
import com.gartaria.live.adapter.FamilyRequestAdapter
import com.gartaria.live.adapter.NoDataRecordAdapterView
import com.gartaria.live.bean.entity.family.FamilyItemEntity
import com.gartaria.live.databinding.ActivityFamilyMessageBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisRecordActivity
import com.gartaria.live.utils.PhoneMasker
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.FamilyViewModel
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.MessageDialog
import org.greenrobot.eventbus.EventBus

class FamilyMessageActivity : BaseActivity<ActivityFamilyMessageBinding, FamilyViewModel>() {
    /**
     * These hold the row whose submit button was tapped last. A second tap before the status
     * result arrives replaces them, so the dialog shows the newer row.
     */
    var phone: String = ""
    var unionId = ""
    private val adapter by lazy {
        FamilyRequestAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
            }
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.submit_family -> {
                        // The fields are set before the request is sent, so the dialog built from
                        // its result already sees this row.
                        phone = this.data[position].phone.toString()
                        unionId = this.data[position].unionId.toString()
                        viewModel.updateBindStatus(1, this.data[position].id)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText("消息")
        this.dataBinding.rvFamilyMessage.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_message
    }

    override fun initData() {
        super.initData()
        viewModel.loadFamilyItems()
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.familyItems.observe(this, ::updateList)
        viewModel.statusUpdated.observe(this, ::showSubmitDialog)
    }

    private fun updateList(list: List<FamilyItemEntity>?) {
        adapter.setList(list)
        // A null or empty list shows the placeholder view. A later non-empty list removes it, so a
        // refresh never leaves the placeholder above real rows.
        if (list.isNullOrEmpty()) {
            adapter.setEmptyView(NoDataRecordAdapterView(this))
        } else {
            adapter.removeEmptyView()
        }
    }

    private fun showSubmitDialog(b: Boolean?) {
        // Only a true result opens the dialog; false or null is ignored.
        if (b == true) {
            DialogUtil.showPhoneDialog(
                MessageDialog("", "", ""),
                R.layout.dialog_submit_family,
                PhoneMasker.maskPhone(phone),
                {
                    // asks listening activities to close before opening the records screen
                    EventBus.getDefault().post(MessageEvent("finnish_activity", "finnish_activity"))
                    // The records screen receives the stored phone and unionId under these two
                    // keys.
                    val bundle = Bundle()
                    bundle.putString("jump_history_headlt_key", phone)
                    bundle.putString("jump_history_headlt_key_unionid", unionId)
                    ActivityNavigator.navigate(
                        activity = this,
                        clazz = DeviceAnalysisRecordActivity::class.java,
                        bundle = bundle
                    )
                },
                {

                }
            )
        }
    }

}
