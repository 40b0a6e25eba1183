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
import hc.d_2
import hc.f_2
import ic.b_2
import ic.c_2

class CustomRefreshHeader @JvmOverloads constructor(
	mContext: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : SimpleComponent(mContext, attrs, defStyleAttr), d_2 {

	/**
	 * Inflating with this as root attaches the layout to the header, so the returned view is the
	 * header itself.
	 */
	private var parentView: View =
		RelativeLayout.inflate(mContext, R.layout.view_custom_refresh_header, this)
	/**
	 * Throws unless the layout holds an ImageView with this id.
	 */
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
			if (!gif.isRunning) {
				try {
					gif.n()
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
	override fun c(refreshLayout: f_2, oldState: b_2, newState: b_2) {
		// Only the pull-down state starts the animation; it is stopped in q and on detach.
		when (newState) {
			b_2.PullDownToRefresh -> {
				startGif()
			}

			else -> {}
		}
	}

	override fun getSpinnerStyle(): c_2 {
		return c_2.d // 视图跟随内容移动
	}

	@SuppressLint("RestrictedApi")
	override fun n(refreshLayout: f_2, first: Int, second: Int) {
		startGif()
	}

	/**
	 * Stops the animation once the header leaves the window.
	 */
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		stopGif()
	}

	@SuppressLint("RestrictedApi")
	override fun q(refreshLayout: f_2, success: Boolean): Int {
		stopGif()
		return 0
	}

	@SuppressLint("RestrictedApi")
	override fun r(refreshLayout: f_2, first: Int, second: Int) {
		startGif()
	}

	override fun getView(): View = this

	@SuppressLint("RestrictedApi")
	override fun o(first: Boolean, second: Float, third: Int, fourth: Int, fifth: Int) {
	}
}
