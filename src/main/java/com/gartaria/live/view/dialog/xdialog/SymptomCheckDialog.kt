/*
 * Shows a bottom sheet listing symptoms for multiple selection and reports either the chosen ids
 * or a "none" answer. Each show call builds a BottomDialog. Its bind step fills the shared adapter
 * with the items, sizes the list, and ties the confirm button's enabled state and label to the
 * adapter's selection count. Confirm and none each run their callback and then dismiss. The
 * lifecycle callback forwards every dismissal to onDismiss, so onDismiss also follows onConfirm or
 * onNone. Window insets keep the none button clear of the navigation bar.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.live.adapter.SymptomCheckAdapter
import com.gartaria.live.adapter.SymptomCheckItem
import com.gartaria.live.utils.DensityUtils
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

/**
 * The adapter outlives each show call, while every show creates a fresh BottomDialog around it.
 */
class SymptomCheckDialog(private val context: Context, private val layoutRes: Int) {

    private val adapter = SymptomCheckAdapter()
    /**
     * Each show call replaces this, so it only holds the latest dialog.
     */
    private var dialog: BottomDialog? = null

    fun show(
        title: String?,
        items: List<SymptomCheckItem>,
        onConfirm: (List<Int>) -> Unit,
        onNone: () -> Unit,
        onDismiss: () -> Unit,
    ) {
        dialog = BottomDialog("", "")
            .setOnBackPressedListener { false }
        dialog?.setDialogLifecycleCallback(SymptomCheckDismissListener(onDismiss))
        dialog?.setCustomView(object : OnBindView<BottomDialog>(layoutRes) {
            override fun onBind(d: BottomDialog?, root: View) {
                applyRootInsets(root)
                title?.takeIf { it.isNotBlank() }?.let {
                    root.findViewById<TextView>(R.id.tv_title).text = it
                }
                val rv = root.findViewById<RecyclerView>(R.id.rv_symptoms)
                val btnConfirm = root.findViewById<Button>(R.id.btn_confirm)
                val btnNone = root.findViewById<Button>(R.id.btn_none)

                adapter.setList(items)
                updateListHeight(rv, itemCount = items.size)
                // Both adapter-driven changes and item clicks post the refresh. The label is
                // therefore recomputed on a later main-thread message, after the current toggle
                // and its notification have run.
                adapter.onSelectionChanged = {
                    btnConfirm.post { refreshConfirmButton(btnConfirm) }
                }
                rv.adapter = adapter

                adapter.setOnItemClickListener { _, _, position ->
                    adapter.toggleItem(position)
                    btnConfirm.post { refreshConfirmButton(btnConfirm) }
                }

                refreshConfirmButton(btnConfirm)

                btnConfirm.setOnClickListener {
                    // This backs up the disabled state: with no selection the click returns before
                    // onConfirm or dismiss.
                    if (adapter.getSelectedCount() == 0) return@setOnClickListener
                    onConfirm(adapter.getSelectedIds())
                    d?.dismiss()
                }
                btnNone.setOnClickListener {
                    onNone()
                    d?.dismiss()
                }
            }
        })
        dialog?.setAllowInterceptTouch(true)
        dialog?.show()
    }

    private fun applyRootInsets(root: View) {
        val btnNone = root.findViewById<View>(R.id.btn_none)
        val bottomGap = DensityUtils.dp2px(28.0f)
        // The none button's bottom margin becomes the navigation-bar inset plus bottomGap. For
        // example, a 48px bar with an 84px gap gives a 132px margin. The insets are passed on
        // unchanged, and requestApplyInsets asks for a pass right away.
        ViewCompat.setOnApplyWindowInsetsListener(root) { _, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val margin = bottomInset + bottomGap
            (btnNone.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                it.bottomMargin = margin
                btnNone.layoutParams = it
            }
            insets
        }
        ViewCompat.requestApplyInsets(root)
    }

    private fun updateListHeight(rv: RecyclerView, itemCount: Int) {
        val maxHeight = context.resources.getDimensionPixelSize(R.dimen.symptom_check_list_max_height)
        val itemHeight = DensityUtils.dp2px(58.0f)
        // If dp2px(58) is 174px, three items want 522px, clipped to the maximum dimension. An
        // empty list gets height 0.
        val desiredHeight = itemCount * itemHeight
        rv.updateLayoutParams<ViewGroup.LayoutParams> {
            height = minOf(desiredHeight, maxHeight)
        }
    }

    private fun refreshConfirmButton(button: Button) {
        val selectedCount = adapter.getSelectedCount()
        button.isEnabled = selectedCount > 0
        if (selectedCount == 0) {
            button.text = context.getString(R.string.symptom_check_confirm)
            return
        }
        val confirmText = context.getString(R.string.symptom_check_confirm)
        val countText = context.getString(R.string.symptom_check_selected_count, selectedCount)
        // With 3 selected, the label is the confirm text followed by the count text in full-width
        // parentheses. The span runs from the count's first occurrence to the end, including the
        // closing parenthesis, and draws that part at 12dp.
        val fullText = "$confirmText（$countText）"
        val spannable = SpannableStringBuilder(fullText)
        val start = fullText.indexOf(countText)
        if (start >= 0) {
            spannable.setSpan(
                AbsoluteSizeSpan(12, true),
                start,
                fullText.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        button.text = spannable
    }

    private class SymptomCheckDismissListener(
        private val onDismiss: () -> Unit,
    ) : DialogLifecycleCallback<BottomDialog>() {
        override fun onDismiss(baseDialog: BottomDialog?) {
            super.onDismiss(baseDialog)
            onDismiss()
        }
    }
}
