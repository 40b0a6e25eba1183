/*
 * Shows a single floating panel that reports offline sync progress or failure over whichever
 * activity currently hosts it. The panel is inflated into a FrameLayout host found in that
 * activity and is then held in Hidden, Mini or Expanded form. Most public calls post their work
 * through MainThreadUtil.runOnMainThread, update the shared state fields and end in refreshViews,
 * the one place that turns that state into visibility, text and colours. View fields are bound
 * once per inflation by bindViews and cleared by hide or detachActivity, and the host is kept only
 * weakly. setSyncCallbacks should run before an error is shown, because whether a retry callback
 * exists decides the error layout.
 */
package com.gartaria.live.ecg.offline

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.gartaria.live.ui.frame.BaseActivity
import com.gartaria.live.ui.view.AuthorityGuidActivity
import com.gartaria.live.ui.view.MainActivity
import com.gartaria.live.ui.view.SplashActivity
import com.gartaria.live.ui.view.login.LoginActivity
import com.gartaria.live.ui.view.login.PhoneNumberLoginActivity
import com.gartaria.live.utils.DensityUtils
import com.gartaria.live.utils.MainThreadUtil
import com.whoyx.health.app.device.R
import java.lang.ref.WeakReference

object OfflineSyncPanel {

  /**
   * Hidden makes refreshViews set the panel GONE and skip content updates; Mini and Expanded
   * choose which of the two sub-layouts is visible.
   */
  enum class PanelState {
    Hidden,
    Mini,
    Expanded
  }

  /**
   * Held weakly so this object does not keep a finished activity's view tree alive; all children
   * of this host are removed whenever the panel moves or hides.
   */
  private var hostLayoutRef: WeakReference<FrameLayout>? = null
  /**
   * Non-null means the layout is inflated and bound. While it is null, refreshViews returns at
   * once, so state changes are kept and only shown after the next attach.
   */
  private var panelView: View? = null
  private var miniView: View? = null
  private var miniRing: OfflineSyncMiniRingView? = null
  private var expandedView: View? = null
  private var miniPercent: android.widget.TextView? = null
  private var expandedTitle: android.widget.TextView? = null
  private var expandedDuration: android.widget.TextView? = null
  private var expandedPackets: android.widget.TextView? = null
  private var expandedPercent: android.widget.TextView? = null
  private var expandedProgress: android.widget.ProgressBar? = null

  // Error state views
  private var normalContent: View? = null
  private var errorContent: View? = null
  private var errorMessageView: android.widget.TextView? = null
  private var retryButton: View? = null
  private var dismissButton: View? = null
  private var miniCloseButton: View? = null

  // Collapses the expanded panel to mini
  private var minimizeButton: View? = null

  private var panelState: PanelState = PanelState.Hidden
  /**
   * A fraction, not a percentage: refreshViews multiplies by 100 and clamps, so 0.35 gives 35, 1.2
   * gives 100 and a negative value gives 0.
   */
  private var progress: Float = 0f
  private var totalPackets: Int = 0
  private var dataDuration: Int = 0
  /**
   * When above zero, the remaining time is formatted from this value instead of being estimated
   * from packets and duration.
   */
  private var lastDataTimeMillis: Long = 0L
  private var startTimeMillis: Long = 0L

  // Error/failed state
  private var isError: Boolean = false
  private var errorMessage: String? = null

  // Callbacks for sync flow completion and retry
  private var onSyncFlowComplete: (() -> Unit)? = null
  private var onRetryAction: (() -> Unit)? = null

  // Bumped at each start and completion, so a delayed hide from an earlier sync is skipped
  private var pendingHideToken: Int = 0


  /**
   * Matched with isInstance, so subclasses of these activities never receive the panel either.
   */
  private val excludedActivities = setOf(
    LoginActivity::class.java,
    PhoneNumberLoginActivity::class.java,
    SplashActivity::class.java,
    AuthorityGuidActivity::class.java
  )

