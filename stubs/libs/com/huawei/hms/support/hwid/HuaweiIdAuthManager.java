package com.huawei.hms.support.hwid;

import com.huawei.hms.hihealth.HiHealthOptions;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;

/**
 * Stand-in for HMS Account's HuaweiIdAuthManager (Huawei's repository is not reachable here).
 * There is no Huawei ID on this host, so the auth result is one that is not signed in.
 */
public final class HuaweiIdAuthManager {
    private HuaweiIdAuthManager() {
    }

    public static AuthHuaweiId getExtendedAuthResult(HiHealthOptions options) {
        return new AuthHuaweiId();
    }
}
