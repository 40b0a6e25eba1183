/*
 * Runs one floating window, keyed by DEVICE_SYSTEM_DIALOG, that shows a small ECG trace, heart
 * rate, lead-off text and today's analysis summary on top of other screens through EasyFloat. All
 * state lives in this object: the shared EcgViewHelper, initDialog (set once the layout has been
 * inflated), isZoom (whether the expanded ECG panel is showing) and isHisToryActivity (how a click
 * is routed). The first showDialog or granted checkPermission builds the window through showFloat.
 * Later calls only re-show it, and dismiss clears the flags so the next call builds it again. The
 * update setters post to the main thread and do nothing unless the window is showing, and most of
 * them also need isZoom.
 */
package com.gartaria.live.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.gartaria.live.R
import com.gartaria.live.bean.entity.bloodpressure.ForewarningCountResponse
import com.gartaria.live.ecg.bean.EcgPacketBean
import com.gartaria.live.ecg.ecgmanager.EcgBleManager
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ecg.ecgparser.EcgWaveType
import com.gartaria.live.ecg.helper.EcgViewHelper
import com.gartaria.live.ecgview.BaseEcgView
import com.gartaria.live.ecgview.EcgView
import com.gartaria.live.permission.PermissionInterceptor
import com.gartaria.live.repository.api.API
import com.gartaria.live.repository.api.HealthInfoApiService
import com.gartaria.live.ui.BaseApplication
import com.gartaria.live.ui.view.AuthorityGuidActivity
import com.gartaria.live.ui.view.SplashActivity
import com.gartaria.live.ui.view.device.DeviceAnalysisActivity
import com.gartaria.live.ui.view.login.LoginActivity
import com.gartaria.live.ui.view.login.PhoneNumberLoginActivity
import com.gartaria.live.utils.AppUtils
import com.gartaria.live.utils.DateUtil
import com.gartaria.live.utils.MedicalTermMapper
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.MainThreadUtil
import com.gartaria.live.utils.ToastUtil
import com.gartaria.live.utils.hawk.HawkUtils
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import java.lang.ref.WeakReference

object SystemDialog {
    /**
     * Draws the floating window's trace; it is bound to the inflated EcgView in initSmallDevice
     * and destroyed in dismiss.
     */
    private var smallDialogEcgHelper = EcgViewHelper()
    /**
     * When true, a click on the window opens the analysis screen from the application context,
     * skipping the foreground and Activity checks; it is set through setHisTory.
     */
    var isHisToryActivity = false
    fun getSmallDialogEcgHelper(): EcgViewHelper {
        return smallDialogEcgHelper
    }

    fun setSmallDialogEcgHelper(smallDialogEcgHelper: EcgViewHelper) {
        this.smallDialogEcgHelper = smallDialogEcgHelper
    }

    /**
     * Becomes true inside the layout callback, so showDialog re-shows the existing window instead
     * of inflating a second one.
     */
    var initDialog = false
    /**
     * Mirrors whether the expanded ECG panel is visible; it starts false, so trace, report and
     * lead-off updates are ignored until the user expands the window.
     */
    var isZoom = false

    const val DEVICE_SYSTEM_DIALOG = "ShowSmallDevice"

    /**
     * 展示悬浮窗
     * [context]  上下文
     */
    fun showFloat(context: Context) {
        // The window stays visible with the app in the background (ALL_TIME), sits on the end edge
        // at half the screen height, and is not shown over the listed login, guide and splash
        // Activities.
        EasyFloat.with(context)
            .setTag(DEVICE_SYSTEM_DIALOG)
            .setShowPattern(ShowPattern.ALL_TIME)
            .setGravity(Gravity.END, 0, DensityUtils.getScreenHeight(context) / 2)
            .setAnimator(null)
            .setSidePattern(SidePattern.DEFAULT)
            .setFilter(
                LoginActivity::class.java,
                AuthorityGuidActivity::class.java,
                SplashActivity::class.java,
                PhoneNumberLoginActivity::class.java
            )
            .setLayout(R.layout.dialog_small_device_system) { view ->
                initDialog = true
                // Runs once the layout is inflated: views are bound first, then the report and
                // lead-off state are requested, and those two requests only take effect if isZoom
                // is already true.
                initSmallDevice(view, context)
                setReportView()
                setLeadOffTextView(EcgBleManager.deviceBean.leadOff, EcgBleManager.deviceBean.leadOffString)
            }
            .registerCallback {
                createResult { b: Boolean, msg: String?, view: View? -> }
                drag { view: View, motionEvent: MotionEvent -> }
                dragEnd { }
            }
            .show()
    }

