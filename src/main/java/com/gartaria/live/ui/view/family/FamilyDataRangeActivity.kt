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
            // Submit needs a selected row; selectValue stays null until a row is tapped or a loaded
            // list arrives with a checked row, and until then the tap does nothing.
            viewModel.updateBindTime(bindId!!, selectValue ?: return@setOnClickListener)
        }
    }

    private fun updateList(list: List<TimeListEntity>?) {
        // A new list replaces the rows; a row it already checks becomes selectValue, otherwise the
        // previous selectValue is kept.
        adapter.setList(list)
        list?.firstOrNull { it.checked == true }?.let { selectValue = it.value }
    }

    private fun finishOnResult(b: Boolean?) {
        finish()
    }
}
