/*
 * Shows a list of analysis entries: init inflates the layout into this view, and setData attaches
 * the lazily built adapter and hands it the list from a coroutine on the main thread. Each setData
 * call cancels the previous load job, so only the latest list reaches the adapter.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.gartaria.live.adapter.HealthAnalysisAdapter
import com.gartaria.live.bean.entity.health.AnalysisEntity
import com.gartaria.live.databinding.ViewHealthAnalysisLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthAnalysysView : BaseCustomView {

    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    val mAdapter by lazy { HealthAnalysisAdapter() }


    /**
     * Set by init; setData reads it, so init has to run first.
     */
    lateinit var binding: ViewHealthAnalysisLayoutBinding

    private var mLoadJob: Job? = null

    override fun init(attrs: AttributeSet?) {



        binding = ViewHealthAnalysisLayoutBinding.inflate(LayoutInflater.from(context),this,true)

    }

    fun setData(list: List<AnalysisEntity>){


        binding?.apply {
            // Stops the list from scrolling on its own so that an enclosing scrolling parent
            // handles scrolling.
            llRecycler.isNestedScrollingEnabled = false
            llRecycler.adapter = mAdapter
        }


        mLoadJob?.cancel()
        // The coroutine resumes on the main thread, so setList runs on the UI thread.
        mLoadJob = CoroutineScope(Dispatchers.Main).launch {
            val ret = withContext(Dispatchers.Default) {
                list
            }
            mAdapter.setList(ret)
        }




    }
}
