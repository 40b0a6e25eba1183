/*
 * Shows a non-cancelable bottom dialog built from a push payload, filling membership-expiry texts
 * and a list of risk-level counts. RemindDialog owns one BottomDialog and two lazily created
 * adapters. show() attaches a RemindDialogBody binder, and when DialogX binds the layout, onBind
 * fills the views and feeds both adapters. The body reaches the dialog and adapters through its
 * back reference, so it works only with the RemindDialog that created it.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.live.adapter.RenewTimeAdapter
import com.gartaria.live.adapter.RiskRenewAdapter
import com.gartaria.live.bean.entity.PushResponse
import com.gartaria.live.bean.entity.RiskData
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import com.kongzue.dialogx.dialogs.BottomDialog

class RemindDialog constructor(private val layoutRes: Int) {
    /**
     * The same BottomDialog instance is reused by every show() call and is dismissed by the body
     * through remindDialog.dialog.
     */
    private var dialog = BottomDialog("", "")

    /**
     * Built on first access and kept afterwards, so a repeated show replaces its list rather than
     * creating a new adapter; both listeners are empty, so tapping rows does nothing.
     */
    private val reportAdapter by lazy {
        RiskRenewAdapter().apply {
            this.setOnItemChildClickListener { adapter, view, position -> }
            this.setOnItemClickListener { adapter, view, position -> }
        }
    }

    private val digitAdapter by lazy {
        RenewTimeAdapter().apply {
            this.setOnItemChildClickListener { adapter, view, position -> }
            this.setOnItemClickListener { adapter, view, position -> }
        }
    }

    fun show(
        context: Context,
        pushEntity: PushResponse,
        onOk: () -> Unit,
        onCancel: () -> Unit
    ) {
        // Because setCancelable(false) blocks back and outside-touch dismissal, the two click
        // handlers set in onBind are the only way to close the dialog.
        dialog.setCustomView(RemindDialogBody(pushEntity, this, onCancel, onOk, layoutRes))
            .setCancelable(false)
            .setMaskColor(Color.parseColor("#6f000000"))
            .show()
    }

    /**
     * Binds the layout given by layoutRes to the payload and wires the dismiss buttons.
     */
    class RemindDialogBody(
        private val pushEntity: PushResponse,
        private val remindDialog: RemindDialog,
        private val onCancel: () -> Unit,
        private val onOk: () -> Unit,
        layoutRes: Int
    ) : OnBindView<BottomDialog>(layoutRes) {
        override fun onBind(dialog: BottomDialog?, v: View) {
            val rvReportList = v.findViewById<RecyclerView>(R.id.rv_report_list)
            val tvRenew1Title = v.findViewById<TextView>(R.id.tv_renew1_title)
            val tvRenew1TimeTitle = v.findViewById<TextView>(R.id.tv_renew1_time_title)
            val rvRenew1Time = v.findViewById<RecyclerView>(R.id.rv_renew1_time)
            val tvMessageNum = v.findViewById<TextView>(R.id.tv_message_num)
            val tvRenewTitle = v.findViewById<TextView>(R.id.tv_renew_title)
            val tvReportNum = v.findViewById<TextView>(R.id.tv_report_num)
            val tvReportWarningName = v.findViewById<TextView>(R.id.tv_report_warning_name)
            val llRenew = v.findViewById<LinearLayout>(R.id.ll_renew)
            val tvRemindMe = v.findViewById<TextView>(R.id.tv_remind_me)
            val rlReportWarning = v.findViewById<RelativeLayout>(R.id.rl_report_warning)

            // If appRemind is null, null == 0 is false, so the warning section stays visible while
            // the counts below show 0.
            if (pushEntity.appRemind?.totalRiskRecognitionCount == 0) {
                rlReportWarning.visibility = View.GONE
            } else {
                rlReportWarning.visibility = View.VISIBLE
            }
            // Each button runs its callback first and then dismisses the dialog.
            tvRemindMe.setOnClickListener {
                onCancel.invoke()
                remindDialog.dialog.dismiss()
            }
            llRenew.setOnClickListener {
                onOk.invoke()
                remindDialog.dialog.dismiss()
            }

            // Both views show the same total, falling back to 0 when appRemind or the count is
            // null.
            tvReportNum.text = "${pushEntity.appRemind?.totalRiskRecognitionCount ?: 0}份"
            tvMessageNum.text = "${pushEntity.appRemind?.totalRiskRecognitionCount ?: 0}"

            rvReportList.adapter = remindDialog.reportAdapter
            rvRenew1Time.adapter = remindDialog.digitAdapter

            // each character of the remaining days is shown as its own item
            val renewList = "${pushEntity.appRemind?.expireDays}".mapNotNull { it.digitToIntOrNull() }

            // For example, expireDays 15 gives "15" and then [1, 5]; a null appRemind gives the
            // text "null", which holds no digits, so the list is empty.
            remindDialog.digitAdapter.setList(renewList)

            val dataList = ArrayList<RiskData>()

            // Rows are added in a fixed order, red, orange, yellow, blue, with ids "1" to "4".
            // Only counts above zero add a row, so red 2, orange 0, yellow 1 and blue 0 give two
            // rows.
            pushEntity.appRemind?.let {
                it.redRiskCount.takeIf { it.toInt() > 0 }
                    ?.let { count ->
                        dataList.add(RiskData("1", "红色风险", "${count}"))
                    }

                it.orangeRiskCount.takeIf { it.toInt() > 0 }
                    ?.let { count ->
                        dataList.add(RiskData("2", "橙色风险", "${count}"))
                    }

                it.yellowRiskCount.takeIf { it.toInt() > 0 }
                    ?.let { count ->
                        dataList.add(RiskData("3", "黄色风险", "${count}"))
                    }

                it.blueRiskCount.takeIf { it.toInt() > 0 }
                    ?.let { count ->
                        dataList.add(RiskData("4", "蓝色风险", "${count}"))
                    }
            }

            remindDialog.reportAdapter.setList(dataList)

            // Disease names are joined with spaces; a null appRemind or disease list sets the text
            // to null.
            tvReportWarningName.text = pushEntity.appRemind?.disease?.joinToString(" ")

            // Only "0" and "1" change these three titles; any other remindTimeType leaves the
            // layout's own text.
            if (pushEntity.remindTimeType == "0") {
                tvRenew1TimeTitle.text = "倒计时"
                tvRenew1Title.text = "尊享会员即将到期"
                tvRenewTitle.text = "连续实时保护已${pushEntity.appRemind?.guardDays ?: 0}天"
            } else if (pushEntity.remindTimeType == "1") {
                tvRenew1TimeTitle.text = "权益已离开"
                tvRenew1Title.text = "尊享会员已过期"
                tvRenewTitle.text = "历史分析结果"
            }


        }
    }

}
