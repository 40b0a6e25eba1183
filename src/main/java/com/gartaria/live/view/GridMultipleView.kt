/*
 * Builds a multi-select tag grid from a text array given in the view's XML attributes. init
 * inflates the layout, wraps each text in a GridMultipleEntity, and hands the list to a
 * GridMultipleAdapter on rvGridMultiple. Selection lives in each entity's select flag. onItemClick
 * flips that flag and rebinds every item, and bindItem copies it onto tvContent's selected state,
 * so any number of tags can be selected together.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.gartaria.live.bean.entity.GridMultipleEntity
import com.gartaria.live.databinding.AdapterGridMultipleBinding
import com.gartaria.live.databinding.ViewGridMulipleBinding
import com.whoyx.health.app.device.R
import recycler.BindingAdapter2

class GridMultipleView : BaseCustomView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun init(set: AttributeSet?) {
        val viewDataBinding = DataBindingUtil.inflate<ViewGridMulipleBinding>(
            LayoutInflater.from(context),
            R.layout.view_grid_muliple,
            this,
            true
        )
        val adapter = GridMultipleAdapter()
        // Index 0 is the first attribute of the GridMultipleView styleable, and it must be set in
        // XML. getTextArray returns null when it is absent, and reading its size would then throw.
        // Resources.obtainAttributes applies no theme or style.
        val attributes = resources.obtainAttributes(set, R.styleable.GridMultipleView)
        val textArray = attributes.getTextArray(0)
        // The attributes are recycled right after reading; the CharSequence array already returned
        // stays usable.
        attributes.recycle()
        val tagList: MutableList<GridMultipleEntity> =
            ArrayList<GridMultipleEntity>(textArray.size)
        for (tagText in textArray) {
            val entity = GridMultipleEntity()
            entity.text = tagText.toString()
            tagList.add(entity)
        }
        adapter.setItems(tagList)
        viewDataBinding.rvGridMultiple.adapter = adapter
    }

    class GridMultipleAdapter : BindingAdapter2<AdapterGridMultipleBinding, GridMultipleEntity>() {
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): AdapterGridMultipleBinding {
            return AdapterGridMultipleBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(
            itemView: View,
            viewBinding: AdapterGridMultipleBinding,
            item: GridMultipleEntity,
            position: Int
        ) {
            // Gives the binding both the adapter and the item as layout variables.
            viewBinding.setAdapter(this)
            viewBinding.setItem(item)
            // Set on every bind, so a recycled view always reflects its current entity's flag.
            viewBinding.tvContent.setSelected(item.select)
        }

        fun onItemClick(view: View, item: GridMultipleEntity) {
            item.select = !item.select
            // A single toggle rebinds all items. This is how the flipped flag reaches tvContent
            // through bindItem.
            notifyDataSetChanged()
        }
    }
}
