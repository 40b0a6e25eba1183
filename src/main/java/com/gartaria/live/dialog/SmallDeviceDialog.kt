/*
 * Runs a system-wide floating window, tagged "ShowSmallDevice" through EasyFloat, that shows heart
 * rate, lead-off status, the latest ECG report result and a live ECG trace. Each public update
 * method posts its work through MainThreadUtil.runOnMainThread, and that work touches views only
 * while the window is showing. Lead-off, report and trace updates also need the ECG panel to be
 * expanded. Three flags and one EcgViewHelper reused across rebuilds hold the shared state.
 * showDialogIfNeeded or showPermissionDialog lead to showSmallDevice, which builds the window the
 * first time and re-shows it later; reset clears the flags so the next show builds it again.
 */
package com.gartaria.live.dialog

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import analysis.report.ReportHeaderFormatter
import analysis.report.UserEcgFetcher
import app.storage2.SharedPrefs
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ecgview.BaseEcgView
import com.gartaria.live.ecgview.EcgView
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.view.AuthorityGuidActivity
import com.gartaria.live.ui.view.SplashActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.login.LoginActivity
import com.gartaria.live.ui.view.login.PhoneNumberLoginActivity
import com.gartaria.live.utils.DensityUtils
import com.whoyx.health.app.device.R
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.gartaria.live.ecg.helper.EcgViewHelper

/**
 * 系统级浮窗控制器
 */
object SmallDeviceDialog {
    /**
     * Becomes true inside the layout callback and is cleared only by reset. showSmallDevice uses
     * it to choose between re-showing the window and building it.
     */
    private var dialogShown = false
    /**
     * When true, a tap on the small window opens the analysis screen with no foreground or
     * top-Activity check.
     */
    private var deviceAnalysisEnabled = false
    /**
     * Follows whether ll_ecg_root is visible, as set by the two icon click handlers, and gates the
     * trace, lead-off and report updates.
     */
    private var ecgExpanded = false

    // 全局 ECG 绘制器复用
    private var ecgDrawer = EcgViewHelper()

    /**
     * Writes the same string to both the large and the small heart-rate TextViews.
     */
    fun updateHeartRate(bmp: String) {
        com.gartaria.live.utils.MainThreadUtil.runOnMainThread { setHeartRateText(bmp) }
    }

    fun setDeviceAnalysisEnabled(enabled: Boolean) {
        deviceAnalysisEnabled = enabled
    }

    fun updateLeadOff(leadOff: Int, offString: String) {
        com.gartaria.live.utils.MainThreadUtil.runOnMainThread { setLeadOffText(leadOff, offString) }
    }

    fun onTimeTick(time: String) {
        com.gartaria.live.utils.MainThreadUtil.runOnMainThread { updateSmallDevice() }
    }

    fun pushEcgPacket(packetBean: EcgPacketBean) {
        com.gartaria.live.utils.MainThreadUtil.runOnMainThread { drawEcgPacket(packetBean) }
    }

    private fun setHeartRateText(bmp: String) {
        val c = EasyFloat
        if (c.isShow("ShowSmallDevice")) {
            val v = c.getFloatView("ShowSmallDevice") ?: return
            v.findViewById<TextView>(R.id.tv_heart_rate).text = bmp
            v.findViewById<TextView>(R.id.tv_heart_rate_small).text = bmp
        }
    }

    /**
     * Uses tv_num_nor for both states. leadOff 0 reloads the report result into it. Any other
     * value, for example 2, puts offString there in red, and it stays until a later 0 reloads the
     * report.
     */
    private fun setLeadOffText(leadOff: Int, offString: String) {
        val c = EasyFloat
        if (c.isShow("ShowSmallDevice")) {
            if (ecgExpanded) {
                val v = c.getFloatView("ShowSmallDevice") ?: return
                val tvNum = v.findViewById<TextView>(R.id.tv_num_nor)
                if (leadOff == 0) {
                    showLatestEcgResult(v)
                } else {
                    tvNum.text = offString
                    tvNum.setTextColor(android.graphics.Color.parseColor("#EB5843"))
                }
            }
        }
    }

    private fun updateSmallDevice() {
        val c = EasyFloat
        if (c.isShow("ShowSmallDevice") && ecgExpanded) {
            c.getFloatView("ShowSmallDevice")
        }
    }

