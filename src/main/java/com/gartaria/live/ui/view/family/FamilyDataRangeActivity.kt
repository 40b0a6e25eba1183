package com.gartaria.live.ui.view.family

import android.os.Bundle
import com.gartaria.live.adapter.DateRangeAdapter
import com.gartaria.live.bean.entity.family.TimeListEntity
import com.gartaria.live.databinding.ActivityFamilyDataRangeBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.FamilyViewModel
import com.whoyx.health.app.device.R

class FamilyDataRangeActivity : BaseActivity<ActivityFamilyDataRangeBinding, FamilyViewModel>() {
    private var targetId: String? = null
    private var bindId: String? = null
    private var selectValue: String? = null

    private val adapter by lazy {
        DateRangeAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                // only the tapped item stays checked; its value becomes the selection
                data.forEachIndexed { index, timeListEntity ->
                    timeListEntity.checked = index == position
                    if(timeListEntity.checked!!){
                        selectValue = timeListEntity.value
                    }
                }
                notifyDataSetChanged()
            }
            setOnItemChildClickListener { adapter, view, position ->
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.data_range))
        this.dataBinding.rvMain.adapter = adapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_family_data_range
    }

    override fun initData() {
        super.initData()
        targetId = intent.getStringExtra("target_id")
        bindId = intent.getStringExtra("bind_id")
        // Both extras are required: the !! throws if the screen is opened without "target_id" or
        // "bind_id".
        viewModel.loadTimeList(targetId!!, bindId!!)
    }

    override fun initListeners() {
        super.initListeners()
        viewModel.timeList.observe(this, ::updateList)
        // Any emission closes the screen, whether the update reported true, false or null.
        viewModel.bindTimeUpdated.observe(this, ::finishOnResult)
        dataBinding.btnSubmit.setOnClickListener {
            // Submit needs a row to have been tapped first; selectValue stays null until then and
            // the !! throws.
            viewModel.updateBindTime(bindId!!, selectValue!!)
        }
    }

    private fun updateList(list: List<TimeListEntity>?) {
        // A new list replaces the rows but keeps the previous selectValue.
        adapter.setList(list)
    }

    private fun finishOnResult(b: Boolean?) {
        finish()
    }
}
