/*
 * Shows the exercise plan screen, with a category selector, a plan image area and a list of
 * today's exercise records. Picking a category asks the view model for that plan, and the
 * motionPlan observer then rebuilds the image group. The motionList observer fills the record
 * list. The layout's handler is this activity, so it can call openDetail and openRecord. onResume
 * refetches today's records, so returning from the detail or record screens shows fresh data.
 */
package com.gartaria.live.ui.view.home.motion

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import navigation.ActivityNavigator
import com.gartaria.live.adapter.MotionRecordAdapter
import com.gartaria.live.bean.entity.ImageEntity
import com.gartaria.live.databinding.ActivityMotionBinding
import com.gartaria.live.databinding.ItemMotionPlanImageBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.view.CateGoryView
import com.gartaria.live.view.MotionPlanView
import com.gartaria.live.viewmodel.MotionViewModel
import com.whoyx.health.app.device.R

class MotionActivity: BaseActivity<ActivityMotionBinding, MotionViewModel>() {

    /**
     * Tapping an item opens the detail screen with that entity as an intent extra, so the detail
     * screen opens in view mode. The child-click listener does nothing.
     */
    private val adapter by lazy {
        MotionRecordAdapter().apply {
            setOnItemClickListener { _, _, position ->
                MotionDetailActivity.launch(this@MotionActivity, data[position])
            }
            setOnItemChildClickListener { _, _, _ ->
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_motion
    }

    /**
     * No entity extra is passed here, so the detail screen finds selectedMotion null and switches
     * to create mode.
     */
    fun openDetail() {
        ActivityNavigator.start(this, MotionDetailActivity::class.java)
    }

    fun openRecord() {
        ActivityNavigator.start(this, MotionRecordActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.exercise_plan))

        dataBinding.handler = this
        dataBinding.viewModel = viewModel

        dataBinding.rvMain.adapter = adapter
        // Position 0 gets the O2 icon and every other position gets the power icon. The plan for
        // the chosen position arrives later through the motionPlan observer.
        dataBinding.cgvCategory.setOnCategoryListener(object : CateGoryView.CategoryListener{
            override fun onCategorySelected(position: Int) {
                dataBinding.type = position
                if(position==0){
                    dataBinding.ivMotionIcon.setImageResource(R.drawable.ic_motion_o2)
                }else{
                    dataBinding.ivMotionIcon.setImageResource(R.drawable.ic_motion_power)
                }
                viewModel.selectPlan(position)
            }
        })
        viewModel.motionList.observe(this) {
            adapter.setList(it)
        }
        viewModel.motionPlan.observe(this) {
            // The group is cleared first because each emission rebuilds it; without this, images
            // from earlier plans would stack up.
            dataBinding.llImageGroup.removeAllViews()
            // There are three cases. A null plan shows the no-data image. A plan with a null or
            // empty actionList shows one image built from its action field. Any other plan is
            // drawn by renderImages.
            if (it?.actionList.isNullOrEmpty()) {
                // A null plan also makes actionList.isNullOrEmpty() true, so this inner check is
                // what separates "no plan" from "plan without actions".
                if (viewModel.motionPlan.value == null) {
                    // No plan at all: show the empty-state image
                    val imageView = ImageView(this@MotionActivity)
                    val layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        )
                    // The 24dp top and bottom margins are converted to pixels for this device's
                    // density.
                    layoutParams.topMargin = DensityUtils.dp2px(this@MotionActivity, 24)
                    layoutParams.bottomMargin = DensityUtils.dp2px(this@MotionActivity, 24)
                    imageView.layoutParams = layoutParams
                    imageView.setImageResource(R.mipmap.ic_no_data)
                    dataBinding.llImageGroup.addView(imageView)
                } else {
                    // attachToParent is true, so the inflated item is added to llImageGroup
                    // without a separate addView call.
                    val binding = DataBindingUtil.inflate<ItemMotionPlanImageBinding>(layoutInflater, R.layout.item_motion_plan_image, dataBinding.llImageGroup, true)
                    binding.item = ImageEntity(it?.action ?: "", "")
                }
            } else {
                MotionPlanView.renderImages(false, dataBinding.llImageGroup, it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so records added or deleted on other
        // screens show up here.
        viewModel.fetchTodayMotion()
    }
}
