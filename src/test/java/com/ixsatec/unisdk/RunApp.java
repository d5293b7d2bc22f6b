package com.ixsatec.unisdk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.AneAndroid.Extersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start: runs the game's activity under Robolectric and plays the engine's part, one
 * purchase and one exit, printing the log and what the engine received (tag Unity).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() {
        ShadowLog.stream = System.out;
        Robolectric.buildActivity(UnityActivity.class).setup();
        Extersion.dispatchEvent("SDK", "Pay", "{\"productId\":\"gems_60\",\"productName\":\"60 gems\","
                + "\"productDesc\":\"A bag of gems\",\"price\":600,\"buyNum\":1}");
        Extersion.dispatchEvent("SDK", "ExitSDK", "{}");
        shadowOf(getMainLooper()).idle();
    }
}
