/*
 * Collects feedback text, an optional single tag and images, then submits them through
 * FeedBackViewModel. Text changes are copied into the view model's pending request as they happen.
 * setupImagePicker first uploads the images, then stores the returned URLs in the same request,
 * then submits it. On success it closes this form and opens the result screen. The image view
 * uvImage cannot receive permission or activity results itself, so this activity passes those
 * results on to it.
 */
package com.gartaria.live.ui.view.feedback

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import navigation.ActivityNavigator
import com.gartaria.live.databinding.ActivityFeedbackLayoutBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.PermissionUtils2
import com.gartaria.live.viewmodel.FeedBackViewModel
import com.whoyx.health.app.device.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

class FeedbackActivity : BaseActivity<ActivityFeedbackLayoutBinding, FeedBackViewModel>() {

    override fun getLayoutId(): Int = R.layout.activity_feedback_layout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleText(getString(R.string.feedback))
        // Binding the activity as handler lets the layout call its public methods, such as
        // setupImagePicker.
        dataBinding.handler = this
        dataBinding.viewModel = viewModel
        dataBinding.uvImage.backgroundType = 1
        // Each content change is written into the pending request. When feedBackRequest holds no
        // value, the assignment is skipped.
        viewModel.feedBackContent.observe(this) {
            viewModel.feedBackRequest.value?.feedback = it
        }
        // The callback receives the current image count. For example, 2 images show "2/4".
        dataBinding.uvImage.onImageCountChanged = {
            dataBinding.tvImageCount.text = "$it/4"
        }
        // The picker asks for camera or photo access before it opens. onGranted runs only from the
        // helper's granted callback, so the picker continues only after access is given.
        dataBinding.uvImage.onPermissionRequest = {
                fromCamera, onGranted ->

            if(fromCamera){
                PermissionUtils2.requestCamera(this) { onGranted() }
            }else{
                PermissionUtils2.requestPhotos(this) { onGranted() }
            }
        }
        addHistoryIcon()
        setupTags()
    }


    fun addHistoryIcon() {
        val iconView = ImageView(this).apply {
            setBackgroundResource(R.mipmap.icon_feed_history_list)
            layoutParams = ViewGroup.LayoutParams(DensityUtils.dp2px(20f),DensityUtils.dp2px(20f))
        }
        addRightView(iconView) { openHistory(it) }
    }

    private fun openHistory(view: View) {
        ActivityNavigator.start(this, FeedbackHistoryActivity::class.java)
    }

    fun setupTags() {
        val items = resources.getStringArray(R.array.feedship_tags)
        // Both the adapter and the click listener capture this local. It keeps the selected index,
        // and -1 means no tag is selected.
        var selectedPosition = -1
        val adapter = object : TagAdapter<String>(items) {
            override fun getView(parent: FlowLayout?, position: Int, item: String): View {
                val tv = LayoutInflater.from(this@FeedbackActivity)
                    .inflate(R.layout.item_family_tag_layout, dataBinding.tagView, false) as TextView

                tv.text = item
                // 根据状态设置背景和文字颜色
                if (position == selectedPosition) {
                    tv.setBackgroundResource(R.drawable.bg_tag_feed_select)
                    tv.setTextColor(Color.parseColor("#23C6AB"))
                } else {
                    tv.setBackgroundResource(R.drawable.bg_tag_feed_unselect)
                    tv.setTextColor(Color.parseColor("#333333"))
                }

                return tv
            }
        }
        // Tapping a tag selects it, and tapping the same tag again clears the selection. For
        // example, tapping tag 2 sets the value to 2, and a second tap sets it back to -1.
        dataBinding.tagView.adapter = adapter
        // 点击回调（单选逻辑）
        dataBinding.tagView.setOnTagClickListener { view, position, parent ->
            selectedPosition = if (selectedPosition == position) -1 else position
            dataBinding.tagView.adapter.notifyDataChanged()  // 刷新所有 Tag 状态

            // 获取当前选中项
            val selectedTag = items.getOrNull(selectedPosition)
            // getOrNull returns null for -1, so clearing the selection logs an empty name.
            Log.d("TAG", "当前选中：${selectedTag ?: ""}")
            true
        }
    }

    fun setupImagePicker() {
        // The idle status is restored only inside the submitFeedBack callback.
        viewModel.setStatusLoading()
        // The upload must finish before submission, because the request has to carry the uploaded
        // URLs in imgUrlList when it is sent.
        dataBinding.uvImage.uploadImages { array ->
            viewModel.feedBackRequest.value?.imgUrlList = array
            viewModel.submitFeedBack {
                viewModel.setStatusIdle()
                // Finishing before the result screen starts removes the form from the back stack.
                // Pressing back on the result page therefore does not return to the filled-in
                // form.
                finish()
                ActivityNavigator.start(this, FeedBackResultActivity::class.java)
            }
        }
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is passed on after super, so uvImage can handle images picked from the camera
        // or gallery.
        dataBinding.uvImage.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // uvImage receives the permission results so it can continue a capture or pick that was
        // waiting for access.
        dataBinding.uvImage.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

}
