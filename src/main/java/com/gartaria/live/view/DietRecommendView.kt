/*
 * Shows a diet plan's dietary advice as a bound list and opens a closeable image dialog for a food
 * category. init inflates the root binding and attaches it to this view, and setData must come
 * after it. setData puts the entity on the binding and fills rvMain with one item per
 * DietaryAdviceEntity through a SimpleBindingAdapter. Each item binding gets this view as its
 * handler.
 */
package com.gartaria.live.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.gartaria.live.bean.entity.diet.DietPlanEntity
import com.gartaria.live.bean.entity.diet.DietaryAdviceEntity
import com.gartaria.live.databinding.AdapterDietRecommendItemBinding
import com.gartaria.live.databinding.ViewDietRecommendBinding
import com.gartaria.live.databinding.ViewDietRecommendUnitDialogBinding
import com.gartaria.live.utils.DensityUtils
import app.diet.FoodCategoryHelper
import recycler.SimpleBindingAdapter

class DietRecommendView : BaseCustomView {
    /**
     * Set by init. setData and showUnitDialog need it to be assigned first.
     */
    lateinit var dataBinding: ViewDietRecommendBinding

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun showUnitDialog(category: Int) {
        val viewBinding = ViewDietRecommendUnitDialogBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The height is overwritten just below, so
        // only the width keeps its match-parent value.
        val layoutParams = LinearLayout.LayoutParams(-1, -2)
        // Categories 5, 7 and 9 get the short dialog height
        when (category) {
            // dp2px scales by the screen density. For example, category 7 gives a 170 dp scroll
            // area and category 3 falls to the 500 dp branch.
            5, 7, 9 -> layoutParams.height =
                DensityUtils.dp2px(this.context, 170)

            else -> layoutParams.height = DensityUtils.dp2px(context, 500)
        }
        viewBinding.svMain.layoutParams = layoutParams
        viewBinding.imageUrl = FoodCategoryHelper.getFoodCategoryImageUrl(category)
        // The context must be an Activity, or this cast throws ClassCastException.
        DialogUtil.showCloseableDialog(context as Activity, viewBinding.root, true)
    }

    override fun init(set: AttributeSet?) {
        dataBinding =
            ViewDietRecommendBinding.inflate(LayoutInflater.from(context), this, true)
    }


    fun setData(entity: DietPlanEntity?) {
        dataBinding.data = entity
        // A new adapter is built on every call, so earlier items and adapter state are replaced,
        // not updated.
        val adapter =
            SimpleBindingAdapter(ItemBindingFactory) { binding: AdapterDietRecommendItemBinding, item: DietaryAdviceEntity, i: Int ->
                binding.item = item
                binding.handler = this
            }
        dataBinding.rvMain.adapter = adapter
        // With a null entity, both the binding's data and the list passed here are null.
        adapter.setItems(entity?.dietaryAdviceList)
    }


    /**
     * Item View Binding 创建
     */
    private object ItemBindingFactory :
        (LayoutInflater, ViewGroup) -> AdapterDietRecommendItemBinding {
        /**
         * A stateless singleton passed to the adapter as its inflate function. Passing false
         * leaves attaching each item view to the RecyclerView.
         */
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AdapterDietRecommendItemBinding {
            return AdapterDietRecommendItemBinding.inflate(inflater, parent, false)
        }

    }
}
