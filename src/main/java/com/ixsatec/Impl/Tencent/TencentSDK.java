/*
 * Holds the YSDK app key and forwards Android activity lifecycle calls to YSDKApi. initSDK with
 * SDKParams reads the key, then registers this object with UniSDK as the activity callback before
 * YSDK starts. TencentPay later reads appKey from the same instance.
 */
package com.ixsatec.Impl.Tencent;

import android.app.Activity;
import android.content.Intent;

import com.tencent.ysdk.api.YSDKApi;
import com.ixsatec.unisdk.IActivityCallback;
import com.ixsatec.unisdk.SDKParams;
import com.ixsatec.unisdk.UniSDK;

public class TencentSDK implements IActivityCallback {
    private static TencentSDK instance;

    /**
     * Creates the single instance on the first call; later calls return that same instance.
     */
    public static TencentSDK getInstance() {
        if (instance == null) {
            instance = new TencentSDK();
        }
        return instance;
    }

    public static String ModuleName = "SDK";

    /**
     * Null until initSDK(Activity, SDKParams) runs; pay passes it to buyGoods as it is.
     */
    public String appKey;

    private void parseSDKParams(SDKParams sdkParams) {
        appKey = sdkParams.getString("appKey");
    }

    public void initSDK(Activity context, SDKParams sdkParams) {
        parseSDKParams(sdkParams);
        initSDK(context);
    }

    /**
     * Registers the callback, then starts YSDK and hands it the launch intent. This overload,
     * without SDKParams, leaves appKey unchanged.
     */
    public void initSDK(Activity context) {
        UniSDK.getInstance().setActivityCallback(this);
        YSDKApi.onCreate(context);
        YSDKApi.handleIntent(context.getIntent());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        YSDKApi.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onPause() {
        // Lifecycle calls use UniSDK's context, not the Activity given to initSDK.
        YSDKApi.onPause(UniSDK.getInstance().getContext());
    }

    @Override
    public void onResume() {
        YSDKApi.onResume(UniSDK.getInstance().getContext());
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        YSDKApi.onStop(UniSDK.getInstance().getContext());
    }

    @Override
    public void onDestroy() {
        YSDKApi.onDestroy(UniSDK.getInstance().getContext());
    }

    @Override
    public void onRestart() {
        YSDKApi.onRestart(UniSDK.getInstance().getContext());
    }

    @Override
    public void onNewIntent(Intent intent) {
        YSDKApi.handleIntent(intent);
    }

    @Override
    public void onBackPressed() {
    }
}
