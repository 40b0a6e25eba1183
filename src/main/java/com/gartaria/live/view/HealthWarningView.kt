/*
 * Shows one health warning entry. setData binds the entity as the layout's item, sizes the list to
 * fit its rows, and fills the list through the adapter in a main-thread coroutine. After the list
 * is filled, it shows the divider and hazards text. The adapter is built on its first use from
 * binding.item's warningType, so the first entity passed in fixes that type for all later calls.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.gartaria.live.adapter.HealthWarningAdapter
import com.gartaria.live.bean.entity.health.HealthWarningEntity
import com.gartaria.live.databinding.ViewHealthWarningLayoutBinding
import com.gartaria.live.utils.DensityUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HealthWarningView : BaseCustomView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    lateinit var binding: ViewHealthWarningLayoutBinding

    private var mLoadJob: Job? = null

    override fun init(attrs: AttributeSet?) {
        binding = ViewHealthWarningLayoutBinding.inflate(
            LayoutInflater.from(context),this,true
        )


    }



    fun setData(warningEntity: HealthWarningEntity){

        binding.item = warningEntity

        binding.llRecycler.isNestedScrollingEnabled = false
        // Height is 40 dp per row converted by DensityUtils.dp2px: 3 rows give the pixel size of
        // 120 dp, and an empty list gives height 0.
        val mLp = DensityUtils.dp2px(40f) * warningEntity.dataList.size
        val lp = binding.llRecycler.layoutParams
        lp.height = mLp
        binding.llRecycler.layoutParams = lp
        binding.llRecycler.adapter = mAdapter

        // Cancels a pending fill so an older list cannot overwrite a newer one.
        mLoadJob?.cancel()
        mLoadJob = CoroutineScope(Dispatchers.Main).launch {
            val ret = withContext(Dispatchers.Default) {
                warningEntity.dataList
            }
            mAdapter.setList(ret)
            // Shown only once a fill completes; a cancelled job leaves them as they were.
            binding.viewLine.visibility = View.VISIBLE
            binding.tvWarninghazards.visibility = View.VISIBLE
        }
    }

    val mAdapter by lazy {
        HealthWarningAdapter(binding.item!!.warningType)
    }

}
