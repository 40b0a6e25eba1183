package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

/**
 * Stand-in for HMS Health Kit's SettingController: the app is not authorised (the query succeeds
 * with false), and an authorisation result read back from an intent is a failure.
 */
public class SettingController {
    public Task<Boolean> getHealthAppAuthorization() {
        return Task.succeeded(false);
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent("com.huawei.hms.hihealth.activity.HealthKitAuth").putExtra("scopes", scopes);
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent data) {
        return new HealthKitAuthResult(false, 50005);
    }
}
