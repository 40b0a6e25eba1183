/*
 * Provides a pull-to-refresh header that shows an image loaded with Glide while the user pulls, on
 * release, and when the start animation runs, and hides it on finish or detach. startGif and
 * stopGif share the ImageView's visibility and drawable. Playback is only controlled once Glide
 * has set a GifDrawable, so a still image is just shown or hidden.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.whoyx.health.app.device.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle

class CustomRefreshHeader @JvmOverloads constructor(
	mContext: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : SimpleComponent(mContext, attrs, defStyleAttr), RefreshHeader {

	/**
	 * Passing this as the root attaches the inflated layout to the header, so the returned view is
	 * the header itself.
	 */
	private var parentView: View =
		RelativeLayout.inflate(mContext, R.layout.view_custom_refresh_header, this)
	private val headerImage = parentView.findViewById<View>(R.id.iv_refresh_header) as ImageView

	init {
		// 使用Glide加载GIF图标
		Glide.with(mContext).load(R.mipmap.bg_buy_card).into(headerImage)
	}

	private fun startGif() {
		headerImage.visibility = View.VISIBLE

		// 开启GIF播放
		if (headerImage.drawable is GifDrawable) {
			val gif = headerImage.drawable as GifDrawable
			// Skipping a running GIF keeps repeated pull and release callbacks from restarting it,
			// and any exception from start is swallowed.
			if (!gif.isRunning) {
				try {
					gif.start()
				} catch (e: Exception) {
				}
			}
		}
	}

	private fun stopGif() {
		headerImage.visibility = View.GONE

		// 停止GIF播放
		if (headerImage.drawable is GifDrawable) {
			val gif = headerImage.drawable as GifDrawable
			if (gif.isRunning) {
				gif.stop()
			}
		}
	}

	@SuppressLint("RestrictedApi")
	override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
		// Only the pull-down state starts the GIF, and other states leave it unchanged, so it is
		// hidden only by onFinish or detach.
		when (newState) {
			RefreshState.PullDownToRefresh -> {
				startGif()
			}

			else -> {}
		}
	}

	override fun getSpinnerStyle(): SpinnerStyle {
		return SpinnerStyle.Translate // 视图跟随内容移动
	}

	@SuppressLint("RestrictedApi")
	override fun onStartAnimator(refreshLayout: RefreshLayout, first: Int, second: Int) {
		startGif()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		stopGif()
	}

	@SuppressLint("RestrictedApi")
	override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
		stopGif()
		// Zero means the layout adds no extra delay before closing the header.
		return 0
	}

	@SuppressLint("RestrictedApi")
	override fun onReleased(refreshLayout: RefreshLayout, first: Int, second: Int) {
		startGif()
	}

	override fun getView(): View = this

	@SuppressLint("RestrictedApi")
	override fun onMoving(first: Boolean, second: Float, third: Int, fourth: Int, fifth: Int) {
	}
}
