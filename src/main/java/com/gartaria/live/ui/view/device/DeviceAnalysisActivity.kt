/*
 * Shows an ECG report screen in one of two modes picked by the ECG_ISHISTORY extra: a live mode
 * that follows the connected device, and a history mode that loads one stored report by ECG_ID.
 * onCreate reads the extras, sets up the right menu and the list adapters, and starts EcgViewModel
 * fetches; initListeners observes the ViewModel's LiveData and sends each analysis result through
 * renderResult into EcgAnalysisDispatcher, with resultRenderer as its delegate. In live mode the
 * page also handles EventBus device events, and activationController attaches hostController's
 * device listeners in onResume and detaches them in onPause. deviceAnalysis and isReportLoaded
 * hold the last result and the offline-interpretation progress flag, which the bar, the header and
 * the dialogs all read.
 */
package com.gartaria.live.ui.view.device

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.bumptech.glide.Glide
import com.gartaria.live.adapter.AlgorithmCapabilityAdapter
import com.gartaria.live.adapter.ArrhythmicAnalysisAdapter
import com.gartaria.live.adapter.ArrhythmicAnalysisAdapter2
import com.gartaria.live.adapter.EcgAnalysisAdapter
import com.gartaria.live.adapter.EcgSymptomAdapter
import com.gartaria.live.adapter.EcgSymptomAdapter2
import com.gartaria.live.adapter.MonitorEventTimelineAdapter
import com.gartaria.live.analysis.host.AnalysisHostController
import com.gartaria.live.analysis.host.EcgActivationController
import com.gartaria.live.analysis.host.EcgAnalysisDispatcher
import com.gartaria.live.analysis.host.EcgSectionHost
import com.gartaria.live.analysis.host.ReentryGuard
import com.gartaria.live.analysis.modules.ActionButtonsBinder
import com.gartaria.live.analysis.modules.AnalysisChartsBinder
import com.gartaria.live.analysis.modules.ViewVisibilityToggler
import com.gartaria.live.analysis.modules.MotionInfoModule
import com.gartaria.live.analysis.modules.ReportHeaderRenderer
import com.gartaria.live.analysis.modules.SummaryTextRenderer
import com.gartaria.live.analysis.modules.WarningBarBinder
import com.gartaria.live.bean.entity.device.DeviceEcgAnalysisResultEntity
import com.gartaria.live.bean.entity.device.LatestSegmentReportVo
import com.gartaria.live.bean.model.EcgReportDataType
import com.gartaria.live.databinding.ActivityDeviceAnalysisLayoutBinding
import com.gartaria.live.databinding.IncludeDeviceAnalysisRightLayoutBinding
import com.gartaria.live.dialog.SmallDeviceDialog
import com.gartaria.live.ecg.ecgmanager.EcgListenerRegistry
import com.gartaria.live.ecg.ecgmanager.EcgManager
import com.gartaria.live.ecg.helper.EcgViewHelper
import com.gartaria.live.ecg.sdkbridge.WhSdkBridge
import com.gartaria.live.ecgview.BaseEcgView
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.BreatheActivity
import com.gartaria.live.ui.view.WebViewActivity
import com.gartaria.live.ui.view.entryInterpretation.EntryActivity
import com.gartaria.live.ui.view.home.heartrate.HeartRateActivity
import com.gartaria.live.ui.view.home.sleep.DiseasePropensityAnalysisActivity
import com.gartaria.live.ui.view.vip.VipActivity
import com.gartaria.live.utils.AppUtils
import analysis.report.DataTypeRules
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.DeviceLevelHelper
import com.gartaria.live.utils.GridSpacingDecoration
import com.gartaria.live.utils.LogUtils
import com.gartaria.live.utils.ModeManager
import com.gartaria.live.utils.OssUploadUtils
import com.gartaria.live.utils.SegmentSlicer
import com.gartaria.live.utils.ToastUtils
import com.gartaria.live.utils.UserSession
import com.gartaria.live.view.DialogUtil
import com.gartaria.live.viewmodel.EcgViewModel
import com.kongzue.dialogx.interfaces.OnBindView
import com.whoyx.health.app.device.R
import app.diet.AppUrls
import app.diet.MessageEvent
import app.ecg.AnalysisActivityHolder
import app.ecg.modesync.ModeSyncDiagnostics
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.BottomDialog
import app.language.LanguageUtils
import navigation.ActivityNavigator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.storage2.SharedPrefs
import analysis.report.AnalysisModuleActions
import analysis.report.AnalysisViewBinder
import analysis.report.EcgReportConfig
import analysis.report.ReportHeaderFormatter
import analysis.report.DeviceAnalysisViews
import wechat.WeChatHelper
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.ScheduledFuture

// ECG 报告详情页（实时连机 / 历史查看）
class DeviceAnalysisActivity : BaseActivity<ActivityDeviceAnalysisLayoutBinding, EcgViewModel>(){

	/**
	 * Entry points for opening this screen; the extras they put are the only ones onCreate reads.
	 */
	companion object Launcher {
		/**
		 * A null ecgId becomes "" through orEmpty in onCreate, and isHistory chooses which of the
		 * two setup branches in onCreate runs.
		 */
		fun startWithFamilyUser(activity: Context, ecgId: String?, familyUserId: String, isHistory: Boolean) {
			val intent = Intent(activity, DeviceAnalysisActivity::class.java)
			intent.putExtra("ECG_ID", ecgId)
			intent.putExtra("FAMILY_USER_ID", familyUserId)
			intent.putExtra("ECG_ISHISTORY", isHistory)
			activity.startActivity(intent)
		}

		/**
		 * Puts no extras, so onCreate sees empty ids and isHistory false, which opens the live
		 * mode.
		 */
		fun start(activity: Context) {
			val intent = Intent(activity, DeviceAnalysisActivity::class.java)
			activity.startActivity(intent)
		}
	}

