/*
 * Starts an Alipay SDK payment on a new background thread and delivers the outcome to a
 * PayCallback through a Handler. The callback therefore runs on the thread that called pay. Each
 * outcome reaches the callback as a PayResult: bad input returns immediately with an error memo,
 * an SDK result map is parsed by key, and an exception becomes a memo with its message.
 */
package com.gartaria.live.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * @extra: 支付宝支付工具类
 */
public class PayUtil {

    /**
     * Must be called on a thread that has a looper, because the no-argument Handler created below
     * binds to the calling thread's looper and later runs the callback there.
     */
    public static void pay(final Activity activity, final String payInfo, final PayCallback callback) {

        // Bad input is reported synchronously on the caller's thread, before any Handler or thread
        // exists.
        if (activity == null || TextUtils.isEmpty(payInfo)) {
            if (callback != null) {
                callback.onResult(new PayResult("参数错误"));
            }
            return;
        }

        // Handler用于在主线程处理支付结果
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                PayResult payResult = (PayResult) msg.obj;
                if (callback != null) {
                    callback.onResult(payResult);
                }
            }
        };

        // 子线程执行支付
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, which is why it runs on its own
                // thread.
                try {
                    // 创建PayTask对象
                    PayTask alipay = new PayTask(activity);

                    // 调用支付接口
                    Map<String, String> result = alipay.payV2(payInfo, true);

                    // 打印返回结果用于调试
                    Log.d("AliPayUtil", "支付宝支付结果: " + result.toString());

                    // 解析支付结果
                    PayResult payResult = new PayResult(result);

                    // 发送结果到主线程
                    Message msg = new Message();
                    msg.obj = payResult;
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    // Exceptions become a PayResult with only memo set, so resultStatus and result
                    // stay null.
                    Log.e("AliPayUtil", "支付宝支付异常", e);

                    // 发送异常信息到主线程
                    Message msg = new Message();
                    msg.obj = new PayResult("支付异常: " + e.getMessage());
                    handler.sendMessage(msg);
                }
            }
        }).start();
    }


    /**
     * 支付结果回调接口
     */
    public interface PayCallback {
        void onResult(PayResult result);
    }

    /**
     * 支付结果封装类
     */
    public static class PayResult {
        /**
         * These fields mirror three keys of the SDK result map; any key that is absent leaves its
         * field null.
         */
        private String resultStatus;
        private String result;
        private String memo;

        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }

            // Keys other than the three known ones are ignored.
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
         * Used for local errors, where only memo is filled.
         */
        public PayResult(String msg) {
            memo = msg;
        }

        @Override
        public String toString() {
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }
    }
}
