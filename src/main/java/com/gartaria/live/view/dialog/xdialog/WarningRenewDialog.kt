/*
 * Shows a bottom sheet with a daily health-risk report built from a WarningPushResponse. The
 * report includes disease names, recognition counts and one list row for each risk level whose
 * count is above zero. The save button asks for image-saving permission, draws the content layout
 * onto a bitmap, writes it as a JPEG into a public Pictures subfolder, then calls onOk and closes
 * the sheet; the close button calls onCancel and closes it. WarningRenewBinder keeps the outer
 * instance so it can reach the shared adapter, the dialog and showSaveDialog. The adapter and
 * dialog live as long as the instance, and each bind resets the adapter's rows.
 */
package com.gartaria.live.view.dialog.xdialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.media.MediaScannerConnection
import android.os.Environment
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.gartaria.live.adapter.RiskRenewAdapter
import com.gartaria.live.bean.entity.RiskData
import com.gartaria.live.bean.entity.WarningPushResponse
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.PermissionUtils2
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.kongzue.dialogx.dialogs.BottomDialog

class WarningRenewDialog(private val layoutId: Int) {

    /**
     * One BottomDialog per instance; show() opens it and the binder's buttons dismiss it.
     */
    private var dialog: BottomDialog = BottomDialog("", "")

    /**
     * Created on the first bind and shared by every later show on this instance. setList in
     * onBind replaces its rows each time.
     */
    private val adapter: RiskRenewAdapter by lazy {
        RiskRenewAdapter().apply {
            setOnItemChildClickListener { adapter, view, position ->

            }
            setOnItemClickListener { adapter, view, position ->
            }
        }
    }

    /**
     * 保存位图到相册
     */
    private fun saveBitmap(context: Context, bitmap: Bitmap) {
        // The file name carries a timestamp to the second, so a save at 14:05:09 ends in
        // _yyyyMMdd_140509.jpg. The finally block recycles the bitmap on every path, including the
        // early return, so callers must not touch it afterwards.
        try {
            // 生成文件名（带时间戳）
            val bitmapName = "示例应用风险日报_${
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            }.jpg"

            // 获取系统相册目录
            val bitmapDir = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "示例应用"
            )


            // mkdirs is only tried when the folder is missing; if it fails, a toast is shown and
            // the method returns without writing.
            if (!bitmapDir.exists() && !bitmapDir.mkdirs()) {
                Toast.makeText(context, "创建目录失败", Toast.LENGTH_SHORT).show()
                return
            }

            // 创建文件
            val file = File(bitmapDir, bitmapName)