	/**
	 * cancelScheduled cancels this task with interruption and clears it; onDestroy calls
	 * cancelScheduled.
	 */
	private var future: ScheduledFuture<*>? = null
	private var _isHistory: Boolean = false
	/**
	 * Set by openAddPage just before the breathing page opens; the next live onResume with a
	 * connected device clears it once and pauses monitoring instead of resuming it.
	 */
	private var isSyncing: Boolean = false
	private var mRightBinding: IncludeDeviceAnalysisRightLayoutBinding? = null
	/**
	 * True while an offline machine interpretation is being generated or has just been triggered.
	 * It disables the interpret button and makes onOfflineInterpretClick return early. It is set
	 * from the analysis status and from triggerSuccess, and cleared by triggerFailed, reloads,
	 * report switches and results that are not pending.
	 */
	private var isReportLoaded = false
	/**
	 * State of the abnormal-list expand toggle; toggleExpanded reads it and then flips it.
	 */
	private var isAllExpanded = false
	/**
	 * Last rendered result. It is null until the first ecgAnalysisResult arrives and is null again
	 * after switchReport; loadLatest fetches the latest live ECG only while it is null.
	 */
	private var deviceAnalysis: DeviceEcgAnalysisResultEntity? = null

	private val activationController = EcgActivationController()
	private val reentryGuard = ReentryGuard()
	/**
	 * Created on first use from renderResult and kept for the whole page.
	 */
	private val analysisDispatcherLazy by lazy { EcgAnalysisDispatcher(viewModel) }

	// 历史报告的波形加载：分段渲染 + OSS 下载
	private val segmentLoader by lazy {
		// The section host gets the views, the lifecycle scope and two callbacks: renderSegment
		// for lead samples already in memory, and loadSegments for samples stored under an OSS
		// object key.
		EcgSectionHost(
			viewsHolder(),
			lifecycleScope,
			{ ecgI, ecgII, ecgIII, segment -> renderSegment(ecgI, ecgII, ecgIII, segment) },
			{ objectKey, segment -> loadSegments(objectKey, segment) })
	}

	private val hostController by lazy {
		// The callbacks let the host post work to the UI thread, refresh latest data, redraw the
		// offline bar from the current deviceAnalysis, clear isReportLoaded and format durations,
		// all without holding the activity's fields.
		AnalysisHostController(
			this,
			viewsHolder(),
			ecgCache,
			{ runOnUiThread(it) },
			{ refreshLatestAction() },
			{ updateOfflineInterpretBar(deviceAnalysis) },
			{ isReportLoaded = false },
			{ hours, percentage -> formatDuration(hours, percentage) })
	}

	/**
	 * Hooks called by EcgAnalysisDispatcher.renderAnalysis while it renders a result.
	 */
	private val resultRenderer = object : EcgAnalysisDispatcher.EcgAnalysisDelegate {
		override fun onPrepare() {
			refreshShearAi()
		}

		override fun onBeforeRender(entity: DeviceEcgAnalysisResultEntity) {
			// Edition type 2 turns the pro edition on. Both values are pushed to EcgManager before
			// rendering starts.
			EcgManager.setProEdition(entity.resolvedReportEditionType() == 2)
			EcgManager.setReportEditionType(entity.resolvedReportEditionType())
		}

		override val isLive: Boolean get() = _isHistory

		// Builds a new EcgReportConfig on every read, so it carries the current ids and
		// latestUserEcg value.
		override val context: EcgReportConfig get() = buildViewModelActions()

		override fun onLiveRender(entity: DeviceEcgAnalysisResultEntity) {
			segmentLoader.render(entity)
		}

		override fun onHistoricalRender(entity: DeviceEcgAnalysisResultEntity) {
			// Hides the AI share icon only when WeChat is installed and the result has a non-empty
			// disease tendency list; otherwise isShearAI keeps the value refreshShearAi gave it.
			val api = WeChatHelper.getApi(this@DeviceAnalysisActivity)!!
			if (api.isWXAppInstalled) {
				if (!entity.diseaseTendencyAnalysis.isNullOrEmpty()) {
					mRightBinding?.isShearAI = false
				}
			}
		}

		// Reads the SDK connection state each time it is accessed.
		override val shouldNotify: Boolean get() = WhSdkBridge.isConnected()
	}

	/**
	 * Fetches heart rate and forewarning data only while activationController is active and the
	 * page is live. It is kept in a val so the same lambda instance can be both added and removed
	 * as a listener.
	 */
	private val refreshLatestAction: () -> Unit = {
		if (activationController.isActive && !_isHistory) {
			viewModel.fetchHeartRateAndForewarning(_familyUserId)
		}
	}

	private var _uid: String = ""
	private var _familyUserId: String = ""
	private var isFirstLoad = true
	private var ecgCache = EcgViewHelper()
	private var speedSetting: BaseEcgView.SpeedSetting = BaseEcgView.SpeedSetting.SPEED25
	private var pageLayout: BaseEcgView.GridScale = BaseEcgView.GridScale.GRID0_10

	/**
	 * Tapping a monitor event opens another instance of this screen in history mode for that
	 * event's ecgId; a blank id is ignored.
	 */
	private val forewarningLazy by lazy {
		MonitorEventTimelineAdapter().apply {
			setOnItemClickListener { _, _, position ->
				val ecgId = getItem(position)?.ecgId?.trim().orEmpty()
				if (ecgId.isEmpty()) return@setOnItemClickListener
				startWithFamilyUser(this@DeviceAnalysisActivity, ecgId, _familyUserId, true)
			}
		}
	}