    /**
     * Packets that arrive while the window is hidden or collapsed are dropped, not buffered.
     */
    private fun drawEcgPacket(packetBean: EcgPacketBean) {
        if (EasyFloat.isShow("ShowSmallDevice") && ecgExpanded) {
            Log.d("setEcgDataEcgView", "startRefreshEcgInCurrentThread")
            // Drawing restarts before every push, in both modes, so a trace that pauseEcgDrawing
            // froze at a disconnect goes on again.
            ecgDrawer.startRefreshEcgInCurrentThread()

            // Matches the channel count that refreshEcgMode sets: 3 in ECG mode, 1 otherwise.
            if (com.gartaria.live.utils.ModeManager.getEffectiveDisplayMode() == EcgWaveType.ECG) {
                ecgDrawer.addData(packetBean)
            } else {
                // 单导联模式：把 II 导联数据挪到 I 导联显示
                for (bean in packetBean.pointBeans) {
                    // Changes the caller's packet in place. For example, a point with I=0.1,
                    // II=0.5, III=0.4 becomes I=0.5, II=0, III=0, so the single channel draws lead
                    // II.
                    bean.LEAD_I = bean.LEAD_II
                    bean.LEAD_II = 0F
                    bean.LEAD_III = 0F
                }
                ecgDrawer.addData(packetBean)
            }
        }
    }

    /**
     * Reloads the report result only when the window is showing and expanded. Otherwise it only
     * logs.
     */
    fun refreshReportView() {
        Log.d("setReportView", "setReportView: $ecgExpanded")
        val c = EasyFloat
        if (c.isShow("ShowSmallDevice") && ecgExpanded) {
            val v = c.getFloatView("ShowSmallDevice") ?: return
            showLatestEcgResult(v)
        }
    }

    fun redisplaySmallDevice() {
        EasyFloat.show("ShowSmallDevice")
    }

    /**
     * A window built earlier is only re-shown, and then refreshed with the report and the current
     * lead-off state.
     */
    fun showSmallDevice(context: Context) {
        Log.d("showDialog", "showDialog: $dialogShown")
        if (dialogShown) {
            redisplaySmallDevice()
            refreshReportView()
            updateLeadOff(
                EcgManager.getLeadOffState().leadOff,
                EcgManager.getLeadOffState().leadOffString
            )
        } else {
            buildAndShowDialog(context)
        }
    }

    /**
     * ALL_TIME keeps the window up in the foreground and the background. The y offset is half the
     * screen width, and the window is hidden on the four filtered Activities.
     */
    fun buildAndShowDialog(context: Context) {
        val c = EasyFloat
        EasyFloat.with(context)
            .setTag("ShowSmallDevice")
            .setShowPattern(ShowPattern.ALL_TIME)
            .setGravity(android.view.Gravity.END, 0, DensityUtils.getScreenWidth(context) / 2)
            .setSidePattern(SidePattern.DEFAULT)
            .setFilter(
                LoginActivity::class.java,
                AuthorityGuidActivity::class.java,
                SplashActivity::class.java,
                PhoneNumberLoginActivity::class.java
            )
            .setLayout(R.layout.dialog_small_device_system) { view ->
                dialogShown = true
                // Runs once the layout is inflated. The refresh calls after it change views only
                // if ecgExpanded is already true.
                bindViews(view, context)
                refreshReportView()
                updateLeadOff(
                    EcgManager.getLeadOffState().leadOff,
                    EcgManager.getLeadOffState().leadOffString
                )
            }
            .registerCallback {
                createResult { success: Boolean, errorMsg: String?, popupView: View? -> }
                drag { popupView: View, event: MotionEvent -> }
                dragEnd { clickedView: View -> }
            }
            .show()
    }

