package com.xiaoguang.widget.mlkitscanner;

import android.app.Activity;
import android.content.Intent;

import com.xiaoguang.widget.mlkitscanner.model.ScanConfig;

import java.util.ArrayList;

/**
 * Stand-in for the MLKit scanner wrapper's ScanManager (not served by any registry here). There is
 * no camera to scan with: the text of the code held up to the camera comes from the system
 * property "mlkitscanner.result". With it, the callback gets result code 0 and the text under
 * INTENT_KEY_RESULT_SUCCESS; without it, code 2 (the user backed out of the scan screen).
 */
public final class ScanManager {
    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";

    public interface OnScanResultCallback {
        void onResult(int resultCode, Intent data);
    }

    private ScanManager() {
    }

    public static void startScan(Activity activity, ScanConfig config, OnScanResultCallback callback) {
        String scanned = System.getProperty("mlkitscanner.result");
        Intent data = new Intent();
        if (scanned == null) {
            callback.onResult(2, data);
            return;
        }
        ArrayList<String> results = new ArrayList<>();
        results.add(scanned);
        data.putStringArrayListExtra(INTENT_KEY_RESULT_SUCCESS, results);
        callback.onResult(0, data);
    }
}
