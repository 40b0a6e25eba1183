/*
 * Shows one image at full size, opened from another page with a shared-element transition. launch
 * puts the URL into the intent under imgUrl and, from Lollipop up, ties the tapped ImageView to
 * the transition name share_img. onCreate reads the same key back and loads it with Glide into
 * imgBig with rounded corners. The binding receives this activity as its handler, and
 * closeWithTransition ends the page, playing the reverse transition where supported.
 */
package com.gartaria.live.ui.view

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.gartaria.live.databinding.ActivityPicTureDetailBinding
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.viewmodel.BaseViewModel
import com.whoyx.health.app.device.R

/**
 * 功能：图片详情页，使用共享元素展示大图。
 */
class PicTureDetailActivity : BaseActivity<ActivityPicTureDetailBinding, BaseViewModel>() {

    companion object {
        // 以共享元素动画打开图片详情页。
        fun launch(context: Activity, imgView: ImageView, url: String) {
            val intent = Intent(context, PicTureDetailActivity::class.java)
            intent.putExtra("imgUrl", url)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // share_img has to match the transitionName of the image in the detail layout for
                // the animation to link the two views.
                val options = ActivityOptions.makeSceneTransitionAnimation(context, imgView, "share_img")
                context.startActivity(intent, options.toBundle())
            } else {
                context.startActivity(intent)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pic_ture_detail
    }

    // 关闭页面，系统支持时带过渡动画。
    fun closeWithTransition() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hideHeader()
        dataBinding.handler = this
        val imgUrl = intent.getStringExtra("imgUrl")
        // A missing or empty URL falls back to a bundled drawable, shown with the same 16-pixel
        // rounded corners as a loaded image.
        if (imgUrl == null || imgUrl.isEmpty()) {
            Glide.with(this)
                .load(R.mipmap.icon_doctor_pd)
                .apply(RequestOptions().transform(RoundedCorners(16)))
                .into(dataBinding.imgBig)
        } else {
            Glide.with(this).load(imgUrl).apply(RequestOptions().transform(RoundedCorners(16))).into(dataBinding.imgBig)
        }
    }
}