  /**
   * Bumping the token first cancels any hide still pending from an earlier completeSync. A
   * negative total clamps to 0. If there is no top activity or it is excluded, the state is still
   * set and appears on the next attachToActivity.
   */
  fun start(totalPackets: Int, expanded: Boolean = true) {
    MainThreadUtil.runOnMainThread {
      pendingHideToken++
      this.totalPackets = totalPackets.coerceAtLeast(0)
      progress = 0f
      dataDuration = 0
      lastDataTimeMillis = 0L
      startTimeMillis = System.currentTimeMillis()
      isError = false
      errorMessage = null
      panelState = if (expanded) PanelState.Expanded else PanelState.Mini
      attachToTopActivity()
      refreshViews()
    }
  }

  /**
   * Unlike hide, this keeps the host and bound views, so the panel only goes GONE and can reappear
   * without being inflated again.
   */
  fun reset() {
    MainThreadUtil.runOnMainThread {
      progress = 0f
      totalPackets = 0
      dataDuration = 0
      isError = false
      errorMessage = null
      panelState = PanelState.Hidden
      refreshViews()
    }
  }

  /**
   * Does nothing while Hidden, so a tap cannot reopen a panel that has been dismissed.
   */
  fun expand() {
    MainThreadUtil.runOnMainThread {
      if (panelState == PanelState.Hidden) {
        return@runOnMainThread
      }
      panelState = PanelState.Expanded
      refreshViews()
    }
  }

  /**
   * Only Expanded changes to Mini; from Hidden or Mini this just redraws.
   */
  fun minimize() {
    MainThreadUtil.runOnMainThread {
      if (panelState == PanelState.Expanded) {
        panelState = PanelState.Mini
      }
      refreshViews()
    }
  }

  /**
   * Callbacks and pendingHideToken survive this, so a later start reuses the same callbacks.
   */
  fun hide() {
    MainThreadUtil.runOnMainThread {
      hostLayoutRef?.get()?.removeAllViews()
      hostLayoutRef = null
      panelView = null
      miniView = null
      miniRing = null
      expandedView = null
      miniPercent = null
      expandedTitle = null
      expandedDuration = null
      expandedPackets = null
      expandedPercent = null
      expandedProgress = null
      normalContent = null
      errorContent = null
      errorMessageView = null
      retryButton = null
      dismissButton = null
      miniCloseButton = null
      minimizeButton = null
      panelState = PanelState.Hidden
      progress = 0f
      totalPackets = 0
      dataDuration = 0
      isError = false
      errorMessage = null
    }
  }

  /**
   * Acts only when the activity's host is the very layout now holding the panel, so an activity
   * leaving in the background cannot tear down the panel shown elsewhere. panelState is kept apart
   * from the Expanded-to-Mini change, so the next attach re-inflates in mini form.
   */
  fun detachActivity(activity: Activity) {
    MainThreadUtil.runOnMainThread {
      val host = hostLayoutRef?.get() ?: return@runOnMainThread
      val newHost = findHostLayout(activity) ?: return@runOnMainThread
      if (newHost != host) return@runOnMainThread
      minimize()
      hostLayoutRef?.get()?.removeAllViews()
      hostLayoutRef = null
      panelView = null
      miniView = null
      miniRing = null
      expandedView = null
      miniPercent = null
      expandedTitle = null
      expandedDuration = null
      expandedPackets = null
      expandedPercent = null
      expandedProgress = null
      normalContent = null
      errorContent = null
      errorMessageView = null
      retryButton = null
      dismissButton = null
      miniCloseButton = null
      minimizeButton = null
    }
  }

  /**
   * Reports state, not attachment: it can return true while no activity hosts the panel.
   */
  fun isShowing(): Boolean {
    return panelState != PanelState.Hidden
  }

