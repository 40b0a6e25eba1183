package com.huawei.hms.hihealth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Stand-in for HMS Health Kit's entry point (Huawei's repository is not reachable here). It
 * answers as a phone without HMS Core and without a signed-in Huawei ID: the app is not
 * authorised, and data reads fail.
 */
public final class HuaweiHiHealth {
    private HuaweiHiHealth() {
    }

    static Exception notSignedIn() {
        return new IllegalStateException("HMS Core is not available: no Huawei ID signed in");
    }

    public static SettingController getSettingController(Activity activity, AuthHuaweiId auth) {
        return new SettingController();
    }

    public static ConsentsController getConsentsController(Activity activity, AuthHuaweiId auth) {
        return new ConsentsController();
    }

    public static DataController getDataController(Context context, AuthHuaweiId auth) {
        return new DataController();
    }

    public static class ConsentsController {
        public Task<Object> get(String lang, String appId) {
            return Task.failed(notSignedIn());
        }
    }

    public static class DataController {
        public Task<SampleSet> readTodaySummation(DataType type) {
            return Task.failed(notSignedIn());
        }
    }
}
