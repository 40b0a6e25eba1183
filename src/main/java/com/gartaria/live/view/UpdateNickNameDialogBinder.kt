/*
 * Binds a bottom-sheet layout with an edit field, a row of relationship tags and a confirm button.
 * Tapping a tag toggles a single selection, redraws the tags and copies the chosen tag into the
 * field. The selection index is a local variable captured by both the adapter and the click
 * listener, so each bind starts with nothing selected. The button dismisses the sheet and sends
 * the field's text, whether typed or filled from a tag, to the callback.
 */
package com.gartaria.live.view

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton

import com.gartaria.live.R
import com.kongzue.dialogx.dialogs.BottomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class UpdateNickNameDialogBinder(
    layoutId: Int,
    private val context: Context,
    private val bottomDialog: BottomDialog,
    private val onOk: (String) -> Unit
) : OnBindView<BottomDialog>(layoutId) {
    override fun onBind(dialog: BottomDialog?, v: View) {
        val editPhone = v.findViewById<EditText>(R.id.edit_phone)
        val button = v.findViewById<AppCompatButton>(R.id.btn_update)
        val tagView = v.findViewById<TagFlowLayout>(R.id.tag_view)


        val items = context.resources.getStringArray(R.array.relationship_tags)
        // A value of -1 means no tag is selected, and it never matches any adapter position.
        var selectedPosition = -1

        tagView.adapter = object : TagAdapter<String>(items) {
            // Runs for each tag when the adapter redraws, so style changes appear only after
            // notifyDataChanged.
            override fun getView(parent: FlowLayout?, position: Int, item: String): View {
                val inflater = LayoutInflater.from(context)
                val textView =
                    inflater.inflate(R.layout.item_family_tag_layout, tagView, false) as TextView
                textView.text = item

                // 根据选中状态设置样式
                if (position == selectedPosition) {
                    // 选中：绿色字体
                    textView.setBackgroundResource(R.drawable.bg_tag_select)
                    textView.setTextColor(Color.parseColor("#23C6AB"))
                } else {
                    // 未选中：黑色字体
                    textView.setBackgroundResource(R.drawable.bg_tag_unselect)
                    textView.setTextColor(Color.BLACK)
                }

                return textView
            }
        }

        // 点击事件
        tagView.setOnTagClickListener { view, position, parent ->
            if (selectedPosition == position) {
                // Tapping the selected tag again clears it; for example, tapping position 2 twice
                // goes from 2 to -1.
                selectedPosition = -1 // 再次点击取消选中
            } else {
                selectedPosition = position
            }
            // This redraws every tag so the highlight follows the new selectedPosition.
            tagView.adapter.notifyDataChanged() // 刷新 UI
            // When nothing is selected, getOrNull(-1) gives null, so the field is cleared.
            val text = items.getOrNull(selectedPosition)?:""
            editPhone.setText(text)
            // Puts the cursor after the inserted text so the user can keep typing.
            editPhone.setSelection(text.length)
            Log.d("TAG", "当前选中：${text}")

            true
        }
        button.setOnClickListener {
            // The field is read when the button is tapped, so a tag pick followed by manual edits
            // sends the edited text.
            bottomDialog.dismiss()
            onOk.invoke(editPhone.text.toString())
        }
    }

}