	/**
	 * Opens the term page for a guidance item's diagnose title unless the adapter is VIP-locked or
	 * the title is blank. The "noun_interpretation" pref records EntryActivity as the source, and
	 * onDestroy clears it.
	 */
	private val ecgExpandedHolder by lazy {
		EcgSymptomAdapter().apply {
			setOnItemClickListener { _, _, position ->
				if (isVipLocked) return@setOnItemClickListener
				val title = data.getOrNull(position)?.diagnoseTitle?.trim().orEmpty()
				if (title.isEmpty()) return@setOnItemClickListener
				SharedPrefs.putString("noun_interpretation", "EntryActivity")
				val intent = Intent(this@DeviceAnalysisActivity, EntryActivity::class.java)
				intent.putExtra("jump_video_wordname", title)
				startActivity(intent)
			}
		}
	}

	/**
	 * Same term-page jump as the guidance list, keyed by symptom name and without the lock check.
	 */
	private val ecgCallbackLazy by lazy {
		EcgSymptomAdapter2().apply {
			setOnItemClickListener { _, _, position ->
				val symptomName = data.getOrNull(position)?.symptomName?.trim().orEmpty()
				if (symptomName.isEmpty()) return@setOnItemClickListener
				SharedPrefs.putString("noun_interpretation", "EntryActivity")
				val intent = Intent(this@DeviceAnalysisActivity, EntryActivity::class.java)
				intent.putExtra("jump_video_wordname", symptomName)
				startActivity(intent)
			}
		}
	}

	/**
	 * Opens the term page using data[position].name directly, with no blank check on the name.
	 */
	private val arrhythmicLazy by lazy {
		ArrhythmicAnalysisAdapter().apply {
			setOnItemChildClickListener { _, _, _ -> }
			setOnItemClickListener { _, _, position ->
				SharedPrefs.putString("noun_interpretation", "EntryActivity")
				val intent = Intent(this@DeviceAnalysisActivity, EntryActivity::class.java)
				intent.putExtra("jump_video_wordname", data[position].name)
				startActivity(intent)
			}
		}
	}

	/**
	 * Parameter grid taps on ll_root have two cases. A heart-age item (name contains the heart-age
	 * title or is empty, and heartAgeVis is true) shows the heart-age dialog, whose confirm calls
	 * setData for that position. A disease-tendency item opens the propensity page with ecgDataId
	 * or "". Any other tap does nothing.
	 */
	private val dimmedLazy by lazy {
		EcgAnalysisAdapter().apply {
			setOnItemChildClickListener { _, view, position ->
				if (view.id == R.id.ll_root) {
					val analysis = data[position]
					if ((analysis.name!!.contains(getString(R.string.heart_age_title)) || analysis.name == "")
						&& analysis.heartAgeVis == true) {
						DialogUtil.showHeartAgeDialog(this@DeviceAnalysisActivity, R.layout.dialog_heart_age_tips,
							{ setData(position, analysis) }, {})
					} else if (analysis.name!!.contains(getString(R.string.disease_tendency_analysis))) {
						DiseasePropensityAnalysisActivity.start(this@DeviceAnalysisActivity, null,
							viewModel.ecgDataId ?: "", false, _familyUserId)
					}
				}
			}
			setOnItemClickListener { _, _, _ -> }
		}
	}

	/**
	 * Each tap shows the index description dialog for the tapped item.
	 */
	private val algorithmLazy by lazy {
		ArrhythmicAnalysisAdapter2().apply {
			setOnItemChildClickListener { _, _, _ -> }
			setOnItemClickListener { _, _, position ->
				DialogUtil.showIndexDescription(this@DeviceAnalysisActivity, data[position],
					R.layout.dialog_index_des, {}, {})
			}
		}
	}