    /**
     * 初始化，最小化悬浮窗相关信息
     * [view]  view
     */

    private fun initSmallDevice(view: View, context: Context) {
        val mEcgView = view.findViewById<EcgView>(R.id.ecg_view)
        val ivBack = view.findViewById<TextView>(R.id.close_dialog)
        val llEcgRoot = view.findViewById<LinearLayout>(R.id.ll_ecg_root)
        val rlIcon = view.findViewById<RelativeLayout>(R.id.rl_icon)
        val tvIcon = view.findViewById<ImageView>(R.id.tv_icon)
        val rlSmallRoot = view.findViewById<RelativeLayout>(R.id.rl_small_root)
        val appContext = context.applicationContext
        // Only the fact that the context was an Activity and a weak reference to it are kept,
        // because the click listener can outlive that Activity.
        val wasActivity = context is Activity
        val activityRef = WeakReference(context as? Activity)
        mEcgView.setCurrentMv(BaseEcgView.GridScale.GRID0_10)
        mEcgView.setCurrentSpeed(BaseEcgView.SpeedSetting.SPEED25)
        smallDialogEcgHelper.setBaseEcgView(mEcgView)
        // Sets the channel count for the current display mode before any packet reaches the
        // helper.
        checkMode()
        tvIcon.setOnClickListener {
            toggleVisibility(llEcgRoot, ivBack, rlIcon, tvIcon)
        }
        rlIcon.setOnClickListener {
            toggleVisibility(llEcgRoot, ivBack, rlIcon, tvIcon)
        }
        ivBack.setOnClickListener {
            hide()
        }
        rlSmallRoot.setOnClickListener {
            // A history screen always opens the analysis screen; otherwise the route depends on
            // whether the app is in the foreground.
            if (isHisToryActivity) {
                toDeviceAnalysis(appContext)
            } else {
                // In the foreground the context must be an Activity. If it isn't, or the analysis
                // screen is already on top, the click does nothing. If that Activity has gone, the
                // screen is opened from the application context.
                if (BaseApplication.instance.foreground) {
                    val activity = activityRef.get()?.takeIf { !it.isFinishing && !it.isDestroyed }
                    if (activity == null && wasActivity) {
                        toDeviceAnalysis(appContext)
                    }
                    activity?.let {
                        if (!AppUtils.isTopActivity(
                                it,
                                DeviceAnalysisActivity::class.java
                            )
                        ) {
                            toDeviceAnalysis(activity)
                        }
                    }
                } else {
                    toDeviceAnalysis(appContext)
                }
            }

        }
    }

    private fun toggleVisibility(
        llEcgRoot: LinearLayout,
        ivBack: TextView,
        rlIcon: RelativeLayout,
        tvIcon: ImageView
    ) {
        // Example: panel GONE gives show=true, so the panel and tvIcon become VISIBLE, rlIcon GONE
        // and isZoom true; the next click reverses this. The close button is hidden in both
        // directions.
        val show = llEcgRoot.visibility != View.VISIBLE
        llEcgRoot.visibility = if (show) View.VISIBLE else View.GONE
        ivBack.visibility = View.GONE
        rlIcon.visibility = if (show) View.GONE else View.VISIBLE
        tvIcon.visibility = if (show) View.VISIBLE else View.GONE
        isZoom = show
        // Updates were dropped while the panel was collapsed, so mode, report and lead-off state
        // are refreshed on expanding.
        if (show) {
            checkMode()
            setReportView()
            setLeadOffTextView(EcgBleManager.deviceBean.leadOff, EcgBleManager.deviceBean.leadOffString)
        }
    }


