/*
 * A modal dialog whose header keeps only a close icon and whose body is inflated from a view
 * binding. The init block restyles the header's OK view and hides the cancel view. The framework
 * then calls createBodyView, which fills dataBinding, so callers fill in the result content
 * through that field.
 */
package com.gartaria.live.view.pickerview

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.github.gzuliyujiang.dialog.ModalDialog
import com.gartaria.live.databinding.ViewHealthInfoResultBinding
import com.gartaria.live.utils.ViewUtil
import com.whoyx.health.app.device.R

class HealthInfoResultPicker (activity: Activity) : ModalDialog(activity) {

  /**
   * Holds nothing until createBodyView runs; reading it earlier throws, because it is lateinit.
   */
  lateinit var dataBinding : ViewHealthInfoResultBinding
  init {
    // the OK button is turned into a close icon in the header
    getHeaderView().findViewById<TextView>(R.id.dialog_modal_ok).apply {
      text = ""
      width = ViewUtil.dp2px(context,26)
      height = ViewUtil.dp2px(context,26)
      // The cast only works while this view's parent is a FrameLayout; any other parent type
      // throws ClassCastException.
      val params = layoutParams as FrameLayout.LayoutParams
      params.setMargins(0, ViewUtil.dp2px(context,20), ViewUtil.dp2px(context,10), ViewUtil.dp2px(context,20))
      setBackgroundResource(com.gartaria.live.R.drawable.ic_close)
    }
    getHeaderView().findViewById<TextView>(R.id.dialog_modal_cancel).apply {
      // GONE rather than INVISIBLE, so the cancel view also takes up no space in the header.
      visibility = View.GONE
    }
  }

  override fun createBodyView(): View {
    dataBinding = ViewHealthInfoResultBinding.inflate(layoutInflater, null, false)
    return dataBinding.root
  }

  override fun onCancel() {
  }

  /**
   * Left empty, so pressing the close icon runs no extra action here.
   */
  override fun onOk() {
  }

}