	/**
	 * The extras are read first because both setup branches and every fetch depend on _uid,
	 * _familyUserId and _isHistory.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		_uid = intent.getStringExtra("ECG_ID").orEmpty()
		_familyUserId = intent.getStringExtra("FAMILY_USER_ID").orEmpty()
		_isHistory = intent.getBooleanExtra("ECG_ISHISTORY", false)
		// Paired with the unregister call in onDestroy.
		AnalysisActivityHolder.register(this)

		// handler = this hands the activity to the right-menu layout's binding variable; isHistory
		// lets that layout adapt to the mode.
		mRightBinding = IncludeDeviceAnalysisRightLayoutBinding.inflate(layoutInflater)
		mRightBinding!!.handler = this
		mRightBinding!!.isHistory = _isHistory
		setRightMenu(mRightBinding!!.root)

		// History mode hides the live waveform and its gain and speed controls, and shows a static
		// background instead of the animated one.
		if (_isHistory) {
			setTitleText(getString(R.string.ecg_analysis))
			viewsHolder().rlEcgPro.visibility = View.GONE
			viewsHolder().ecgView.visibility = View.GONE
			viewsHolder().llGainEcg.visibility = View.GONE
			viewsHolder().tvMmEcg.visibility = View.GONE
			viewsHolder().llSpeedEcg.visibility = View.GONE
			viewsHolder().tvSpeedEcg.visibility = View.GONE
			Glide.with(this).load(R.mipmap.bg_heart_history).into(viewsHolder().imgBgHeart)
			// The report is fetched here only when the guard is enabled, and the guard is
			// suspended just before the fetch; switchReport suspends it in the same way before its
			// own fetch.
			if (reentryGuard.isEnabled) {
				reentryGuard.suspend()
				viewModel.fetchECGAnalyseRequest(_uid, _familyUserId)
			}
		} else {
			// The title reflects the connection state at creation; the connect and disconnect
			// events update it later.
			if (WhSdkBridge.isConnected()) {
				setTitleText(getString(R.string.Under_care) + "...")
			} else {
				setTitleText(getString(R.string.please_connect_device))
			}
			viewsHolder().rlEcgPro.visibility = View.VISIBLE
			Glide.with(this).asGif().load(R.mipmap.bg_heart).into(viewsHolder().imgBgHeart)

			// EventBus throws if the same subscriber registers twice, so registration is checked
			// first.
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this)
			}
			hostController.initWaveformView()

			// loadLatest runs before the lead-off state is applied, and then the device is checked
			// by serial number and the report is requested.
			loadLatest()
			onLeadOffChanged(EcgManager.getDeviceInfo().leadOff)

			val sn = EcgManager.getDeviceInfo().sn
			viewModel.checkDevice(sn)
			viewModel.fetchECGAnalyseRequest(_uid, _familyUserId)
		}

		// Nested scrolling is turned off on every list so the enclosing scroll container handles
		// scrolling.
		viewsHolder().rvHealthGuidance.adapter = ecgExpandedHolder
		viewsHolder().rvHealthGuidance.isNestedScrollingEnabled = false
		viewsHolder().rvManualInterpretSymptoms.adapter = ecgCallbackLazy
		viewsHolder().rvManualInterpretSymptoms.isNestedScrollingEnabled = false
		viewsHolder().rvAbnormal.adapter = arrhythmicLazy
		viewsHolder().rvAbnormal.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = true }
		viewsHolder().rvAbnormal.isNestedScrollingEnabled = false
		viewsHolder().rvEcgParameters.adapter = dimmedLazy
		viewsHolder().rvEcgParameters.isNestedScrollingEnabled = false
		viewsHolder().rvEcgParameters.addItemDecoration(GridSpacingDecoration(3, DensityUtils.dp2px(5f), false))
		viewsHolder().rvHealthAnalysis.adapter = algorithmLazy
		viewsHolder().rvHealthAnalysis.isNestedScrollingEnabled = false
		viewsHolder().rvMonitorEvents.adapter = forewarningLazy
		viewsHolder().rvMonitorEvents.isNestedScrollingEnabled = false

		// Tapping a locked guidance item opens the VIP page for the family user.
		ecgExpandedHolder.setLockClickListener {
			VipActivity.startWithUnionId(this, _familyUserId)
		}

		// 分享按钮 800ms 内防重复点击
		val shareView = mRightBinding!!.imgShare
		// lastClickTime is captured by the listener. For taps at 1000, 1500 and 1900 ms, the tap
		// at 1500 is ignored (500 ≤ 800) and the tap at 1900 is accepted (900 > 800).
		var lastClickTime = 0L
		shareView.setOnClickListener {
			val now = System.currentTimeMillis()
			if (now - lastClickTime > 800L) {
				lastClickTime = now
				shareReport()
			}
		}
		// The other module buttons are wired through the buildActions callbacks inside a fresh
		// EcgReportConfig.
		ActionButtonsBinder.bindClickListeners(buildViewModelActions())

		bindLeadOffButton()
	}

	/**
	 * Finds the offline machine interpretation button by id on the root view and sends its taps to
	 * onOfflineInterpretClick.
	 */
	private fun bindLeadOffButton() {
		val root = dataBinding.root
		root.findViewById<View>(R.id.btn_offline_machine_interpret).setOnClickListener { onOfflineInterpretClick(it) }
	}

	/**
	 * 离机待解读 → 显示入口；生成中时按钮置灰并显示 loading
	 */
	private fun updateOfflineInterpretBar(result: DeviceEcgAnalysisResultEntity?) {
		// The bar may exist under either of two ids; if neither is in the layout, the method does
		// nothing.
		val root = dataBinding.root
		val bar = root.findViewById<View?>(R.id.module_offline_interpret_bar)
			?: root.findViewById<View?>(R.id.layout_offline_interpret_bar_root)
			?: return
		val btn = root.findViewById<View>(R.id.btn_offline_machine_interpret)
		val progress = root.findViewById<View>(R.id.progress_offline_machine_interpret)
		val tv = root.findViewById<TextView>(R.id.tv_offline_machine_interpret)
		if (result == null) { bar.visibility = View.GONE; return }

		val status = result.resolvedAnalysisStatus()
		// Pending depends on the mode and the data type. When the report is not pending, the bar
		// is hidden and isReportLoaded is reset so an old generating state does not carry over to
		// the next report.
		val pending = EcgReportDataType.isPendingMachineInterpretShellDetail(_isHistory, result.resolvedDataType())
		bar.visibility = if (pending) View.VISIBLE else View.GONE
		if (!pending) {
			isReportLoaded = false
			return
		}

		// The report counts as generating if it was flagged locally or the server status says so.
		// In that case the button is disabled, dimmed to 55% alpha, and shows the loading text
		// next to a spinner.
		val generating = isReportLoaded || DataTypeRules.isGenerating(status)
		progress.visibility = if (generating) View.VISIBLE else View.GONE
		btn.isEnabled = !generating
		btn.alpha = if (generating) 0.55f else 1f
		tv.text = getString(if (generating) R.string.ecg_offline_machine_interpret_loading else R.string.ecg_offline_machine_interpret)
	}

	/** 点击解读 → 二次确认 */
	private fun onOfflineInterpretClick(view: View) {
		// Taps are ignored while generation is running. After confirmation the ViewModel triggers
		// the analysis, and the outcome returns through the triggerSuccess or triggerFailed
		// observers.
		if (isReportLoaded) return
		DialogUtil.showMessageWithButtons(
			title = getString(R.string.tips),
			message = getString(R.string.ecg_offline_machine_interpret_confirm),
			cancelText = getString(R.string.cancel),
			okText = getString(R.string.confirm_button),
			onOk = { viewModel.triggerEcgAnalysis(_uid, _familyUserId) },
			onCancle = {})
	}

	/**
	 * For a family user's report the share icon is shown. For the user's own report it is hidden
	 * when WeChat is installed and _uid is set. In the remaining case the value is left unchanged.
	 */
	private fun refreshShearAi() {
		if (_familyUserId.isNullOrEmpty()) {
			val api = WeChatHelper.getApi(this)!!
			if (api.isWXAppInstalled && !_uid.isNullOrEmpty()) {
				mRightBinding?.isShearAI = false
			}
		} else {
			mRightBinding?.isShearAI = true
		}
	}

