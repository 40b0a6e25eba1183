package com.gartaria.wh.sdk;

public final class R {

    private R() {}

    public static final class layout {
        public static final int activity_ecg_sdk_demo = 2131492945;

        private layout() {}
    }

    public static final class style {
        public static final int Theme_EcgSdkDemo = 2131952155;

        private style() {}
    }

    public static final class string {
        public static final int app_name = 2131886292;

        private string() {}
    }

    public static final class dimen {
        public static final int ecg_sdk_demo_log_panel_height = 2131165352;

        private dimen() {}
    }

    /**
     * 布局/控件 id。
     */
    public static final class id {
        public static final int btn_battery = 2131296451;
        public static final int btn_config_refresh = 2131296459;
        public static final int btn_connect = 2131296461;
        public static final int btn_default_mode_ecg = 2131296466;
        public static final int btn_default_mode_resp = 2131296467;
        public static final int btn_diag_batt_sample_0 = 2131296468;
        public static final int btn_diag_batt_sample_30 = 2131296469;
        public static final int btn_diag_flush = 2131296470;
        public static final int btn_diag_scan_every_1 = 2131296471;
        public static final int btn_diag_scan_every_10 = 2131296472;
        public static final int btn_disconnect = 2131296475;
        public static final int btn_firmware = 2131296477;
        public static final int btn_gatt_discover_10k = 2131296478;
        public static final int btn_gatt_discover_20k = 2131296479;
        public static final int btn_host_filter_ecg = 2131296481;
        public static final int btn_host_filter_resp = 2131296482;
        public static final int btn_mode_ecg = 2131296484;
        public static final int btn_mode_resp = 2131296485;
        public static final int btn_offline_start = 2131296491;
        public static final int btn_offline_stop = 2131296492;
        public static final int btn_probe_offline = 2131296500;
        public static final int btn_read_config = 2131296501;
        public static final int btn_reboot = 2131296502;
        public static final int btn_reconnect_ivl_10k = 2131296503;
        public static final int btn_reconnect_ivl_5k = 2131296504;
        public static final int btn_reconnect_max_5 = 2131296505;
        public static final int btn_reconnect_max_50 = 2131296506;
        public static final int btn_rssi = 2131296509;
        public static final int btn_scan_prefix_apply = 2131296514;
        public static final int btn_scan_session_30s = 2131296515;
        public static final int btn_scan_session_no_limit = 2131296516;
        public static final int btn_scan_start = 2131296517;
        public static final int btn_scan_stop = 2131296518;
        public static final int btn_sn = 2131296529;
        public static final int btn_timeout_cmd_15k = 2131296531;
        public static final int btn_timeout_cmd_5k = 2131296532;
        public static final int btn_timeout_cmd_8k = 2131296533;
        public static final int btn_timeout_offline_10_15k = 2131296534;
        public static final int btn_timeout_offline_11_8k = 2131296535;
        public static final int et_scan_prefix = 2131296755;
        public static final int ll_devices = 2131297106;
        public static final int log_panel = 2131297238;
        public static final int scroll_log = 2131297560;
        public static final int scroll_main = 2131297561;
        public static final int sw_auto_reconnect = 2131297650;
        public static final int sw_diag_trace_write = 2131297651;
        public static final int sw_diagnostics_enabled = 2131297652;
        public static final int sw_enable_gravity = 2131297653;
        public static final int sw_enable_heart_rate = 2131297654;
        public static final int sw_enable_respiratory = 2131297655;
        public static final int sw_sdk_logcat = 2131297656;
        public static final int tv_config_summary = 2131297838;
        public static final int tv_connection_state = 2131297844;
        public static final int tv_log = 2131297954;
        public static final int tv_realtime_hint = 2131298040;
        public static final int tv_selected = 2131298091;

        private id() {}
    }

}