  /**
   * The exclusion check runs on the calling thread before posting. For the same host with a bound
   * panel it only redraws; otherwise it collapses to Mini, clears the old host and inflates into
   * the new one.
   */
  fun attachToActivity(activity: Activity) {
    if (excludedActivities.any { it.isInstance(activity) }) {
      return
    }
    MainThreadUtil.runOnMainThread {
      val hostLayout = findHostLayout(activity) ?: return@runOnMainThread
      val isSameHost = hostLayoutRef?.get() == hostLayout && panelView != null
      // Minimize when the host layout changes
      if (!isSameHost) {
        minimize()
      }
      if (isSameHost) {
        refreshViews()
        return@runOnMainThread
      }

      hostLayoutRef?.get()?.removeAllViews()
      hostLayoutRef = WeakReference(hostLayout)
      hostLayout.clipChildren = false
      // With attachToRoot true, inflate returns hostLayout itself, so panelView is the host, and
      // bindViews and the visibility changes in refreshViews act on the host's subtree.
      panelView = LayoutInflater.from(activity).inflate(R.layout.view_offline_sync_panel, hostLayout, true)
      setupHostLayout(hostLayout)
      bindViews(panelView!!)
      refreshViews()
    }
  }

  /**
   * Any new progress clears a shown error and lifts a Hidden panel to Mini. Values are stored
   * unclamped; only the displayed percent is clamped.
   */
  fun updateProgress(progress: Float, totalPackets: Int, dataDuration: Int, lastDataTimeMillis: Long = 0L) {
    MainThreadUtil.runOnMainThread {
      // Reset error state when new progress arrives
      isError = false
      errorMessage = null
      this.progress = progress
      this.totalPackets = totalPackets
      this.dataDuration = dataDuration
      this.lastDataTimeMillis = lastDataTimeMillis
      if (panelState == PanelState.Hidden) {
        panelState = PanelState.Mini
      }
      refreshViews()
    }
  }

  fun showMini() {
    // Checked on the calling thread: with nothing to show (hidden, no error, no progress, no
    // packets) it returns without posting.
    if (panelState == PanelState.Hidden && !isError && progress <= 0f && totalPackets <= 0) {
      return
    }
    MainThreadUtil.runOnMainThread {
      if (panelState == PanelState.Hidden) {
        panelState = PanelState.Mini
      }
      refreshViews()
    }
  }

  /**
   * Fixed sample values, for example 0.35 shown as 35% with a start time two minutes back.
   */
  fun showMiniProgressPreview() {
    MainThreadUtil.runOnMainThread {
      totalPackets = 1200
      dataDuration = 420
      progress = 0.35f
      startTimeMillis = System.currentTimeMillis() - 120000L
      isError = false
      errorMessage = null
      panelState = PanelState.Mini
      refreshViews()
    }
  }

  /**
   * Keeps Expanded if already expanded; a Hidden panel becomes Mini. A blank message is replaced
   * by the interrupted text in refreshViews.
   */
  fun showError(message: String) {
    MainThreadUtil.runOnMainThread {
      isError = true
      errorMessage = message
      if (panelState == PanelState.Hidden) {
        panelState = PanelState.Mini
      }
      refreshViews()
    }
  }

  /**
   * wasInProgress is read before posting, so it tells whether a panel was visible when this was
   * called. The delayed hide is skipped if start or another completeSync changes the token within
   * 2000 ms. It is scheduled only when miniView is bound. The completion callback runs right away,
   * not after the hide.
   */
  fun completeSync(): Boolean {
    val wasInProgress = panelState != PanelState.Hidden
    MainThreadUtil.runOnMainThread {
      // Show 100% completion briefly, then hide
      progress = 1f
      refreshViews()
      val token = ++pendingHideToken
      miniView?.postDelayed({ if (token == pendingHideToken) hideAfterDelay() }, 2000L)
      onSyncFlowComplete?.invoke()
    }
    return wasInProgress
  }

  private fun hideAfterDelay() {
    hide()
  }

  /**
   * A null onRetry hides the retry button in the error layout and widens dismiss to the full row.
   */
  fun setSyncCallbacks(onSyncFlowComplete: () -> Unit, onRetry: (() -> Unit)?) {
    this.onSyncFlowComplete = onSyncFlowComplete
    this.onRetryAction = onRetry
  }

  /**
   * Sets isError with a null message, so the preview shows the default interrupted reason.
   */
  fun showMiniPreview() {
    MainThreadUtil.runOnMainThread {
      totalPackets = 1200
      dataDuration = 120
      progress = 0.12f
      startTimeMillis = System.currentTimeMillis() - 30000L
      isError = true
      errorMessage = null
      panelState = PanelState.Mini
      refreshViews()
    }
  }

