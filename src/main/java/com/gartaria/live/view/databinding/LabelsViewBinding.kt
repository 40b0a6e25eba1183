/*
 * Data-binding adapter for the "menu" attribute: reads the given string-array resource through the
 * LabelsView's resources and sets its entries as the view's labels.
 */
package com.gartaria.live.view.databinding

import android.util.Log
import androidx.databinding.BindingAdapter
import com.donkingliang.labels.LabelsView

object LabelsViewBinding {

    @JvmStatic
    @BindingAdapter("menu")
    fun setMenu(labelsView: LabelsView, arrayStringResId:Int)
    {
        Log.e("lyh","setLabels: ")
        val menuArray =  labelsView.resources.getTextArray(arrayStringResId)
        labelsView.setLabels(menuArray.toMutableList())
    }

}
