/*
 * Binds the views of the activity_ecg_sdk_demo layout to typed fields, so callers can reach them
 * without repeated findViewById calls. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up every required child by its R.id value in a fixed order. It then either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first id it could not find, so a binding only exists when every view it holds was found. It
 * keeps no state beyond these final view references, which are set once.
 */
package com.gartaria.wh.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gartaria.wh.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per required view plus the root; instances come only from bind, because the
 * constructor is private.
 */
public final class ActivityEcgSdkDemoBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot; bind casts the given view
   * to RelativeLayout, so the layout root has to be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and assigned once in the constructor with a value bind has
   * already checked for null, so code holding a binding can use the fields without null checks; a
   * view later replaced in the hierarchy is not reflected here.
   */
  @NonNull
  public final Button btnBattery;

  @NonNull
  public final Button btnConfigRefresh;

  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnDefaultModeEcg;

  @NonNull
  public final Button btnDefaultModeResp;

  @NonNull
  public final Button btnDiagBattSample0;

  @NonNull
  public final Button btnDiagBattSample30;

  @NonNull
  public final Button btnDiagFlush;

  @NonNull
  public final Button btnDiagScanEvery1;

  @NonNull
  public final Button btnDiagScanEvery10;

  @NonNull
  public final Button btnDisconnect;

  @NonNull
  public final Button btnFirmware;

  @NonNull
  public final Button btnGattDiscover10k;

  @NonNull
  public final Button btnGattDiscover20k;

  @NonNull
  public final Button btnHostFilterEcg;

  @NonNull
  public final Button btnHostFilterResp;

  @NonNull
  public final Button btnModeEcg;

  @NonNull
  public final Button btnModeResp;

  @NonNull
  public final Button btnOfflineStart;

  @NonNull
  public final Button btnOfflineStop;

  @NonNull
  public final Button btnProbeOffline;

  @NonNull
  public final Button btnReadConfig;

  @NonNull
  public final Button btnReboot;

  @NonNull
  public final Button btnReconnectIvl10k;

  @NonNull
  public final Button btnReconnectIvl5k;

  @NonNull
  public final Button btnReconnectMax5;

  @NonNull
  public final Button btnReconnectMax50;

  @NonNull
  public final Button btnRssi;

  @NonNull
  public final Button btnScanPrefixApply;

  @NonNull
  public final Button btnScanSession30s;

  @NonNull
  public final Button btnScanSessionNoLimit;

  @NonNull
  public final Button btnScanStart;

  @NonNull
  public final Button btnScanStop;

  @NonNull
  public final Button btnSn;

  @NonNull
  public final Button btnTimeoutCmd15k;

  @NonNull
  public final Button btnTimeoutCmd5k;

  @NonNull
  public final Button btnTimeoutCmd8k;

  @NonNull
  public final Button btnTimeoutOffline1015k;

  @NonNull
  public final Button btnTimeoutOffline118k;

  @NonNull
  public final EditText etScanPrefix;

  /**
   * LinearLayout and ScrollView fields are held with their concrete types; if the layout changes
   * their class, the field, the constructor parameter and the local in bind must all change
   * together.
   */
  @NonNull
  public final LinearLayout llDevices;

  @NonNull
  public final LinearLayout logPanel;

  @NonNull
  public final ScrollView scrollLog;

  @NonNull
  public final ScrollView scrollMain;

  /**
   * Switch fields use android.widget.Switch, so the layout must declare that class or a subclass
   * for the lookup in bind to succeed.
   */
  @NonNull
  public final Switch swAutoReconnect;

  @NonNull
  public final Switch swDiagTraceWrite;

  @NonNull
  public final Switch swDiagnosticsEnabled;

  @NonNull
  public final Switch swEnableGravity;

  @NonNull
  public final Switch swEnableHeartRate;

  @NonNull
  public final Switch swEnableRespiratory;

  @NonNull
  public final Switch swSdkLogcat;

  /**
   * TextView fields are found the same way as the others; a TextView subclass declared in the
   * layout also satisfies the lookup, since only assignability matters.
   */
  @NonNull
  public final TextView tvConfigSummary;

  @NonNull
  public final TextView tvConnectionState;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvRealtimeHint;

  @NonNull
  public final TextView tvSelected;

  /**
   * Takes every view positionally in the same order bind passes them; many parameters share the
   * type Button, so swapping two of them would still compile but put the wrong views in the
   * fields.
   */
  private ActivityEcgSdkDemoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBattery,
      @NonNull Button btnConfigRefresh, @NonNull Button btnConnect,
      @NonNull Button btnDefaultModeEcg, @NonNull Button btnDefaultModeResp,
      @NonNull Button btnDiagBattSample0, @NonNull Button btnDiagBattSample30,
      @NonNull Button btnDiagFlush, @NonNull Button btnDiagScanEvery1,
      @NonNull Button btnDiagScanEvery10, @NonNull Button btnDisconnect,
      @NonNull Button btnFirmware, @NonNull Button btnGattDiscover10k,
      @NonNull Button btnGattDiscover20k, @NonNull Button btnHostFilterEcg,
      @NonNull Button btnHostFilterResp, @NonNull Button btnModeEcg, @NonNull Button btnModeResp,
      @NonNull Button btnOfflineStart, @NonNull Button btnOfflineStop,
      @NonNull Button btnProbeOffline, @NonNull Button btnReadConfig, @NonNull Button btnReboot,
      @NonNull Button btnReconnectIvl10k, @NonNull Button btnReconnectIvl5k,
      @NonNull Button btnReconnectMax5, @NonNull Button btnReconnectMax50, @NonNull Button btnRssi,
      @NonNull Button btnScanPrefixApply, @NonNull Button btnScanSession30s,
      @NonNull Button btnScanSessionNoLimit, @NonNull Button btnScanStart,
      @NonNull Button btnScanStop, @NonNull Button btnSn, @NonNull Button btnTimeoutCmd15k,
      @NonNull Button btnTimeoutCmd5k, @NonNull Button btnTimeoutCmd8k,
      @NonNull Button btnTimeoutOffline1015k, @NonNull Button btnTimeoutOffline118k,
      @NonNull EditText etScanPrefix, @NonNull LinearLayout llDevices,
      @NonNull LinearLayout logPanel, @NonNull ScrollView scrollLog,
      @NonNull ScrollView scrollMain, @NonNull Switch swAutoReconnect,
      @NonNull Switch swDiagTraceWrite, @NonNull Switch swDiagnosticsEnabled,
      @NonNull Switch swEnableGravity, @NonNull Switch swEnableHeartRate,
      @NonNull Switch swEnableRespiratory, @NonNull Switch swSdkLogcat,
      @NonNull TextView tvConfigSummary, @NonNull TextView tvConnectionState,
      @NonNull TextView tvLog, @NonNull TextView tvRealtimeHint, @NonNull TextView tvSelected) {
    // Only copies the references; no listeners or view state are set up here, so wiring the views
    // is left to whoever holds the binding.
    this.rootView = rootView;
    this.btnBattery = btnBattery;
    this.btnConfigRefresh = btnConfigRefresh;
    this.btnConnect = btnConnect;
    this.btnDefaultModeEcg = btnDefaultModeEcg;
    this.btnDefaultModeResp = btnDefaultModeResp;
    this.btnDiagBattSample0 = btnDiagBattSample0;
    this.btnDiagBattSample30 = btnDiagBattSample30;
    this.btnDiagFlush = btnDiagFlush;
    this.btnDiagScanEvery1 = btnDiagScanEvery1;
    this.btnDiagScanEvery10 = btnDiagScanEvery10;
    this.btnDisconnect = btnDisconnect;
    this.btnFirmware = btnFirmware;
    this.btnGattDiscover10k = btnGattDiscover10k;
    this.btnGattDiscover20k = btnGattDiscover20k;
    this.btnHostFilterEcg = btnHostFilterEcg;
    this.btnHostFilterResp = btnHostFilterResp;
    this.btnModeEcg = btnModeEcg;
    this.btnModeResp = btnModeResp;
    this.btnOfflineStart = btnOfflineStart;
    this.btnOfflineStop = btnOfflineStop;
    this.btnProbeOffline = btnProbeOffline;
    this.btnReadConfig = btnReadConfig;
    this.btnReboot = btnReboot;
    this.btnReconnectIvl10k = btnReconnectIvl10k;
    this.btnReconnectIvl5k = btnReconnectIvl5k;
    this.btnReconnectMax5 = btnReconnectMax5;
    this.btnReconnectMax50 = btnReconnectMax50;
    this.btnRssi = btnRssi;
    this.btnScanPrefixApply = btnScanPrefixApply;
    this.btnScanSession30s = btnScanSession30s;
    this.btnScanSessionNoLimit = btnScanSessionNoLimit;
    this.btnScanStart = btnScanStart;
    this.btnScanStop = btnScanStop;
    this.btnSn = btnSn;
    this.btnTimeoutCmd15k = btnTimeoutCmd15k;
    this.btnTimeoutCmd5k = btnTimeoutCmd5k;
    this.btnTimeoutCmd8k = btnTimeoutCmd8k;
    this.btnTimeoutOffline1015k = btnTimeoutOffline1015k;
    this.btnTimeoutOffline118k = btnTimeoutOffline118k;
    this.etScanPrefix = etScanPrefix;
    this.llDevices = llDevices;
    this.logPanel = logPanel;
    this.scrollLog = scrollLog;
    this.scrollMain = scrollMain;
    this.swAutoReconnect = swAutoReconnect;
    this.swDiagTraceWrite = swDiagTraceWrite;
    this.swDiagnosticsEnabled = swDiagnosticsEnabled;
    this.swEnableGravity = swEnableGravity;
    this.swEnableHeartRate = swEnableHeartRate;
    this.swEnableRespiratory = swEnableRespiratory;
    this.swSdkLogcat = swSdkLogcat;
    this.tvConfigSummary = tvConfigSummary;
    this.tvConnectionState = tvConnectionState;
    this.tvLog = tvLog;
    this.tvRealtimeHint = tvRealtimeHint;
    this.tvSelected = tvSelected;
  }

  /**
   * Returns the same RelativeLayout instance on every call; it is the view to attach or set as
   * content, since every other field lies beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated detached and the inflater has no
   * parent from which to build LayoutParams for it.
   */
  @NonNull
  public static ActivityEcgSdkDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent when attachToParent is true, because the parent is then used
   * directly for addView.
   */
  @NonNull
  public static ActivityEcgSdkDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is wanted: with true,
    // LayoutInflater.inflate returns the parent instead of the layout root, and bind needs the
    // root. Passing parent still lets the inflater build LayoutParams that match that parent.
    View root = inflater.inflate(R.layout.activity_ecg_sdk_demo, parent, false);
    // Attaching by hand afterwards gives the same hierarchy as letting the inflater attach, while
    // root keeps pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; the argument must be the layout root itself, since it
   * is searched for the child ids and then cast to RelativeLayout.
   */
  @NonNull
  public static ActivityEcgSdkDemoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    // The labeled block lets every lookup share one failure path: each null result breaks out, and
    // only falling through all the checks reaches the return.
    missingId: {
      // Assigning id before each lookup is what makes the message after the block accurate. For
      // example, if only btn_default_mode_resp were missing, the first four lookups would succeed.
      // The fifth would set id to R.id.btn_default_mode_resp, find null and break, and the
      // exception would name that id.
      id = R.id.btn_battery;
      // ViewBindings.findChildViewById returns the match typed as the local's class, so no
      // explicit cast is written; a match of an unrelated class fails with ClassCastException at
      // this assignment rather than taking the missing-view path.
      Button btnBattery = ViewBindings.findChildViewById(rootView, id);
      if (btnBattery == null) {
        break missingId;
      }

      id = R.id.btn_config_refresh;
      Button btnConfigRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnConfigRefresh == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_default_mode_ecg;
      Button btnDefaultModeEcg = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultModeEcg == null) {
        break missingId;
      }

      id = R.id.btn_default_mode_resp;
      Button btnDefaultModeResp = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultModeResp == null) {
        break missingId;
      }

      id = R.id.btn_diag_batt_sample_0;
      Button btnDiagBattSample0 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiagBattSample0 == null) {
        break missingId;
      }

      id = R.id.btn_diag_batt_sample_30;
      Button btnDiagBattSample30 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiagBattSample30 == null) {
        break missingId;
      }

      id = R.id.btn_diag_flush;
      Button btnDiagFlush = ViewBindings.findChildViewById(rootView, id);
      if (btnDiagFlush == null) {
        break missingId;
      }

      id = R.id.btn_diag_scan_every_1;
      Button btnDiagScanEvery1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiagScanEvery1 == null) {
        break missingId;
      }

      id = R.id.btn_diag_scan_every_10;
      Button btnDiagScanEvery10 = ViewBindings.findChildViewById(rootView, id);
      if (btnDiagScanEvery10 == null) {
        break missingId;
      }

      id = R.id.btn_disconnect;
      Button btnDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (btnDisconnect == null) {
        break missingId;
      }

      id = R.id.btn_firmware;
      Button btnFirmware = ViewBindings.findChildViewById(rootView, id);
      if (btnFirmware == null) {
        break missingId;
      }

      id = R.id.btn_gatt_discover_10k;
      Button btnGattDiscover10k = ViewBindings.findChildViewById(rootView, id);
      if (btnGattDiscover10k == null) {
        break missingId;
      }

      id = R.id.btn_gatt_discover_20k;
      Button btnGattDiscover20k = ViewBindings.findChildViewById(rootView, id);
      if (btnGattDiscover20k == null) {
        break missingId;
      }

      id = R.id.btn_host_filter_ecg;
      Button btnHostFilterEcg = ViewBindings.findChildViewById(rootView, id);
      if (btnHostFilterEcg == null) {
        break missingId;
      }

      id = R.id.btn_host_filter_resp;
      Button btnHostFilterResp = ViewBindings.findChildViewById(rootView, id);
      if (btnHostFilterResp == null) {
        break missingId;
      }

      id = R.id.btn_mode_ecg;
      Button btnModeEcg = ViewBindings.findChildViewById(rootView, id);
      if (btnModeEcg == null) {
        break missingId;
      }

      id = R.id.btn_mode_resp;
      Button btnModeResp = ViewBindings.findChildViewById(rootView, id);
      if (btnModeResp == null) {
        break missingId;
      }

      id = R.id.btn_offline_start;
      Button btnOfflineStart = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineStart == null) {
        break missingId;
      }

      id = R.id.btn_offline_stop;
      Button btnOfflineStop = ViewBindings.findChildViewById(rootView, id);
      if (btnOfflineStop == null) {
        break missingId;
      }

      id = R.id.btn_probe_offline;
      Button btnProbeOffline = ViewBindings.findChildViewById(rootView, id);
      if (btnProbeOffline == null) {
        break missingId;
      }

      id = R.id.btn_read_config;
      Button btnReadConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnReadConfig == null) {
        break missingId;
      }

      id = R.id.btn_reboot;
      Button btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.btn_reconnect_ivl_10k;
      Button btnReconnectIvl10k = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnectIvl10k == null) {
        break missingId;
      }

      id = R.id.btn_reconnect_ivl_5k;
      Button btnReconnectIvl5k = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnectIvl5k == null) {
        break missingId;
      }

      id = R.id.btn_reconnect_max_5;
      Button btnReconnectMax5 = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnectMax5 == null) {
        break missingId;
      }

      id = R.id.btn_reconnect_max_50;
      Button btnReconnectMax50 = ViewBindings.findChildViewById(rootView, id);
      if (btnReconnectMax50 == null) {
        break missingId;
      }

      id = R.id.btn_rssi;
      Button btnRssi = ViewBindings.findChildViewById(rootView, id);
      if (btnRssi == null) {
        break missingId;
      }

      id = R.id.btn_scan_prefix_apply;
      Button btnScanPrefixApply = ViewBindings.findChildViewById(rootView, id);
      if (btnScanPrefixApply == null) {
        break missingId;
      }

      id = R.id.btn_scan_session_30s;
      Button btnScanSession30s = ViewBindings.findChildViewById(rootView, id);
      if (btnScanSession30s == null) {
        break missingId;
      }

      id = R.id.btn_scan_session_no_limit;
      Button btnScanSessionNoLimit = ViewBindings.findChildViewById(rootView, id);
      if (btnScanSessionNoLimit == null) {
        break missingId;
      }

      id = R.id.btn_scan_start;
      Button btnScanStart = ViewBindings.findChildViewById(rootView, id);
      if (btnScanStart == null) {
        break missingId;
      }

      id = R.id.btn_scan_stop;
      Button btnScanStop = ViewBindings.findChildViewById(rootView, id);
      if (btnScanStop == null) {
        break missingId;
      }

      id = R.id.btn_sn;
      Button btnSn = ViewBindings.findChildViewById(rootView, id);
      if (btnSn == null) {
        break missingId;
      }

      // Each lookup runs only if every earlier one succeeded, so when several views are missing,
      // only the first in this order is reported; restoring it can reveal the next.
      id = R.id.btn_timeout_cmd_15k;
      Button btnTimeoutCmd15k = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeoutCmd15k == null) {
        break missingId;
      }

      id = R.id.btn_timeout_cmd_5k;
      Button btnTimeoutCmd5k = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeoutCmd5k == null) {
        break missingId;
      }

      id = R.id.btn_timeout_cmd_8k;
      Button btnTimeoutCmd8k = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeoutCmd8k == null) {
        break missingId;
      }

      id = R.id.btn_timeout_offline_10_15k;
      Button btnTimeoutOffline1015k = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeoutOffline1015k == null) {
        break missingId;
      }

      id = R.id.btn_timeout_offline_11_8k;
      Button btnTimeoutOffline118k = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeoutOffline118k == null) {
        break missingId;
      }

      id = R.id.et_scan_prefix;
      // Same lookup with EditText as the expected type; the helper is generic, so the local's
      // declared class alone decides what the result is cast to.
      EditText etScanPrefix = ViewBindings.findChildViewById(rootView, id);
      if (etScanPrefix == null) {
        break missingId;
      }

      id = R.id.ll_devices;
      LinearLayout llDevices = ViewBindings.findChildViewById(rootView, id);
      if (llDevices == null) {
        break missingId;
      }

      id = R.id.log_panel;
      LinearLayout logPanel = ViewBindings.findChildViewById(rootView, id);
      if (logPanel == null) {
        break missingId;
      }

      id = R.id.scroll_log;
      ScrollView scrollLog = ViewBindings.findChildViewById(rootView, id);
      if (scrollLog == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.sw_auto_reconnect;
      // Switch lookups follow the same rule: a missing switch fails the whole binding, even though
      // nothing here reads its checked state.
      Switch swAutoReconnect = ViewBindings.findChildViewById(rootView, id);
      if (swAutoReconnect == null) {
        break missingId;
      }

      id = R.id.sw_diag_trace_write;
      Switch swDiagTraceWrite = ViewBindings.findChildViewById(rootView, id);
      if (swDiagTraceWrite == null) {
        break missingId;
      }

      id = R.id.sw_diagnostics_enabled;
      Switch swDiagnosticsEnabled = ViewBindings.findChildViewById(rootView, id);
      if (swDiagnosticsEnabled == null) {
        break missingId;
      }

      id = R.id.sw_enable_gravity;
      Switch swEnableGravity = ViewBindings.findChildViewById(rootView, id);
      if (swEnableGravity == null) {
        break missingId;
      }

      id = R.id.sw_enable_heart_rate;
      Switch swEnableHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (swEnableHeartRate == null) {
        break missingId;
      }

      id = R.id.sw_enable_respiratory;
      Switch swEnableRespiratory = ViewBindings.findChildViewById(rootView, id);
      if (swEnableRespiratory == null) {
        break missingId;
      }

      id = R.id.sw_sdk_logcat;
      Switch swSdkLogcat = ViewBindings.findChildViewById(rootView, id);
      if (swSdkLogcat == null) {
        break missingId;
      }

      id = R.id.tv_config_summary;
      TextView tvConfigSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigSummary == null) {
        break missingId;
      }

      id = R.id.tv_connection_state;
      TextView tvConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionState == null) {
        break missingId;
      }

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_realtime_hint;
      TextView tvRealtimeHint = ViewBindings.findChildViewById(rootView, id);
      if (tvRealtimeHint == null) {
        break missingId;
      }

      // Last check; only after it passes are all locals known to be non-null, which the
      // constructor's @NonNull parameters rely on.
      id = R.id.tv_selected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // The cast of rootView happens only after all lookups succeed, so a root of another class
      // passes every search and then fails here with ClassCastException, not with the missing-view
      // message.
      return new ActivityEcgSdkDemoBinding((RelativeLayout) rootView, btnBattery, btnConfigRefresh,
          btnConnect, btnDefaultModeEcg, btnDefaultModeResp, btnDiagBattSample0, btnDiagBattSample30,
          btnDiagFlush, btnDiagScanEvery1, btnDiagScanEvery10, btnDisconnect, btnFirmware,
          btnGattDiscover10k, btnGattDiscover20k, btnHostFilterEcg, btnHostFilterResp, btnModeEcg,
          btnModeResp, btnOfflineStart, btnOfflineStop, btnProbeOffline, btnReadConfig, btnReboot,
          btnReconnectIvl10k, btnReconnectIvl5k, btnReconnectMax5, btnReconnectMax50, btnRssi,
          btnScanPrefixApply, btnScanSession30s, btnScanSessionNoLimit, btnScanStart, btnScanStop,
          btnSn, btnTimeoutCmd15k, btnTimeoutCmd5k, btnTimeoutCmd8k, btnTimeoutOffline1015k,
          btnTimeoutOffline118k, etScanPrefix, llDevices, logPanel, scrollLog, scrollMain,
          swAutoReconnect, swDiagTraceWrite, swDiagnosticsEnabled, swEnableGravity,
          swEnableHeartRate, swEnableRespiratory, swSdkLogcat, tvConfigSummary, tvConnectionState,
          tvLog, tvRealtimeHint, tvSelected);
    }
    // Reached only through a break, with id holding the failed lookup's id; getResourceName turns
    // it into the package:type/entry form, for example a string ending in :id/btn_rssi when
    // btn_rssi is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a missing view surface at bind time with its name, instead of later as a
    // null field; concat appends the resource name to the fixed prefix to form the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
