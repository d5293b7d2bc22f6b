/*
 * Starts UniSDK from onCreate with itself and passes each lifecycle callback on to UniSDK after
 * the framework's own handling, except back, which UniSDK sees before the default handling. pay
 * turns the engine's JSON into PayParams and starts the purchase on the UI thread.
 */
package com.ixsatec.unisdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * The game's activity: the Unity engine runs in it, and UniSDK starts with it.
 */
public class UnityActivity extends Activity {
    /**
     * Null until the first onCreate; each activity created later replaces it.
     */
    public static UnityActivity Instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Instance = this;
        UniSDK.getInstance().init(this);
    }

    /**
     * Pays for the product the engine sent, keys named like PayParams' fields.
     */
    public void pay(JSONObject obj) {
        // Missing or non-numeric keys become "" or 0, so {"productId":"gems_60"} alone pays with
        // price 0 and buyNum 0; the price is passed on as given.
        final PayParams payParams = new PayParams();
        payParams.productId = obj.optString("productId");
        payParams.productName = obj.optString("productName");
        payParams.productDesc = obj.optString("productDesc");
        payParams.price = obj.optInt("price");
        payParams.buyNum = obj.optInt("buyNum");
        // Runs at once when already on the UI thread, otherwise it is posted; payParams is final
        // so the lambda can capture it.
        runOnUiThread(() -> UniSDK.getInstance().pay.pay(payParams));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UniSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        UniSDK.getInstance().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UniSDK.getInstance().onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        UniSDK.getInstance().onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        UniSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UniSDK.getInstance().onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UniSDK.getInstance().onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UniSDK.getInstance().onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Before super, because the default onBackPressed finishes the activity.
        UniSDK.getInstance().onBackPressed();
        super.onBackPressed();
    }
}