    fun toDeviceAnalysis(context: Context) {
        // Does nothing unless the device bridge reports a connection. NEW_TASK is needed because
        // the caller may pass the application context, and SINGLE_TOP reuses an instance already
        // on top.
        if (WhSdkBridge.isConnected()) {
            val intent = Intent(context, DeviceAnalysisActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    /**
     * 改变心电通道数
     * [channle]  通道数
     */
    fun checkEcgChannle(channle: Int) {
        smallDialogEcgHelper.setChannelSize(channle)
    }

    /**
     * 设置心电数据到最小化悬浮窗
     * [packetBean]
     */
    fun setEcgDataEcgView(packetBean: EcgPacketBean) {
        MainThreadUtil.runOnMainThread {
            // Packets that arrive while the window is hidden or collapsed are dropped, not
            // buffered.
            if (EasyFloat.isShow(DEVICE_SYSTEM_DIALOG) && isZoom) {
                Log.d("setEcgDataEcgView", "startRefreshEcgInCurrentThread")
                smallDialogEcgHelper.startRefreshEcgInCurrentThread()
                // In any other mode each point is rewritten in place to fit the single channel set
                // by checkMode: LEAD_II=0.8 becomes LEAD_I=0.8, LEAD_II=0, LEAD_III=0. This
                // changes the caller's packet object.
                if (ModeManager.getEffectiveDisplayMode() == EcgWaveType.ECG) {
                    smallDialogEcgHelper.addData(packetBean)
                } else {
                    val pointBeans = packetBean.pointBeans
                    for (i in pointBeans) {
                        i.LEAD_I = i.LEAD_II
                        i.LEAD_II = 0f
                        i.LEAD_III = 0f
                    }
                    smallDialogEcgHelper.addData(packetBean)
                }
            }
        }
    }

    /**
     * 设置分析面报告数据到最小化悬浮窗
     */
    fun setReportView() {
        Log.d("setReportView", "setReportView: $isZoom")
        // The report request is skipped entirely while the window is hidden or collapsed.
        if (EasyFloat.isShow(DEVICE_SYSTEM_DIALOG) && isZoom) {
            EasyFloat.getFloatView(DEVICE_SYSTEM_DIALOG)?.let {
                getAnalysisList(it)
            }
        }
    }

    fun getAnalysisList(view: View) {
        // Asks for today's analysis, with the date formatted as yyyy-MM-dd and an empty second
        // argument; the result is written into the given float view on the main thread.
        API.create(HealthInfoApiService::class.java).homefetchAnalysisForDay(
            DateUtil.format(System.currentTimeMillis(), "yyyy-MM-dd"), ""
        ).enqueue(object : API.BaseResponseCallback<ForewarningCountResponse>() {
            override fun onSuccess(datatemp: ForewarningCountResponse) {
                MainThreadUtil.runOnMainThread {
                    val tvNumNor = view.findViewById<TextView>(R.id.tv_num_nor)
                    val imgSystemBg = view.findViewById<View>(R.id.img_system_bg)
                    val tvSeeDetail = view.findViewById<TextView>(R.id.tv_see_detail)
                    // A null or empty warning list shows the normal-monitoring text and the normal
                    // background. Otherwise the first warning's localized name goes into the
                    // found-suspicious text, with the red background.
                    if (datatemp.warningList.isNullOrEmpty()) {
                        tvNumNor.text =
                            BaseApplication.instance.getString(R.string.summary_monitoring)
                        tvSeeDetail.text = BaseApplication.instance.getString(R.string.view)
                        tvSeeDetail.setTextColor(Color.parseColor("#23C6AB"))
                        tvNumNor.setTextColor(Color.parseColor("#333333"))
                        imgSystemBg.setBackgroundResource(R.drawable.bg_systemdialog_status)
                    } else {
                        tvSeeDetail.text = BaseApplication.instance.getString(R.string.view_risks)
                        tvSeeDetail.setTextColor(Color.parseColor("#EB5843"))
                        tvNumNor.text = BaseApplication.instance.getString(
                            R.string.found_suspicious,
                            MedicalTermMapper.getLocalizedName(
                                BaseApplication.instance,
                                datatemp.warningList?.firstOrNull().toString()
                            )
                        )

                        imgSystemBg.setBackgroundResource(R.drawable.bg_systemdialog_red_status)
                    }
                }
            }

            // On failure the server message is shown as a toast and the window's labels keep their
            // old values.
            override fun onFailed(code: Int, message: String) {
                super.onFailed(code, message)
                ToastUtil.toast(message)
            }
        })

    }


    fun setConnectTimeTextView(time: String) {
        MainThreadUtil.runOnMainThread {
            if (EasyFloat.isShow(DEVICE_SYSTEM_DIALOG) && isZoom) {
                EasyFloat.getFloatView(DEVICE_SYSTEM_DIALOG)
            }
        }
    }

    fun checkMode() {
        // Three channels in ECG mode and one otherwise, which matches the lead remapping in
        // setEcgDataEcgView.
        smallDialogEcgHelper.setChannelSize(if (ModeManager.getEffectiveDisplayMode() == EcgWaveType.ECG) 3 else 1)
    }

    /**
     * 脱落检测
     */
    fun setLeadOffTextView(off: Int, offString: String) {
        MainThreadUtil.runOnMainThread {
            if (EasyFloat.isShow(DEVICE_SYSTEM_DIALOG)) {
                if (isZoom) {
                    EasyFloat.getFloatView(DEVICE_SYSTEM_DIALOG)?.let {
                        val tvNumNor = it.findViewById<TextView>(R.id.tv_num_nor)
                        // A value of 0 reloads the report, which overwrites tvNumNor. Any other
                        // value shows offString in red until a later report or lead-off call
                        // replaces it.
                        if (off == 0) {
                            getAnalysisList(it)
                        } else {
                            tvNumNor.text = offString
                            tvNumNor.setTextColor(Color.parseColor("#EB5843"))
                        }
                    }
                }
            }
        }
    }

    fun setHeartTextView(bmp: String) {
        MainThreadUtil.runOnMainThread {
            // Unlike the other setters, heart rate is written even when the window is collapsed,
            // to both the large and the small label.
            if (EasyFloat.isShow(DEVICE_SYSTEM_DIALOG)) {
                EasyFloat.getFloatView(DEVICE_SYSTEM_DIALOG)?.let {
                    val heartRateText = it.findViewById<TextView>(R.id.tv_heart_rate)
                    val heartSmallText = it.findViewById<TextView>(R.id.tv_heart_rate_small)
                    heartRateText.text = bmp
                    heartSmallText.text = bmp
                }
            }
        }
    }

    //显示小窗口
    fun showDialog(context: Context) {
        Log.d("showDialog", "showDialog: $initDialog")
        // Re-showing an existing window also refreshes its report and lead-off text, since updates
        // may have been skipped while it was hidden.
        if (initDialog) {
            show()
            setReportView()
            setLeadOffTextView(EcgBleManager.deviceBean.leadOff, EcgBleManager.deviceBean.leadOffString)
        } else {
            showFloat(context)
        }
    }


    fun checkPermission(context: Context, onOk: () -> Unit, onCancle: () -> Unit) {
        // Acts only when the stored "systemdialog" value is "on" and the window is not already
        // showing; in every other case neither callback runs.
        if (HawkUtils.getString("systemdialog") == "on") {
            if (!EasyFloat.isShow(DEVICE_SYSTEM_DIALOG)) {
                XXPermissions.with(context)
                    .permission(Permission.SYSTEM_ALERT_WINDOW)
                    .interceptor(PermissionInterceptor("为了实时页面悬浮窗功能，建议您授予系统悬浮窗权限"))
                    .request(object : OnPermissionCallback {
                        override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                            // onOk runs before the window is built. A partial grant runs neither
                            // callback.
                            if (allGranted) {
                                onOk.invoke()
                                showDialog(context)
                            }
                        }

                        override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                            // A denial with doNotAskAgain set skips both onCancle and the toast.
                            if (!doNotAskAgain) {
                                onCancle.invoke()
                                ToastUtil.toast("获取权限失败")
                            }
                        }
                    })
            }
        }
    }


    /**
     * show and hide keep the inflated window and its state; only dismiss tears them down.
     */
    fun show() {
        EasyFloat.show(DEVICE_SYSTEM_DIALOG)
    }

    fun hide() {
        EasyFloat.hide(DEVICE_SYSTEM_DIALOG)
    }

    fun dismiss() {
        // The flags are cleared first so that the next showDialog goes through showFloat and
        // inflates a new layout.
        initDialog = false
        isZoom = false
        smallDialogEcgHelper.destroy()
        EasyFloat.dismiss(DEVICE_SYSTEM_DIALOG)
    }


    fun disconnectUI() {
        if (EasyFloat.isShow(DEVICE_SYSTEM_DIALOG)) {
            // Clears the trace only while the window is showing.
            smallDialogEcgHelper.resetEcg()
        }
    }

    fun setHisTory(history: Boolean) {
        isHisToryActivity = history
    }

}
