/*
 * Lets the user pick a relationship tag or type text in a DialogX bottom dialog, then returns the
 * field's text. Tags come from a string-array resource and render through FamilyTagAdapter in a
 * flow layout. Each tag click updates the shared selected index, redraws the tags and copies the
 * chosen tag into the edit field.
 */
package com.gartaria.live.view

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatButton
import com.kongzue.dialogx.interfaces.OnBindView
import com.zhy.view.flowlayout.TagFlowLayout
import com.kongzue.dialogx.dialogs.BottomDialog
import kotlin.jvm.internal.Ref

class PhoneTagDialog(
    layoutId: Int,
    private val context: Context,
    private val dialog: BottomDialog,
    private val onOk: (String) -> Unit
) : OnBindView<BottomDialog>(layoutId) {

    override fun onBind(baseDialog: BottomDialog?, v: View) {
        val etPhone = v.findViewById<EditText>(com.whoyx.health.app.device.R.id.edit_phone)
        val btnUpdate = v.findViewById<AppCompatButton>(com.whoyx.health.app.device.R.id.btn_update)
        val tagFlowLayout = v.findViewById<TagFlowLayout>(com.whoyx.health.app.device.R.id.tag_view)

        val tags = context.resources.getStringArray(com.whoyx.health.app.device.R.array.relationship_tags)
        // Shared with the adapter, which reads the current selection
        val selectedTagPosition = Ref.IntRef().apply { element = -1 }

        val adapter = FamilyTagAdapter(tags, context, Ref.ObjectRef<TagFlowLayout?>().apply { element = tagFlowLayout }, selectedTagPosition)
        tagFlowLayout.adapter = adapter
        tagFlowLayout.setOnTagClickListener { view, position, parent ->
            selectedTagPosition.element = if (selectedTagPosition.element == position) -1 else position
            tagFlowLayout.adapter.notifyDataChanged()

            val selectedTag = tags.getOrNull(selectedTagPosition.element) ?: ""
            etPhone.setText(selectedTag)
            etPhone.setSelection(selectedTag.length)
            Log.d("TAG", "当前选中：$selectedTag")
            true
        }

        btnUpdate.setOnClickListener {
            // Dismisses first, then hands the field's current text, typed or filled from a tag, to
            // the callback.
            dialog.dismiss()
            onOk.invoke(etPhone.text.toString())
        }
    }
}