    /**
     * Binds the shared ECG drawer to this window's EcgView and wires the expand, close and
     * open-analysis taps.
     */
    private fun bindViews(view: View, context: Context) {
        val ecgView = view.findViewById<EcgView>(R.id.ecg_view)
        val closeDialog = view.findViewById<TextView>(R.id.close_dialog)
        val llEcgRoot = view.findViewById<LinearLayout>(R.id.ll_ecg_root)
        val iconRoot = view.findViewById<RelativeLayout>(R.id.rl_icon)
        val iconView = view.findViewById<ImageView>(R.id.tv_icon)
        val rlSmallRoot = view.findViewById<RelativeLayout>(R.id.rl_small_root)

        // 初始化 ECG 绘制器
        ecgView.setCurrentMv(BaseEcgView.GridScale.GRID0_10)
        ecgView.setCurrentSpeed(BaseEcgView.SpeedSetting.SPEED25)
        // There is only one ecgDrawer, so each rebuild points it at the newly inflated EcgView.
        ecgDrawer.setBaseEcgView(ecgView)
        // Sets the channel count for the current display mode before any packet is drawn.
        refreshEcgMode()

        // 事件绑定
        // 图标点击 → 展开/收起
        iconView.setOnClickListener {
            // Any state other than VISIBLE counts as collapsed, so one tap expands and the next
            // collapses. The close button is hidden either way.
            val wasGone = llEcgRoot.visibility != View.VISIBLE
            llEcgRoot.visibility = if (wasGone) View.VISIBLE else View.GONE
            closeDialog.visibility = View.GONE
            iconRoot.visibility =
                if (wasGone) View.GONE else View.VISIBLE
            iconView.visibility = if (wasGone) View.VISIBLE else View.GONE
            // Once true, drawEcgPacket, setLeadOffText and refreshReportView start acting on the
            // panel.
            ecgExpanded = wasGone
            // 展开时重置绘制，立即刷一次最新体检数据和导联状态
            if (wasGone) {
                refreshEcgMode()
                refreshReportView()
                updateLeadOff(
                    EcgManager.getLeadOffState().leadOff,
                    EcgManager.getLeadOffState().leadOffString
                )
            }
        }
        // Does the same as the iconView handler, so tapping either view toggles the panel.
        iconRoot.setOnClickListener {
            val wasGone = llEcgRoot.visibility != View.VISIBLE
            llEcgRoot.visibility = if (wasGone) View.VISIBLE else View.GONE
            closeDialog.visibility = View.GONE
            iconRoot.visibility =
                if (wasGone) View.GONE else View.VISIBLE
            iconView.visibility = if (wasGone) View.VISIBLE else View.GONE
            ecgExpanded = wasGone
            // 展开时重置绘制，立即刷一次最新体检数据和导联状态
            if (wasGone) {
                refreshEcgMode()
                refreshReportView()
                updateLeadOff(
                    EcgManager.getLeadOffState().leadOff,
                    EcgManager.getLeadOffState().leadOffString
                )
            }
        }
        // 关闭按钮 → 隐藏
        closeDialog.setOnClickListener {
            hideSmallDevice()
        }
        // 小浮窗点击 → 开启体征页面入口
        val appContext = context.applicationContext
        // Captured when the views are bound. The weak reference lets the listener keep the
        // Activity's state without keeping it reachable.
        val wasActivity = context is android.app.Activity
        val activityRef = java.lang.ref.WeakReference(context as? android.app.Activity)
        // The outcome depends on the flag, the foreground state and the captured Activity. Flag
        // on, or app in the background: open from the application context. Foreground with a live
        // Activity that is not under DeviceAnalysisActivity: open from that Activity. Foreground
        // with a live Activity under DeviceAnalysisActivity: nothing.
        rlSmallRoot.setOnClickListener {
            if (deviceAnalysisEnabled) {
                startDeviceAnalysis(appContext)
            } else {
                // 阻止重复拉起：应用在前台且当前 Activity 已经是 DeviceAnalysisActivity 时不再拉起
                val appForeground = com.gartaria.live.ui.BaseApplication.getInstance().isForeground()

                if (!appForeground) {
                    // 处于后台，直接拉起
                    startDeviceAnalysis(appContext)
                } else {
                    // 处于前台，如果当前不是体征页，则允许拉起
                    val act = activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
                    // In the foreground with a non-Activity context, nothing is launched. If that
                    // Activity has gone, the screen is opened from the application context.
                    if (act == null && wasActivity) startDeviceAnalysis(appContext)
                    if (act != null && !com.gartaria.live.utils.AppUtils.isTopActivity(act, com.gartaria.live.ui.view.device.DeviceAnalysisActivity::class.java)) {
                        startDeviceAnalysis(act)
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless the SDK reports a connection. NEW_TASK lets the application context
     * start it, and SINGLE_TOP reuses an instance already on top.
     */
    fun startDeviceAnalysis(context: Context) {
        if (WhSdkBridge.isConnected()) {
            val intent = Intent(context, DeviceAnalysisActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    /**
     * Sets 3 channels in ECG mode and 1 in any other mode, posted to the main thread.
     */
    fun refreshEcgMode() {
        com.gartaria.live.utils.MainThreadUtil.runOnMainThread { ecgDrawer.setChannelSize(
            if (com.gartaria.live.utils.ModeManager.getEffectiveDisplayMode() == EcgWaveType.ECG) 3 else 1) }
    }

    /**
     * Returns without asking when the "systemdialog" preference is not "on" or the window is
     * already up. Once overlay permission is granted, onOk runs before the window is shown, and a
     * refusal goes straight to onCancle.
     */
    fun showPermissionDialog(context: Context, onOk: () -> Unit, onCancle: () -> Unit) {
        val isShow = SharedPrefs.getString("systemdialog") == "on"
        if (!isShow) return
        if (EasyFloat.isShow("ShowSmallDevice")) return
        com.gartaria.live.utils.PermissionUtils2.requestOverlay(
            context,
            {
                onOk()
                showSmallDevice(context)
            },
            onCancle
        )
    }

    /**
     * Stops the drawer only while the window is showing. The next drawEcgPacket call starts it
     * again.
     */
    fun pauseEcgDrawing() {
        if (EasyFloat.isShow("ShowSmallDevice")) {
            ecgDrawer.destroy()
        }
    }

    /**
     * Clearing dialogShown makes the next showSmallDevice inflate and bind a new window. Dismiss
     * removes the float, where hide would keep it.
     */
    fun reset() {
        dialogShown = false
        ecgExpanded = false
        ecgDrawer.resetEcg()
        EasyFloat.dismiss("ShowSmallDevice")
    }

    /**
     * Fetches asynchronously and updates the given window view on the main thread. A suspicious
     * result gets the risks label and the red background, and any other result gets the plain view
     * label and the normal background. The report text is dark in both cases.
     */
    fun showLatestEcgResult(v: View) {
        UserEcgFetcher.fetchLatestEcg("", object : Function1<com.gartaria.live.bean.entity.device.UserEcgLatestEntity, kotlin.Unit> {
                override fun invoke(entity: com.gartaria.live.bean.entity.device.UserEcgLatestEntity) {
                    com.gartaria.live.utils.MainThreadUtil.runOnMainThread {
                        val formatted = ReportHeaderFormatter.formatLatestHeader(BaseApplication.getInstance(), entity)
                        val tvReportResult = v.findViewById<TextView>(com.whoyx.health.app.device.R.id.tv_num_nor)
                        val imgSystemBg = v.findViewById<View>(com.whoyx.health.app.device.R.id.img_system_bg)
                        val seeDetail = v.findViewById<TextView>(com.whoyx.health.app.device.R.id.tv_see_detail)

                        tvReportResult.text = formatted.text
                        if (formatted.isSuspicious) {
                            seeDetail.text = BaseApplication.getInstance().getString(R.string.view_risks)
                            seeDetail.setTextColor(android.graphics.Color.parseColor("#EB5843"))
                            tvReportResult.setTextColor(android.graphics.Color.parseColor("#333333"))
                            imgSystemBg.setBackgroundResource(R.drawable.bg_systemdialog_red_status)
                        } else {
                            seeDetail.text = BaseApplication.getInstance().getString(R.string.view)
                            seeDetail.setTextColor(android.graphics.Color.parseColor("#23C6AB"))
                            tvReportResult.setTextColor(android.graphics.Color.parseColor("#333333"))
                            imgSystemBg.setBackgroundResource(R.drawable.bg_systemdialog_status)
                        }
                    }
                }
            })
    }

    /**
     * Only hides the window. dialogShown stays true, so a later show re-displays this same window.
     */
    fun hideSmallDevice() {
        EasyFloat.hide("ShowSmallDevice")
    }

    /**
     * Has the same preference and already-showing guards as showPermissionDialog. Without overlay
     * permission it returns silently and never asks for it.
     */
    fun showDialogIfNeeded(context: Context) {
        val isShow = SharedPrefs.getString("systemdialog") == "on"
        if (!isShow) return
        // 防止重复创建，已经显示时不再 show
        if (EasyFloat.isShow("ShowSmallDevice")) return
        // 只有在已开启全局悬浮窗权限的前提下，才准许渲染或重复操作
        if (!com.gartaria.live.utils.PermissionUtils2.isOverlayGranted(context)) return
        showSmallDevice(context)
    }
}