  fun showExpandedPreview() {
    MainThreadUtil.runOnMainThread {
      totalPackets = 1200
      dataDuration = 420
      progress = 0.35f
      startTimeMillis = System.currentTimeMillis() - 120000L
      isError = false
      errorMessage = null
      panelState = PanelState.Expanded
      refreshViews()
    }
  }

  private fun attachToTopActivity() {
    val activity = BaseActivity.getTopActivity() ?: return
    if (excludedActivities.any { it.isInstance(activity) }) {
      return
    }
    attachToActivity(activity)
  }

  /**
   * clipChildren false on host and panel lets children draw outside their parents' bounds.
   */
  private fun setupHostLayout(hostLayout: FrameLayout) {
    val view = panelView ?: return
    val params = FrameLayout.LayoutParams(
      FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT
    )
    view.layoutParams = params
    hostLayout.clipChildren = false
    val parent = view as? ViewGroup
    parent?.clipChildren = false
  }

  /**
   * MainActivity prefers its own host id and falls back to the shared id; null when neither
   * exists, and callers then stop.
   */
  private fun findHostLayout(activity: Activity): FrameLayout? {
    if (activity is MainActivity) {
      val mainHost = activity.findViewById<FrameLayout?>(R.id.offline_sync_host_main)
      if (mainHost != null) {
        return mainHost
      }
    }
    return activity.findViewById(R.id.offline_sync_host)
  }

  private fun refreshViews() {
    val view = panelView ?: return
    val context = view.context

    // Handle visibility based on panel state
    when (panelState) {
      PanelState.Hidden -> {
        view.visibility = View.GONE
        return
      }
      PanelState.Mini -> {
        view.visibility = View.VISIBLE
        miniView?.visibility = View.VISIBLE
        expandedView?.visibility = View.GONE
        applyMiniLayout()
      }
      PanelState.Expanded -> {
        view.visibility = View.VISIBLE
        miniView?.visibility = View.GONE
        expandedView?.visibility = View.VISIBLE
      }
    }

    // For example, progress 0.999f gives 99, because toInt truncates.
    val percent = (progress * 100).toInt().coerceIn(0, 100)
    val errorColor = ContextCompat.getColor(context, R.color.color_f66c6c)
    val greenColor = ContextCompat.getColor(context, R.color.text_green)

    if (isError) {
      // Error state - show red styling with reason
      val reason = errorMessage?.trim().orEmpty().ifEmpty {
        context.getString(R.string.ecg_sync_status_interrupted)
      }
      // Mini view - error state
      miniPercent?.text = context.getString(R.string.ecg_sync_status_error)
      miniPercent?.setTextColor(errorColor)
      miniRing?.ringError = true
      // The ring keeps the percent reached before the failure and is only recoloured.
      miniRing?.ringProgress = percent
      miniCloseButton?.visibility = View.VISIBLE

      // Update title
      expandedTitle?.text = context.getString(R.string.ecg_sync_failed_title)
      expandedDuration?.text = reason

      // Switch to error layout
      normalContent?.visibility = View.GONE
      errorContent?.visibility = View.VISIBLE
      errorMessageView?.text = reason
      minimizeButton?.visibility = View.GONE

      // Retry button visibility
      val hasRetry = onRetryAction != null
      retryButton?.visibility = if (hasRetry) View.VISIBLE else View.GONE

      // Adjust dismiss button width depending on whether retry is shown
      (dismissButton)?.let { btn ->
        val params = btn.layoutParams as? android.widget.LinearLayout.LayoutParams
        if (params != null) {
          if (hasRetry) {
            params.width = 0
            params.weight = 1f
          } else {
            params.width = LinearLayout.LayoutParams.MATCH_PARENT
            params.weight = 0f
          }
          btn.layoutParams = params
        }
      }
    } else {
      // Normal progress state
      miniPercent?.text = context.getString(R.string.sync_progress_format, percent)
      miniPercent?.setTextColor(greenColor)
      miniRing?.ringError = false
      miniRing?.ringProgress = percent
      miniCloseButton?.visibility = View.GONE

      expandedTitle?.text = context.getString(R.string.ecg_sync_progress_title)
      normalContent?.visibility = View.VISIBLE
      errorContent?.visibility = View.GONE
      minimizeButton?.visibility = View.VISIBLE

      expandedPercent?.text = context.getString(R.string.sync_progress_format, percent)
      expandedProgress?.progress = percent

      // Prefers the timestamp-based remaining time and falls back to an estimate from total
      // packets and data duration.
      expandedDuration?.text = if (lastDataTimeMillis > 0L) {
        SyncEstimateFormatter.formatRemainingMs(context, lastDataTimeMillis)
      } else {
        SyncEstimateFormatter.formatRemaining(
          context, totalPackets, dataDuration)
      }
      expandedPackets?.text = SyncEstimateFormatter
        .formatPacketProgress(context, dataDuration, totalPackets)
    }
  }

