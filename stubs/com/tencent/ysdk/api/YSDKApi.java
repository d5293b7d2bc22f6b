package com.tencent.ysdk.api;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.framework.f;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayItem;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserApi;
import com.tencent.ysdk.module.user.UserListener;

/**
 * Stand-in for Tencent's YSDK sign-in and billing service, which is not rebuilt: each call logs
 * itself with its arguments under the tag "YSDKApi". Login keeps a guest login record; a purchase
 * is never paid unless payAnswer is set to another answer.
 */
public class YSDKApi {
    private static final String TAG = "YSDKApi";

    /** The answer buyGoods gives; null answers that the purchase was not paid. */
    public static PayRet payAnswer;

    private static UserListener userListener;

    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate " + activity);
        f.a().setContext(activity.getApplicationContext());
    }

    public static void handleIntent(Intent intent) {
        Log.d(TAG, "handleIntent " + intent);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause " + activity);
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume " + activity);
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop " + activity);
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy " + activity);
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart " + activity);
    }

    public static void setUserListener(UserListener listener) {
        Log.d(TAG, "setUserListener " + listener);
        userListener = listener;
    }

    public static void setBuglyListener(BuglyListener listener) {
        Log.d(TAG, "setBuglyListener " + listener);
    }

    public static void login(ePlatform platform) {
        Log.d(TAG, "login " + platform);
        UserApi.getInstance().login(platform);
        if (userListener != null) {
            userListener.OnLoginNotify(UserApi.getInstance().getLoginRecord());
        }
    }

    /**
     * Unlike YSDK, no payment screen opens and nothing is charged: the listener gets its answer
     * before buyGoods returns.
     */
    public static void buyGoods(String zoneId, PayItem item, String appKey, byte[] appResData,
                                String midasExt, String ysdkExt, PayListener listener) {
        Log.d(TAG, "buyGoods zoneId=" + zoneId + " id=" + item.id + " name=" + item.name
                + " desc=" + item.desc + " price=" + item.price + " num=" + item.num
                + " appKey=" + appKey + " appResData=" + appResData.length + " bytes " + midasExt + " " + ysdkExt);
        PayRet ret = payAnswer;
        if (ret == null) {
            ret = new PayRet();
            ret.ret = 0;
            ret.payState = 1;
        }
        listener.OnPayNotify(ret);
    }
}
