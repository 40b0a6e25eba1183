package cn.jiguang.verifysdk.api;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for JiGuang JVerification, one-key login by the SIM's carrier (the vendor's SDK is not
 * served by any registry here). There is no carrier on this host, so by default one-key login is
 * not available and loginAuth fails (code 6001), as on a phone without mobile data. Setting the
 * system property "jverification.token" makes it answer as a phone whose carrier signs in: it is
 * available and loginAuth succeeds (code 6000) with that token, which the app sends to its back
 * end.
 */
public final class JVerificationInterface {
    public static final int CODE_LOGIN_SUCCESS = 6000;
    public static final int CODE_LOGIN_FAILED = 6001;

    public interface RequestCallback<T> {
        void onResult(int code, T content);
    }

    public interface PreLoginListener {
        void onResult(int code, String content, JSONObject data);
    }

    public interface VerifyListener {
        void onResult(int code, String content, String operator, JSONObject data);
    }

    private static JVerifyUIConfig uiConfig;

    private JVerificationInterface() {
    }

    private static String carrierToken() {
        return System.getProperty("jverification.token");
    }

    public static void init(Context context) {
    }

    public static void init(Context context, int timeout, RequestCallback<String> callback) {
        callback.onResult(8000, "init success");
    }

    public static boolean checkVerifyEnable(Context context) {
        return carrierToken() != null;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        uiConfig = config;
    }

    public static void preLogin(Context context, int timeout, PreLoginListener listener) {
        if (carrierToken() != null) {
            listener.onResult(7000, "preLogin success", null);
        } else {
            listener.onResult(7001, "preLogin failed: no carrier network", null);
        }
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        String token = carrierToken();
        if (token != null) {
            listener.onResult(CODE_LOGIN_SUCCESS, token, "CM", null);
        } else {
            listener.onResult(CODE_LOGIN_FAILED, "fetch loginToken failed: no carrier network", null, null);
        }
    }
}
