/*
 * Data-binding adapter that passes a bound list of strings directly to a LabelsView through the
 * "labels" attribute.
 */
package com.gartaria.live.ex

import androidx.databinding.BindingAdapter
import com.donkingliang.labels.LabelsView

object LabelsViewEx {

    @BindingAdapter(requireAll = false, value = ["labels"])
    @JvmStatic
    fun setLabels(labelsView: LabelsView, labels: List<String>?) {
        labelsView.setLabels(labels)
    }
}
