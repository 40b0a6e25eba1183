/*
 * Launches an Alipay payment through the SDK's PayTask and hands back a parsed result. pay checks
 * its arguments, runs payV2 on a new worker thread, wraps the returned map or any exception in a
 * PayResult, and posts it through a Handler so the callback runs on the thread that called pay.
 * PayResult keeps the resultStatus, memo and result entries, compares resultStatus against fixed
 * status strings, and can parse result as JSON.
 */
package com.gartaria.live.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付宝支付工具类
 * 用于处理支付宝相关的支付操作
 */
public class AliPayUtil {

    private static final String TAG = "AliPayUtil";

    /**
     * 支付结果回调接口
     */
    public interface PayCallback {
        /**
         * 支付结果回调
         * @param payResult 支付结果对象
         */
        void onPayResult(PayResult payResult);
    }

    /**
     * 订单信息获取回调接口
     */
    public interface OnOrderInfoListener {
        void onError(String message);

        void onSuccess(String orderInfo);
    }

    /**
     * 支付结果类
     */
    public static class PayResult {
        private String resultStatus;
        private String memo;
        private String result;

        /**
         * Keys other than resultStatus, result and memo are ignored; a null map leaves all three
         * fields null, so every status check returns false.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }

        /**
         * Used for local failures: only memo is set and resultStatus stays null, so isPaySuccess
         * and the other status checks all return false.
         */
        public PayResult(String errorMessage) {
            this.memo = errorMessage;
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }

        public String getResultStatus() {
            return resultStatus;
        }

        public String getMemo() {
            return memo;
        }

        public String getResult() {
            return result;
        }

        /**
         * 判断支付是否成功
         * @return true 支付成功，false 支付失败
         */
        public boolean isPaySuccess() {
            return TextUtils.equals(resultStatus, "9000");
        }

        /**
         * 判断支付是否处理中
         * @return true 支付处理中，false 其他状态
         */
        public boolean isProcessing() {
            return TextUtils.equals(resultStatus, "8000");
        }

        /**
         * 判断支付是否失败
         * @return true 支付失败，false 其他状态
         */
        public boolean isPayFailed() {
            return TextUtils.equals(resultStatus, "4000");
        }

        /**
         * 判断支付是否被取消
         * @return true 支付被取消，false 其他状态
         */
        public boolean isUserCancel() {
            return TextUtils.equals(resultStatus, "6001");
        }

        /**
         * 判断网络是否错误
         * @return true 网络错误，false 其他状态
         */
        public boolean isNetworkError() {
            return TextUtils.equals(resultStatus, "6002");
        }

        /**
         * 获取支付结果的JSONObject对象
         * @return 支付结果的JSONObject，如果解析失败则返回null
         */
        public JSONObject getResultJson() {
            // An empty result string is treated like a missing one and returns null without
            // attempting to parse.
            if (TextUtils.isEmpty(result)) {
                return null;
            }
            try {
                return new JSONObject(result);
            } catch (JSONException e) {
                Log.e(TAG, "解析支付结果JSON异常", e);
                return null;
            }
        }
    }

    /**
     * 发起支付宝支付
     * @param activity 当前Activity
     * @param orderInfo 订单信息字符串
     * @param callback 支付结果回调
     */
    public static void pay(final Activity activity, final String orderInfo, final PayCallback callback) {
        // A null activity or empty order string reports the error synchronously on the caller's
        // thread and starts no worker thread.
        if (activity == null || TextUtils.isEmpty(orderInfo)) {
            if (callback != null) {
                callback.onPayResult(new PayResult("参数错误"));
            }
            return;
        }

        // The no-argument Handler binds to the Looper of the calling thread, so pay must be called
        // from a thread that has one, normally the main thread, and the callback is delivered
        // there.
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                PayResult payResult = (PayResult) msg.obj;
                if (callback != null) {
                    callback.onPayResult(payResult);
                }
            }
        };

        // payV2 is called synchronously and blocks until the payment flow returns, which is why it
        // runs on its own thread instead of the caller's.
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // 创建支付宝支付任务
                    PayTask alipay = new PayTask(activity);
                    // 发起支付
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    Log.d(TAG, "支付宝支付结果: " + result.toString());

                    // 创建支付结果对象
                    PayResult payResult = new PayResult(result);

                    // 发送结果到主线程
                    Message msg = new Message();
                    msg.obj = payResult;
                    handler.sendMessage(msg);
                } catch (Exception e) {
                    Log.e(TAG, "支付宝支付异常", e);
                    Message msg = new Message();
                    msg.obj = new PayResult("支付异常: " + e.getMessage());
                    handler.sendMessage(msg);
                }
            }
        });

        payThread.start();
    }

    /**
     * 验证支付结果
     * @param payResult 支付结果对象
     * @return true 支付成功，false 支付失败
     */
    public static boolean verifyResult(PayResult payResult) {
        // A null result counts as not successful instead of throwing.
        return payResult != null && payResult.isPaySuccess();
    }

    // 支付结果状态码常量
    public static final int PAY_SUCCESS = 9000;
    public static final int PAY_PROCESSING = 8000;
    public static final int PAY_FAILED = 4000;
    public static final int PAY_CANCEL = 6001;
    public static final int PAY_NETWORK_ERROR = 6002;
}
