/*
 * Builds and shows a bottom dialog listing one month's abnormal rhythm counts. show() opens a
 * DialogX BottomDialog whose custom view is AbnormalDetailDialog. When that view is bound, it
 * fills in the title and month, clears the list container and passes it to buildContent. For
 * OTHER, buildContent turns the first item into a large summary row and puts the rest into one
 * padded group of rows. Each row's count styling depends on whether its count is above zero.
 * Labels come from explicit text first, then from a string resource.
 */
package com.gartaria.live.ui.view.health

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

/**
 * Keeps only the Context, which it uses for inflation, dp/sp conversion and string lookup, so one
 * instance holds no per-dialog state beyond what show passes in.
 */
internal class AbnormalDetailBuilder(private val ctx: Context) {

    /**
     * A null container ends the call with nothing added. An empty list adds nothing. For OTHER
     * with a single item, only the summary row appears, because detailItems is then empty.
     */
    private fun buildContent(ll: LinearLayout?, category: RhythmType, items: List<MonthlyReportAbnormalDetailItem>) {
        if (ll == null) return
        val inflater = LayoutInflater.from(ctx)
        val mainTextColor = Color.parseColor("#333333")
        val mutedTextColor = Color.parseColor("#666666")
        val countColor = Color.parseColor("#26C5A5")
        val countUnit = ctx.getString(R.string.monthly_report_count_unit)

        // For OTHER, the first item is used as the summary and is left out of detailItems.
        val summaryItem = if (category == RhythmType.OTHER && items.isNotEmpty()) items[0] else null
        // Example: OTHER with items a, b, c gives summary a and rows b, c, while any other
        // category lists all three as rows. drop(1) on an empty list returns an empty list.
        val detailItems = if (category == RhythmType.OTHER) items.drop(1) else items

        if (summaryItem != null) {
            ll.addView(createSummaryRow(inflater, ll, summaryItem, mainTextColor, countColor, countUnit))
        }
        if (detailItems.isNotEmpty()) {
            ll.addView(
                createItemsView(
                    inflater,
                    ll,
                    detailItems,
                    mainTextColor,
                    mutedTextColor,
                    countColor,
                    countUnit,
                )
            )
        }
    }