	/**
	 * The lambdas are passed by position, so their order must match the parameter order of
	 * AnalysisModuleActions.
	 */
	private fun buildActions(): AnalysisModuleActions = AnalysisModuleActions(
		{ showSpeedDialog() },
		{ showGainDialog() },
		{ openWarningTips() },
		{ openProTip() },
		{ openAddPage() },
		{ openDeviceAdd() },
		{ toggleExpanded() },
		{ openDoctor() },
		{ openAlgorithm() },
	)

	private fun cancelScheduled() { future?.cancel(true); future = null }

	/**
	 * Attaches the refresh action and three device listeners; unbindView removes the same four.
	 * activationController.update chooses which of the two methods runs.
	 */
	private fun activateRealtimePageUi() {
		ModeSyncDiagnostics.logSessionState("activateRealtimePageUi")
		hostController.applyEcgModeFromSettings()
		activationController.addListener(refreshLatestAction)
		EcgManager.addEcgListener(hostController.batteryRssiListener)
		EcgManager.addStateListener(hostController.snapshotListener)
		WhSdkBridge.addTimeListener(hostController.timeListener)
	}

	private fun unbindView() {
		activationController.removeListener(refreshLatestAction)
		EcgManager.removeStateListener(hostController.snapshotListener)
		EcgManager.removeEcgListener(hostController.batteryRssiListener)
		WhSdkBridge.removeTimeListener(hostController.timeListener)
		hostController.stopMonitoring()
		// Clears the pro edition that onBeforeRender may have set once the live page is unbound.
		EcgManager.setProEdition(false)
	}

	/**
	 * Builds a fresh config on each call. ecgDataId and latestUserEcg.value are captured at call
	 * time, which is why callers build a new config each time. The device-level lambda falls back
	 * to 0 when no level can be extracted.
	 */
	private fun buildViewModelActions(): EcgReportConfig =
		EcgReportConfig(
			viewsHolder(), this,
			_isHistory,
			lifecycleScope,
			ecgExpandedHolder,
			ecgCallbackLazy,
			arrhythmicLazy,
			algorithmLazy,
			dimmedLazy,
			{ DeviceLevelHelper.extractDeviceLevel(it.deviceLevelVo) ?: 0 },
			{ viewModel.fetchWarningProgress() },
			viewModel.ecgDataId,
			_familyUserId,
			viewModel.latestUserEcg.value,
			buildActions(),
			{ serverData, serverDataII, serverDataIII -> buildSeries(serverData, serverDataII, serverDataIII) },
		)

	/** 微信分享 AI 分析 */
	fun shareReport() {
		// Nothing happens when the network is up but _uid is empty. The shared URL is the share
		// base plus _uid, the session token and the language parameter, while only the base part
		// is logged.
		if (AppUtils.isNetworkConnected(this)) {
			if (!_uid.isNullOrEmpty()) {
				val baseUrl = AppUrls.shareAiUrl() + "" + _uid
				val shareUrl = baseUrl + "&token=" + UserSession.token + LanguageUtils.appendLanguageParam(this, "&")
				Log.d("shearAIData", "shearAIData: $baseUrl")
				val title = "[" + UserSession.nickName + "]" + getString(R.string.ai_health_analysis_in_progress)
				val description = getString(R.string.open_immediately)
				WeChatHelper.shareWebpage(
					applicationContext,
					shareUrl,
					title,
					description,
					R.mipmap.ic_launcher,
					SendMessageToWX.Req.WXSceneSession
				)
			}
		} else {
			ToastUtils.showMessage(resources.getString(R.string.not_network_error))
		}
	}

	@Subscribe
	fun onEvent(msg: Any) {
		// On connect, the snapshot listener is re-added, the animated background and the
		// monitoring title return, and the latest data is reloaded.
		if (msg == "connect") {
			EcgManager.addStateListener(hostController.snapshotListener)
			runOnUiThread {
				Glide.with(this).asGif().load(R.mipmap.bg_heart).into(viewsHolder().imgBgHeart)
				setTitleText(getString(R.string.Under_care) + "...")
				loadLatest()
				viewModel.fetchHeartRateAndForewarning(_familyUserId)
			}
		} else if (msg == "dis_connect") {
			// On disconnect, the snapshot listener is removed and the waveform cache is reset
			// before the UI shows the disconnected title and a "--" heart rate.
			EcgManager.removeStateListener(hostController.snapshotListener)
			ecgCache.resetEcg()
			runOnUiThread {
				setTitleText(getString(R.string.please_connect_device))
				loadLatest()
				viewsHolder().tvHeartRate.text = "--"
				Glide.with(this).load(R.mipmap.bg_heart_history).into(viewsHolder().imgBgHeart)
			}
		} else if (msg == "mode_change") {
			// ModeManager posts it from the SDK's callback thread: the page is refreshed on the main thread.
			runOnUiThread { refreshAfterConnect() }
		} else if (msg is MessageEvent) {
			when (msg.type) {
				"sn_code" -> {
					viewModel.checkDevice(msg.data.toString())
				}
				"ble_event_lead_off" -> {
					// The lead-off payload must be an Int; any nonzero value means the leads are
					// off.
					val status = msg.data as Int
					Log.d("LeadOff", status.toString() + "")
					runOnUiThread {
						onLeadOffChanged(status)
					}
				}

				"ble_event_gravity" -> {
					// Gravity events only update the motion text in live mode.
					runOnUiThread {
						if (!_isHistory) {
							MotionInfoModule.bindMotionText(msg.data as Int, buildViewModelActions())
						}
					}
				}
			}
		}
	}