  private fun applyMiniLayout() {
    val mini = miniView ?: return
    val params = mini.layoutParams as? FrameLayout.LayoutParams ?: return
    // dp converted to pixels; this runs on every Mini refresh, so margins set elsewhere are
    // overwritten.
    params.bottomMargin = DensityUtils.dp2px(88f)
    params.marginEnd = DensityUtils.dp2px(16f)
    mini.layoutParams = params
  }

  /**
   * Listeners are attached here, after each inflation, because the previous views are dropped
   * along with their listeners.
   */
  private fun bindViews(view: View) {
    miniView = view.findViewById(R.id.layoutOfflineSyncMini)
    miniRing = view.findViewById(R.id.offlineSyncMiniRing)
    expandedView = view.findViewById(R.id.layoutOfflineSyncExpanded)
    miniPercent = view.findViewById(R.id.tvOfflineSyncMiniPercent)
    expandedTitle = view.findViewById(R.id.tvOfflineSyncExpandedTitle)
    expandedDuration = view.findViewById(R.id.tvOfflineSyncExpandedDataDuration)
    expandedPackets = view.findViewById(R.id.tvOfflineSyncExpandedPackets)
    expandedPercent = view.findViewById(R.id.tvOfflineSyncExpandedPercent)
    expandedProgress = view.findViewById(R.id.progressOfflineSyncExpanded)
    normalContent = view.findViewById(R.id.layoutOfflineSyncExpandedNormal)
    errorContent = view.findViewById(R.id.layoutOfflineSyncExpandedError)
    errorMessageView = view.findViewById(R.id.tvOfflineSyncExpandedErrorMessage)
    retryButton = view.findViewById(R.id.btnOfflineSyncRetry)
    dismissButton = view.findViewById(R.id.btnOfflineSyncDismiss)
    miniCloseButton = view.findViewById(R.id.btnOfflineSyncMiniClose)
    minimizeButton = view.findViewById(R.id.btnOfflineSyncMinimize)
    minimizeButton?.setOnClickListener { onMinimizeClick(it) }
    miniView?.setOnClickListener { onMiniClick(it) }
    miniCloseButton?.setOnClickListener { onMiniCloseClick(it) }
    dismissButton?.setOnClickListener { onDismissClick(it) }
    retryButton?.setOnClickListener { onRetryClick(it) }
  }

  /**
   * In error state, tapping the mini view does nothing, and the close button is shown instead.
   */
  private fun onMiniClick(view: View?) {
    if (!isError) {
      expand()
    }
  }

  private fun onMiniCloseClick(view: View?) {
    hide()
  }

  private fun onDismissClick(view: View?) {
    hide()
  }

  /**
   * Runs directly without posting, as click listeners run on the main thread. The error is cleared
   * before the callback, so the panel returns to the progress layout until updateProgress or
   * showError arrives.
   */
  private fun onRetryClick(view: View?) {
    isError = false
    errorMessage = null
    onRetryAction?.invoke()
    refreshViews()
  }

  private fun onMinimizeClick(view: View?) {
    minimize()
  }
}
