/*
 * Shows an index analysis entity through data binding. The view hides itself when there is nothing
 * to show.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gartaria.live.bean.entity.health.IndexAnalysisEntity
import com.gartaria.live.databinding.ViewIndexAnalysisBinding

class IndexAnalysisView : BaseCustomView {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
    }


    lateinit var binding: ViewIndexAnalysisBinding
    override fun init(attrs: AttributeSet?) {
        binding = ViewIndexAnalysisBinding.inflate(
            LayoutInflater.from(context), this, true
        )
    }

    fun setData(entity: IndexAnalysisEntity?){
        // The item is bound even when the view is then hidden.
        binding.item = entity
        // Hidden when the entity is null or all six analyses are null; any one non-null analysis
        // keeps the view visible.
        visibility = if (entity?.bloodGlucoseAnalysis == null && entity?.bloodPressureAnalysis == null &&
            entity?.exerciseAnalysis == null && entity?.heartRateAnalysis == null &&
            entity?.sleepingAnalysis == null && entity?.weightAnalysis == null){
            GONE
        }else{
            VISIBLE
        }

    }
}