	override fun initListeners() {
		super.initListeners()
		viewModel.layout.observe(this) {
			refreshLayoutState()
		}

		// Heart trend and forewarning updates are ignored in history mode.
		viewModel.heartRateList.observe(this) { records ->
			if (_isHistory) return@observe
			AnalysisChartsBinder.bindHeartTrend(buildViewModelActions(), records)
		}

		viewModel.forewarningList.observe(this) { events ->
			if (_isHistory) return@observe
			AnalysisChartsBinder.bindForewarningEvents(buildViewModelActions(), forewarningLazy, events)
			refreshLayoutState()
		}

		// isReportLoaded is set before renderResult because renderResult ends with
		// updateOfflineInterpretBar, which reads it.
		viewModel.ecgAnalysisResult.observe(this) { analysis ->
			EcgManager.setReportEditionType(analysis.resolvedReportEditionType())
			isReportLoaded = DataTypeRules.isGenerating(analysis.resolvedAnalysisStatus())
			renderResult(analysis)
		}

		viewModel.latestUserEcg.observe(this) { latest ->
			if (!_isHistory && latest != null) {
				val actions = buildViewModelActions()
				ReportHeaderRenderer.renderLatestHeader(latest, actions)
				MotionInfoModule.bindLatest(latest, actions)
			}
		}

		viewModel.triggerSuccess.observe(this) { started ->
			if (started != true) return@observe
			// The value is reset to false at once so the one-shot signal is not handled again when
			// LiveData delivers its last value to a new observer.
			viewModel.triggerSuccess.value = false
			isReportLoaded = true
			updateOfflineInterpretBar(deviceAnalysis)
		}

		viewModel.triggerFailed.observe(this) { failed ->
			if (failed != true) return@observe
			viewModel.triggerFailed.value = false
			isReportLoaded = false
			updateOfflineInterpretBar(deviceAnalysis)
		}

		viewModel.warningProList.observe(this) { warnings ->
			WarningBarBinder.showTimeSegments(viewsHolder(), warnings)
		}
	}

	override fun onDestroy() {
		// Listeners are removed in both modes. EventBus is unregistered only in live mode, since
		// only live mode registers; the waveform cache is destroyed only in history mode.
		super.onDestroy()
		AnalysisActivityHolder.unregister(this)
		SharedPrefs.putString("noun_interpretation", "")
		EcgManager.removeStateListener(hostController.snapshotListener)
		EcgListenerRegistry.removeListener(refreshLatestAction)
		EcgManager.removeEcgListener(hostController.batteryRssiListener)
		WhSdkBridge.removeTimeListener(hostController.timeListener)
		cancelScheduled()
		if (_isHistory) {
			ecgCache.destroy()
		} else {
			EventBus.getDefault().unregister(this)
		}
	}

	override fun onPause() {
		super.onPause()
		viewsHolder().ecgHistory.stopAutoScroll()
		// Passing false deactivates the controller; unbindView is the deactivation callback, so
		// the device listeners are detached while the page is hidden.
		activationController.update(false, _isHistory, {}, { unbindView() })
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		// setIntent keeps later getIntent calls in line with the newest extras.
		setIntent(intent)
		// Reacts only to an analysis-finished push in history mode that carries a non-blank
		// ECG_ID. The same report is reloaded; a different one replaces the current report in
		// place.
		if (!intent.getBooleanExtra("from_ecg_analysis_finished_push", false)) return
		val newId = intent.getStringExtra("ECG_ID").orEmpty()
		if (newId.isBlank()) return
		if (!_isHistory) return

		if (matchesEcgId(newId)) {
			// 同一份报告完成：拉最新覆盖
			reloadCurrent()
			return
		}
		// 其它报告的完成推送：原地切换到新报告
		switchReport(newId)
	}

	fun isHistoryMode(): Boolean = _isHistory
	/**
	 * Compares against _uid, or against viewModel.ecgDataId when _uid is blank. For example, with
	 * _uid "" and ecgDataId "A", the target "A" matches. A blank target never matches.
	 */
	fun matchesEcgId(targetEcgId: String): Boolean {
		if (targetEcgId.isBlank()) return false
		val current = _uid.ifBlank { viewModel.ecgDataId ?: "" }
		return current == targetEcgId
	}

	override fun onResume() {
		super.onResume()
		// The screen stays on when the "screenon" pref is empty or missing; any non-empty value
		// clears the flag.
		val screenOn = SharedPrefs.getString("screenon")
		if (TextUtils.isEmpty(screenOn) || screenOn == "") {
			window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		} else {
			window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
		}

		if(_isHistory){
			// A history report's waveform returns to its start each time the page resumes.
			viewsHolder().ecgHistory.setOffsetX(0f)
		} else {
			SmallDeviceDialog.showDialogIfNeeded(this)
			if (!_isHistory && WhSdkBridge.isConnected()) {
				ModeSyncDiagnostics.logSessionState("DeviceAnalysis_onResume")
				hostController.applyEcgModeFromSettings()

				// isSyncing is consumed once: returning from the breathing page pauses monitoring,
				// and any other resume restarts it.
				if (isSyncing) {
					isSyncing = false
					hostController.pauseMonitoring()
				} else {
					hostController.resumeMonitoring()
				}
				hostController.switchMode(true)
			}
			// Passing true with the live flag activates the controller, and activateRealtimePageUi
			// attaches the device listeners.
			activationController.update(true, false, { activateRealtimePageUi() }, {
				unbindView()
			})
			viewModel.fetchHeartRateAndForewarning(_familyUserId)
			viewModel.fetchWarningProgress()
		}
		SmallDeviceDialog.setDeviceAnalysisEnabled(_isHistory)
	}

	override fun getLayoutId(): Int = R.layout.activity_device_analysis_layout

	fun reloadCurrent() {
		// Clears the local generating flag so the fresh result alone decides the bar's state.
		isReportLoaded = false
		viewModel.fetchECGAnalyseRequest(_uid, _familyUserId)
	}

