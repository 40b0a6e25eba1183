/*
 * Data-binding adapters that push progress values into two progress views. For CircleProgressView,
 * a missing attribute falls back to max 100, progress 0 and a null label on every update. For
 * CProgressBar, only the attributes that are supplied are set.
 */
package com.gartaria.live.ex

import androidx.databinding.BindingAdapter

import com.gartaria.live.view.CProgressBar
import com.king.view.circleprogressview.CircleProgressView

import kotlin.jvm.JvmStatic

object CircleProgressBarViewAttrAdapter {

    @JvmStatic
    @BindingAdapter(value = ["progress", "max", "label"], requireAll = false)
    fun setProgress(circleProgressView: CircleProgressView, progress: Int?, max: Int?, label: String?) {
        circleProgressView.max = max ?: 100
        circleProgressView.progress = progress ?: 0
        circleProgressView.setLabelText(label)
    }

    @JvmStatic
    @BindingAdapter(value = ["progress", "max"], requireAll = false)
    fun setCProgressBar(progressBar: CProgressBar, progress: Int?, max: Int?) {

        progress?.let {
            progressBar.setProgress(it)
        }

        max?.let {
            progressBar.setMax(it)
        }
    }
}
