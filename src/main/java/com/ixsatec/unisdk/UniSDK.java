/*
 * Keeps one shared instance, which UnityActivity fills in from onCreate through init: the
 * activity, its settings, and the user and pay plug-ins, the user one also handed to UniUser.
 * Every engine event goes to both plug-ins, user first, with no filtering here. Lifecycle calls go
 * on unchanged to the registered IActivityCallback, which must be set before the first one
 * arrives.
 */
package com.ixsatec.unisdk;

import android.app.Activity;
import android.content.Intent;

import com.ixsatec.Impl.Tencent.TencentPay;
import com.ixsatec.Impl.Tencent.TencentUser;
import com.ixsatec.unisdk.plugin.UniUser;

import org.json.JSONObject;

/**
 * Starts the channel plug-ins, hands them the engine's events and the activity's lifecycle.
 */
public class UniSDK implements IActivityCallback {
    private static UniSDK instance;

    private Activity context;
    private SDKParams sdkParams;
    private IActivityCallback activityCallback;
    private IUser user;
    /**
     * Package-private so UnityActivity.pay can call the pay plug-in directly.
     */
    IPay pay;

    /**
     * Created on first use, so every caller shares the state init fills in.
     */
    public static UniSDK getInstance() {
        if (instance == null) {
            instance = new UniSDK();
        }
        return instance;
    }

    public void init(Activity context) {
        this.context = context;
        // The settings are read before either plug-in is built.
        this.sdkParams = new SDKParams(context);
        user = new TencentUser(context);
        UniUser.getInstance().init(user);
        pay = new TencentPay(context);
    }

    public Activity getContext() {
        return context;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void setActivityCallback(IActivityCallback activityCallback) {
        this.activityCallback = activityCallback;
    }

    /**
     * Needs init to have run first; both plug-ins get the same JSONObject.
     */
    public void dispatchEvent(String module, String fun, JSONObject obj) {
        user.dispatchEvent(module, fun, obj);
        pay.dispatchEvent(module, fun, obj);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        activityCallback.onPause();
    }

    @Override
    public void onResume() {
        activityCallback.onResume();
    }

    @Override
    public void onStart() {
        activityCallback.onStart();
    }

    @Override
    public void onStop() {
        activityCallback.onStop();
    }

    @Override
    public void onDestroy() {
        activityCallback.onDestroy();
    }

    @Override
    public void onRestart() {
        activityCallback.onRestart();
    }

    @Override
    public void onNewIntent(Intent intent) {
        activityCallback.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        activityCallback.onBackPressed();
    }
}