	/**
	 * Replaces the report id and drops the old result and flag before the new fetch, so the bar
	 * and header do not show stale data.
	 */
	private fun switchReport(ecgId: String) {
		_uid = ecgId
		isReportLoaded = false
		deviceAnalysis = null
		reentryGuard.resume()
		reentryGuard.suspend()
		viewModel.fetchECGAnalyseRequest(_uid, _familyUserId)
	}

	fun refreshAfterConnect() {
		hostController.applyEcgModeFromSettings()
	}

	/**
	 * Stores the result first, because the dispatcher's callbacks and the bar both read
	 * deviceAnalysis. Afterwards _uid takes the ViewModel's ecgDataId when that is set, so share
	 * URLs and matchesEcgId use the loaded id.
	 */
	fun renderResult(it: DeviceEcgAnalysisResultEntity) {
		val deviceLevel = DeviceLevelHelper.extractDeviceLevel(it.deviceLevelVo)
		Log.d("getReport", "deviceLevel=${deviceLevel ?: 0} dataType=${it.resolvedDataType()}")
		deviceAnalysis = it
		analysisDispatcherLazy.renderAnalysis(it, resultRenderer)
		updateOfflineInterpretBar(it)
		val currentSaved = viewModel.ecgDataId
		_uid = currentSaved ?: _uid
	}

	/**
	 * Creates a new DeviceAnalysisViews around dataBinding on each call.
	 */
	private fun viewsHolder(): DeviceAnalysisViews = DeviceAnalysisViews(dataBinding)

	/**
	 * When no result is loaded yet, the header is drawn right away from the current latestUserEcg
	 * value, or left empty if there is none. The latestUserEcg observer draws it again once the
	 * fetch returns.
	 */
	private fun loadLatest() {
		hostController.switchMode(WhSdkBridge.isConnected())
		if (!_isHistory && deviceAnalysis == null) {
			viewModel.fetchLatestUserEcg(_familyUserId)
			val latest = viewModel.latestUserEcg.value
			if (latest != null) {
				ReportHeaderRenderer.renderLatestHeader(latest, buildViewModelActions())
			} else {
				ReportHeaderRenderer.renderEmptyHeader(buildViewModelActions())
			}
		}
		refreshLayoutState()
	}

	private fun refreshLayoutState() {
		// Does nothing until the layout LiveData has a value.
		val state = viewModel.layout.value ?: return
		if (!_isHistory) {
			viewModel.updateMonitorEvents(state)
		}
		AnalysisViewBinder.bind(dataBinding, state, ecgExpandedHolder, _isHistory, WhSdkBridge.isConnected())
		ViewVisibilityToggler.showDataView(buildViewModelActions())
	}

	private fun isDiseaseTendencyType(dataType: Int): Boolean = DataTypeRules.isBasicDataType(dataType)

	/**
	 * Any nonzero leadOff shows the device's lead-off text and hides the normal count and the
	 * latest analysis; zero restores them through refreshHeader.
	 */
	fun onLeadOffChanged(leadOff: Int) {
		if (leadOff != 0) {
			viewsHolder().tvLeadOff.visibility = View.VISIBLE
			viewsHolder().tvNumNor.visibility = View.GONE
			viewsHolder().llLatestAnalysis.visibility = View.GONE
			viewsHolder().tvLeadOff.text = EcgManager.getDeviceInfo().leadOffString
		} else {
			viewsHolder().tvLeadOff.visibility = View.GONE
			viewsHolder().tvLeadOff.text = ""
			refreshHeader()
		}
	}

	/**
	 * Picks the header in priority order: the latest live ECG, then the stored result. Without
	 * either, the header is left as it is.
	 */
	private fun refreshHeader() {
		viewsHolder().tvNumNor.visibility = View.VISIBLE

		// 实时优先使用 VM 的 latestUserEcg
		val latest = viewModel.latestUserEcg.value
		if (latest != null) {
			ReportHeaderRenderer.renderLatestHeader(latest, buildViewModelActions())
			return
		}

		val result = deviceAnalysis ?: return

		// 有疾病倾向分析时用统计文本
		val diseaseList = result.diseaseTendencyAnalysis
		if (isDiseaseTendencyType(result.resolvedDataType()) && !diseaseList.isNullOrEmpty()) {
			val total = diseaseList.size
			// A list of 5 entries where 2 have status 1 gives total 5 and abnormal 2.
			val abnormal = diseaseList.count { it.status == 1 }
			SummaryTextRenderer.render(result.resolvedDataType(), total, abnormal, buildViewModelActions())
		} else {
			ReportHeaderRenderer.render(result, buildViewModelActions())
		}
	}

	/** 按占比换算时长，格式为 天/小时/分钟 */
	fun formatDuration(hours: Double, percentage: Double): String {
		if (percentage == 0.0) return "--"
		val totalHours = hours * percentage
		val days = (totalHours / 24).toInt()
		val remainHours = totalHours - days * 24
		val wholeHours = remainHours.toInt()
		val minutes = Math.rint((remainHours - wholeHours) * 60).toInt()
		val result = StringBuilder()
		if (days > 0) {
			result.append(days.toString() + getString(R.string.days))
		}
		if (wholeHours > 0) {
			result.append(wholeHours.toString() + getString(R.string.hour))
		}
		if (minutes > 0) {
			result.append(minutes.toString() + getString(R.string.minutes))
		}
		return if (result.isNotEmpty()) result.toString() else "0" + getString(R.string.minutes)
	}

	fun buildSeries(
		serverData: List<Double>?, serverDataII: List<Double>?, serverDataIII: List<Double>?): List<List<Float>> {
		val list = mutableListOf<List<Float>>()
		buildSeriesFloats(serverData)?.let { list.add(it) }
		buildSeriesFloats(serverDataII)?.let { list.add(it) }
		buildSeriesFloats(serverDataIII)?.let { list.add(it) }
		return list
	}

	private fun buildSeriesFloats(list: List<Double>?): List<Float>? {
		if (list.isNullOrEmpty()) return null
		return list.map { it.toFloat() }
	}

