/*
 * Builds one TextView per string for a TagFlowLayout, highlighting the tag at the index in
 * selectedRef. Both refs are read on every getView call, so changing selectedRef.element and
 * re-rendering moves the highlight.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.whoyx.health.app.device.R
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import kotlin.jvm.internal.Ref

public class FamilyTagAdapter(
    datas: Array<String>,
    private val context: Context,
    private val tagLayoutRef: Ref.ObjectRef<TagFlowLayout?>,
    private val selectedRef: Ref.IntRef,
) : TagAdapter<String>(datas) {
    public override fun getView(parent: FlowLayout?, position: Int, item: String): View {
        // Inflated with tagLayoutRef.element as the parent for layout params but not attached, so
        // the returned view is added by the flow layout.
        val tv =
            LayoutInflater.from(context)
                .inflate(R.layout.item_family_tag_layout, tagLayoutRef.element, false) as TextView
        tv.setText(item)
        // For example, selectedRef.element = 2 styles only the third tag as selected; -1 matches
        // no position, so every tag stays unselected.
        if (position == selectedRef.element) {
            tv.setBackgroundResource(R.drawable.bg_tag_select)
            tv.setTextColor(Color.parseColor("#23C6AB"))
        } else {
            tv.setBackgroundResource(R.drawable.bg_tag_unselect)
            tv.setTextColor(Color.BLACK)
        }
        return tv
    }
}
