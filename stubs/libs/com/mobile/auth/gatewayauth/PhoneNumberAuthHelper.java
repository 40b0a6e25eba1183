package com.mobile.auth.gatewayauth;

/**
 * Stand-in for Aliyun's one-click number auth helper (a vendor AAR that no registry serves). The
 * app only holds one and asks it to close its login page; with no carrier auth on this host there
 * is never a page open, so quitLoginPage has nothing to close.
 */
public class PhoneNumberAuthHelper {
    public void quitLoginPage() {
    }
}