	fun openWarningTips() {
		// Opens the warning tips in a bottom dialog.
		DialogUtil.showWarningTips(BottomDialog.build(), R.layout.dialog_warning_tips, {}, {})
	}

	fun openDoctor() {
		WebViewActivity.start(this, AppUrls.getDoctorDetailsUrl(this), getString(R.string.doctor_details))
	}

	fun openDeviceAdd() {
		DeviceAddActivity.start(this, "")
	}

	fun openProTip() {
		HeartRateActivity.start(this, "", 0, _familyUserId)
	}

	/** 算法能力说明弹窗 */
	private fun openAlgorithm() {
		var capabilities = ReportHeaderFormatter.buildDiagnoses(this, viewModel.latestUserEcg.value)
		if (capabilities.isEmpty()) {
			capabilities = deviceAnalysis?.reportDiagnoseVoList ?: emptyList()
		}
		val list = capabilities
		BottomDialog.show(object : OnBindView<BottomDialog>(R.layout.dialog_algorithm_capability) {
			override fun onBind(dialog: BottomDialog?, v: View) {
				val gif = v.findViewById<ImageView?>(R.id.img_algorithm_capability_gif)
				if (gif != null) {
					Glide.with(this@DeviceAnalysisActivity).asGif().load(R.drawable.icon_ai_fenxi).into(gif)
				}
				val recyclerView = v.findViewById<RecyclerView>(R.id.rv_algorithm_capability)
				val adapter = AlgorithmCapabilityAdapter()
				recyclerView.layoutManager = GridLayoutManager(this@DeviceAnalysisActivity, 2)
				// Existing decorations are removed first so rebinding the dialog does not stack
				// the 20dp spacing.
				while (recyclerView.itemDecorationCount > 0) {
					recyclerView.removeItemDecorationAt(0)
				}
				recyclerView.addItemDecoration(GridSpacingDecoration(2, DensityUtils.dp2px(20f), false))
				recyclerView.adapter = adapter
				adapter.setList(list)
			}
		}).setCancelable(true)
	}

	fun openAddPage() {
		// Live mode only. The firmware check runs before isSyncing is set and the breathing page
		// opens.
		if (_isHistory) return
		ModeManager.ensureFirmwareSupported(getString(R.string.breath_monitor_not_supported)) {
			isSyncing = true
			ActivityNavigator.start(this, BreatheActivity::class.java)
		}
	}

	fun openRecords() {
		ActivityNavigator.start(this, DeviceAnalysisRecordActivity::class.java)
	}

	fun toggleExpanded() {
		// The state before the flip decides the action. While collapsed (false), the limit is
		// disabled, so every item shows and the label becomes "retract". While expanded, the limit
		// returns and the label goes back to "all".
		arrhythmicLazy.setLimitEnabled(isAllExpanded)
		if (isAllExpanded) {
			viewsHolder().tvSeeMore.text = getString(R.string.all)
			viewsHolder().imgIconSeemore.setImageResource(R.mipmap.icon_bottom_ss)
		} else {
			viewsHolder().tvSeeMore.text = getString(R.string.retract)
			viewsHolder().imgIconSeemore.setImageResource(R.mipmap.icon_top_ss)
		}
		isAllExpanded = !isAllExpanded
	}

	fun showSpeedDialog() {
		// The chosen speed is stored in speedSetting and applied to the live waveform and its
		// label.
		DialogUtil.showSpeedDialog(CustomDialog.build(), R.layout.dialog_ecg_speed, viewsHolder().tvSpeedEcg) { value ->
			speedSetting = value
			viewsHolder().ecgView.setCurrentSpeed(value)
			viewsHolder().ecgView.showSpeedText(viewsHolder().tvSpeedEcg)
		}
	}

	fun showGainDialog() {
		// The chosen gain is stored in pageLayout and applied to the live waveform and its label.
		DialogUtil.showGainDialog(CustomDialog.build(), R.layout.dialog_ecg_gain, viewsHolder().tvMmEcg) { value ->
			pageLayout = value
			viewsHolder().ecgView.setCurrentMv(value)
			viewsHolder().ecgView.showGainText(viewsHolder().tvMmEcg)
		}
	}

	/** 分段切片后渲染三导联波形 */
	suspend fun renderSegment(
		ecgI: List<Double>?, ecgII: List<Double>?, ecgIII: List<Double>?, segment: LatestSegmentReportVo?) {
		val result = withContext(Dispatchers.IO) {
			try {
				buildSeries(
					SegmentSlicer.sliceBySegment(ecgI, segment),
					SegmentSlicer.sliceBySegment(ecgII, segment),
					SegmentSlicer.sliceBySegment(ecgIII, segment))
			} catch (e: Exception) {
				LogUtils.logError("心电数据转换异常" + e.toString())
				null
			}
		} ?: return

		if (!result.any { it.isNotEmpty() }) return
		withContext(Dispatchers.Main) {
			viewsHolder().ecgHistory.setLeadsData(result)
		}
	}

	fun loadSegments(objectKey: String, latestSegment: LatestSegmentReportVo?) {
		OssUploadUtils.downloadFileToTempFile(objectKey, callback = object : OssUploadUtils.DownloadCallback {
			override fun onDownloaded(objectKey: String, file: File) {
				// lifecycleScope.launch runs on the main dispatcher and is cancelled when the page
				// is destroyed.
				lifecycleScope.launch {
					val samples = withContext(Dispatchers.IO) {
						file.readText().split(",").mapNotNull { it.trim().toDoubleOrNull() }
					}
					renderSegment(samples, null, null, latestSegment)
				}
			}
			override fun onFailure(objectKey:String, clientException: ClientException?, serviceException: ServiceException?) {
				Log.e("downloadFileToTempFile", "文件下载失败: $objectKey, client: ${clientException?.message}, service: ${serviceException?.message}")
			}})
	}
}
