package cn.jiguang.verifysdk.api;

/** Stand-in for JVerification's listener of authorisation page events. */
public abstract class AuthPageEventListener {
    public abstract void onEvent(int code, String msg);
}