            // 写入文件
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out) // 最高质量
                // The stream is flushed before use{} closes it.
                out.flush()
            }

            // 通知系统相册更新
            MediaScannerConnection.scanFile(
                context,
                arrayOf(file.absolutePath),
                arrayOf("image/jpeg"),
                null
            )

            Toast.makeText(context, "已保存到相册: $bitmapName", Toast.LENGTH_LONG).show()
            Log.d("XWarningRenewDialog", "图片保存成功: ${file.absolutePath}")
        } catch (e: Exception) {
            // Any exception while writing, including a missing storage permission, ends here as a
            // failure toast.
            e.printStackTrace()
            Toast.makeText(context, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
        } finally {
            bitmap.recycle()
        }
    }

    /**
     * 截取整个布局视图并保存
     */
    private fun captureView(context: Context, view: View) {
        try {
            // The bitmap uses the view's current size; ARGB_8888 takes 4 bytes per pixel, so a
            // 1080×2400 view needs about 10.4 MB. A view that has not been laid out has a size of
            // 0, which makes createBitmap throw, and that is caught below.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            // 创建画布
            val canvas = Canvas(bitmap)
            // 绘制背景（避免透明背景）
            canvas.drawColor(Color.WHITE)
            // 将视图内容绘制到画布
            view.draw(canvas)
            // 保存到相册
            saveBitmap(context, bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "截图失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    fun showSaveDialog(
        context: Context,
        view: LinearLayout, // 需要截取的布局视图
        onOk: () -> Unit,
        onFailure: (String) -> Unit,
    ) {
        // captureView runs only inside the block handed to PermissionUtils2.requestSaveImage, so
        // the capture happens only if and when that helper calls it.
        PermissionUtils2.requestSaveImage(context) {
            captureView(context, view)
        }
    }

    fun show(
        context: Context,
        pushEntity: WarningPushResponse,
        onOk: () -> Unit,
        onCancel: () -> Unit,
    ) {

        // The sheet is shown first and then receives its custom view; setCancelable(false) leaves
        // the two buttons to close it.
        dialog.show()
            .setRadius(30f)
            .setCustomView(WarningRenewBinder(pushEntity, this, context, onOk, onCancel, layoutId))
            .setCancelable(false).setMaskColor(Color.parseColor("#6f000000")).setBkgInterceptTouch(true)

    }

    class WarningRenewBinder(
        val response: WarningPushResponse,
        val dialog: WarningRenewDialog,
        val context: Context,
        val onOk: () -> Unit,
        val onCancel: () -> Unit,
        layoutId: Int,
    ) : OnBindView<BottomDialog>(layoutId) {
        override fun onBind(bottomDialog: BottomDialog, v: View) {

            val llRenewContainer = v.findViewById<LinearLayout>(R.id.ll_renew_container)
            val llRenewContent = v.findViewById<LinearLayout>(R.id.ll_renew_content)
            val tvUpdate = v.findViewById<TextView>(R.id.tv_renew)
            val tvRemindMe = v.findViewById<TextView>(R.id.tv_remind_me)
            val tvWarningTime = v.findViewById<TextView>(R.id.tv_renew_title)
            val tvRecognitionNum = v.findViewById<TextView>(R.id.tv_message_num)
            val tvReportNum = v.findViewById<TextView>(R.id.tv_report_num)
            val rlReport = v.findViewById<RelativeLayout>(R.id.rl_report_warning)
            val tvReportName = v.findViewById<TextView>(R.id.tv_report_warning_name)

            // Disease names are joined with single spaces, so ["A", "B"] becomes "A B", and an
            // empty list leaves the label blank.
            val alarmName = response.disease.joinToString(" ")
            tvReportName.text = alarmName

            // The report row is hidden when there are no recognitions; the count labels below are
            // still set.
            if (response.totalRiskRecognitionCount == 0) {
                rlReport.visibility = View.GONE
            } else {
                rlReport.visibility = View.VISIBLE
            }
            // The same total feeds both the report label and the recognition label, with different
            // unit suffixes.
            tvReportNum.text = "${response.totalRiskRecognitionCount}份"
            tvRecognitionNum.text = "${response.totalRiskRecognitionCount}次"

            llRenewContainer.setBackgroundResource(R.drawable.bg_card_warning_renew)
            val recyclerView = v.findViewById<RecyclerView>(R.id.rv_report_list)
            recyclerView.adapter = dialog.adapter
            // Rows are added in a fixed order (red, orange, yellow, blue, with types "1" to "4"),
            // and only for counts above zero. For example, red 2, orange 0, yellow 5 and blue 0
            // produce two rows: type "1" with count "2" and type "3" with count "5".
            val riskList = ArrayList<RiskData>()
            if (response.redRiskCount.toInt() > 0) {
                riskList.add(
                    RiskData(
                        type = "1",
                        name = "红色风险",
                        count = response.redRiskCount.toInt().toString()
                    )
                )
            }

            if (response.orangeRiskCount.toInt() > 0) {
                riskList.add(
                    RiskData(
                        type = "2",
                        name = "橙色风险",
                        count = response.orangeRiskCount.toInt().toString()
                    )
                )
            }

            if (response.yellowRiskCount.toInt() > 0) {
                riskList.add(
                    RiskData(
                        type = "3",
                        name = "黄色风险",
                        count = response.yellowRiskCount.toInt().toString()
                    )
                )
            }

            if (response.blueRiskCount.toInt() > 0) {
                riskList.add(
                    RiskData(
                        type = "4",
                        name = "蓝色风险",
                        count = response.blueRiskCount.toInt().toString()
                    )
                )
            }
            // The adapter is shared across shows, so setList replaces the rows from any earlier
            // bind.
            dialog.adapter.setList(riskList)

            // The cast requires the title's parent to supply MarginLayoutParams; otherwise it
            // throws ClassCastException. DensityUtils.dp turns 20 dp into pixels.
            val params = tvWarningTime.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DensityUtils.dp(20F)
            tvWarningTime.layoutParams = params
            tvWarningTime.text = "每日健康风险日报"
            tvUpdate.text = "保存"
            tvRemindMe.text = "关闭"

            // onOk and dismiss run right after showSaveDialog returns. They do not wait for the
            // permission result or for the file to be written.
            tvUpdate.setOnClickListener {
                dialog.showSaveDialog(context, llRenewContent, {

                }, {

                })
                onOk.invoke()
                dialog.dialog.dismiss()
            }

            // Close only runs onCancel and dismisses; nothing is saved.
            tvRemindMe.setOnClickListener {
                onCancel.invoke()
                dialog.dialog.dismiss()
            }
        }
    }
}