    /**
     * Returns one vertical LinearLayout holding a row per item. labelTextColor is the muted colour
     * from buildContent, and primaryColor is the accent used for positive counts.
     */
    private fun createItemsView(
        inflater: LayoutInflater,
        parent: LinearLayout,
        items: List<MonthlyReportAbnormalDetailItem>,
        mainTextColor: Int,
        labelTextColor: Int,
        primaryColor: Int,
        unit: String
    ): View {
        val groupLayout = LinearLayout(ctx).apply {
            orientation = LinearLayout.VERTICAL
            // Converts 12dp to pixels using the screen density; at density 3.0 this gives 36px,
            // truncated by toInt.
            val padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                12f,
                context.resources.displayMetrics
            ).toInt()
            setPadding(
                padding,
                padding,
                padding,
                padding
            )
            setBackgroundResource(R.drawable.bg_monthly_abnormal_detail_list)
            // The top margin reads parent.childCount before this group is added, so buildContent
            // must add the summary row first for the 8dp gap to appear.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only leave a gap when something (the summary row) is already above
                val spacing = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    if (parent.childCount > 0) 8f else 0f,
                    ctx.resources.displayMetrics
                ).toInt()
                topMargin = spacing
            }
        }

        // A count of zero or below gets the muted colour on both label and count and a plain 12sp
        // count, while a positive count is 17sp bold in the accent colour.
        items.forEach { item ->
            val hasValue = item.count > 0
            // Passing groupLayout with attachToRoot false gives the row matching layout params
            // without adding it, and the row is added explicitly once it is filled.
            val row = inflater.inflate(R.layout.item_monthly_abnormal_detail_row, groupLayout, false)
            val labelView = row.findViewById<TextView>(R.id.tv_monthly_abnormal_detail_label)
            val countView = row.findViewById<TextView>(R.id.tv_monthly_abnormal_detail_count)
            val unitView = row.findViewById<TextView>(R.id.tv_monthly_abnormal_detail_unit)

            labelView.text = getItemLabel(item)
            labelView.setTextColor(if (hasValue) mainTextColor else labelTextColor)
            labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

            // Zero is still shown as "0" rather than hiding the row.
            countView.text = item.count.toString()
            unitView.text = unit
            unitView.setTextColor(mainTextColor)

            if (hasValue) {
                countView.setTextColor(primaryColor)
                countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                countView.setTypeface(null, Typeface.BOLD)
                unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            } else {
                countView.setTextColor(labelTextColor)
                countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                unitView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }

            groupLayout.addView(row)
        }
        return groupLayout
    }

    private fun createSummaryRow(
        inflater: LayoutInflater,
        parent: LinearLayout,
        item: MonthlyReportAbnormalDetailItem,
        mainTextColor: Int,
        primaryColor: Int,
        unit: String
    ): View {
        // The summary uses its own layout, and the null-safe lookups skip any field whose id that
        // layout lacks. Its count is drawn larger, at 25sp bold.
        val row = inflater.inflate(R.layout.item_monthly_abnormal_detail_summary_row, parent, false)
        row.findViewById<TextView>(R.id.tv_monthly_abnormal_detail_label)?.apply {
            text = getItemLabel(item)
        }
        row.findViewById<TextView>(R.id.tv_monthly_abnormal_detail_count)?.apply {
            text = item.count.toString()
            setTextColor(primaryColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 25f)
            setTypeface(null, Typeface.BOLD)
        }
        row.findViewById<TextView>(R.id.tv_monthly_abnormal_detail_unit)?.apply {
            text = unit
            setTextColor(mainTextColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        }
        return row
    }

    /**
     * Uses labelText when it has non-whitespace characters. Otherwise labelRes is resolved, and 0
     * there means no resource, which yields an empty label.
     */
    private fun getItemLabel(item: MonthlyReportAbnormalDetailItem): String {
        val explicitText = item.labelText
        if (!explicitText.isNullOrBlank()) return explicitText
        return if (item.labelRes != 0) ctx.getString(item.labelRes) else ""
    }

    /**
     * The dialog's own title and message are empty because all content comes from the custom view.
     * setCancelable(true) allows cancelling in addition to the close button.
     */
    fun show(category: RhythmType, title: String, monthLabel: String, items: List<MonthlyReportAbnormalDetailItem>) {
        BottomDialog("", "").show()
            .setCustomView(AbnormalDetailDialog(title, monthLabel, this, category, items))
            .setCancelable(true)
    }

    /**
     * A nested, not inner, class, so it receives the builder explicitly to reach its private
     * buildContent.
     */
    class AbnormalDetailDialog(
        private val title: String,
        private val monthLabel: String,
        private val builder: AbnormalDetailBuilder,
        private val category: RhythmType,
        private val items: List<MonthlyReportAbnormalDetailItem>
    ) : OnBindView<BottomDialog>(R.layout.dialog_monthly_abnormal_detail) {

        override fun onBind(dialog: BottomDialog?, root: View) {
            root.findViewById<TextView?>(R.id.tv_monthly_abnormal_detail_title)?.apply { text = title }
            root.findViewById<TextView?>(R.id.tv_monthly_abnormal_detail_month)?.apply { text = monthLabel }
            // Clearing first stops a rebind from duplicating rows, and it resets childCount so the
            // gap rule in createItemsView sees only the summary row.
            root.findViewById<LinearLayout?>(R.id.ll_monthly_abnormal_detail_list)?.removeAllViews()
            builder.buildContent(root.findViewById(R.id.ll_monthly_abnormal_detail_list), category, items)
            root.findViewById<View?>(R.id.btn_monthly_abnormal_detail_close)?.setOnClickListener {
                // The dialog argument is nullable, so if it is null the click does nothing.
                dialog?.dismiss()
            }
        }
    }
}
