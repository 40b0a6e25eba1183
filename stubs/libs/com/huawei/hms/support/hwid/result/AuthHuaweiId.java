package com.huawei.hms.support.hwid.result;

/** Stand-in for HMS Account's AuthHuaweiId: the extended auth result, never signed in here. */
public class AuthHuaweiId {
}
