package com.ixsatec.unisdk;

import android.content.Intent;

/**
 * The game activity's lifecycle, as UniSDK hands it on to the channel SDK.
 */
public interface IActivityCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onPause();

    void onResume();

    void onStart();

    void onStop();

    void onDestroy();

    void onRestart();

    void onNewIntent(Intent intent);

    void onBackPressed();
}
