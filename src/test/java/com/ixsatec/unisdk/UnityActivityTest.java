/*
 * Each test builds a fresh UnityActivity under Robolectric, which runs UniSDK.init, then calls
 * Extersion.dispatchEvent the way the engine does and compares logged text: the calls the YSDKApi
 * stub recorded under its tag, and the engine's messages under the tag Unity. The stub's canned
 * pay answer is static, so unpaid clears it after every test.
 */
package com.ixsatec.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.AneAndroid.Extersion;
import com.ixsatec.Impl.Tencent.TencentSDK;
import com.lordarex.RoomEscape8.ex.wxapi.WXEntryActivity;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.module.pay.PayRet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * What the bridge does, through the game's activity as the engine drives it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityActivityTest {
    /**
     * Price 995 with buyNum 2; YSDK is expected to get price=99, a tenth with the remainder
     * dropped, and num=2.
     */
    private static final String PRODUCT = "{\"productId\":\"gems_100\",\"productName\":\"100 gems\","
            + "\"productDesc\":\"A chest\",\"price\":995,\"buyNum\":2}";

    private ActivityController<UnityActivity> game;

    @Before
    public void startGame() {
        game = Robolectric.buildActivity(UnityActivity.class).setup();
    }

    @After
    public void unpaid() {
        YSDKApi.payAnswer = null;
    }

    /**
     * The messages of one tag, each ending in a newline; empty when nothing was logged.
     */
    private static String log(String tag) {
        StringBuilder lines = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.append(item.msg).append('\n');
        }
        return lines.toString();
    }

    /**
     * The exact text the engine should get, for example engineGot("ExitSDK", "true") gives
     * UniSDK.OnSDKResponse {"module":"SDK","fun":"ExitSDK","data":{"result":"true"}} and a
     * newline, so key order and spacing matter.
     */
    private static String engineGot(String fun, String result) {
        return "UniSDK.OnSDKResponse {\"module\":\"SDK\",\"fun\":\"" + fun
                + "\",\"data\":{\"result\":\"" + result + "\"}}\n";
    }

    private static String payWith(int ret, int flag, int payState) {
        PayRet answer = new PayRet();
        answer.ret = ret;
        answer.flag = flag;
        answer.payState = payState;
        YSDKApi.payAnswer = answer;
        // The log is cleared after the answer is set, so the result holds only what this purchase
        // sent to the engine.
        ShadowLog.reset();
        Extersion.dispatchEvent("SDK", "Pay", PRODUCT);
        return log("Unity");
    }

    @Test
    public void startReadsTheAppKeyStartsYsdkAndLogsInAsGuest() {
        assertEquals("YOUR_YSDK_APP_KEY", TencentSDK.getInstance().appKey);
        String ysdk = log("YSDKApi");
        assertTrue(ysdk.contains("onCreate " + game.get()));
        assertTrue(ysdk.contains("handleIntent Intent { cmp=com.lordarex.RoomEscape8.ex/com.ixsatec.unisdk.UnityActivity }"));
        assertTrue(ysdk.contains("login Guest"));
    }

    @Test
    public void payAsksYsdkForATenthOfThePriceAndReportsUnpaid() {
        Extersion.dispatchEvent("SDK", "Pay", PRODUCT);
        assertTrue(log("YSDKApi").contains("buyGoods zoneId=1 id=gems_100 name=100 gems desc=A chest price=99 num=2"
                + " appKey=YOUR_YSDK_APP_KEY appResData="));
        // The stub logs the length of appResData, so this rules out an empty array.
        assertFalse(log("YSDKApi").contains("appResData=0 "));
        // With no canned answer the stub replies payState 1, which reaches the engine as
        // onFailure.
        assertEquals(engineGot("Pay", "onFailure"), log("Unity"));
    }

    @Test
    public void payAnswersReachTheEngine() {
        // Of these answers only ret 0 with payState 0 is reported as success; payState 5 sends
        // nothing at all, and every other case here sends onFailure.
        assertEquals(engineGot("Pay", "onSuccess"), payWith(0, 0, 0));
        assertEquals(engineGot("Pay", "onFailure"), payWith(0, 0, 2));
        assertEquals(engineGot("Pay", "onFailure"), payWith(0, 0, -1));
        assertEquals("", payWith(0, 0, 5));
        assertEquals(engineGot("Pay", "onFailure"), payWith(1, 4002, 0));
        assertEquals(engineGot("Pay", "onFailure"), payWith(1, 1000, 0));
        assertEquals(engineGot("Pay", "onFailure"), payWith(1, 3100, 0));
        // payWith cleared the log, so this guest login followed the last answer, ret 1 with flag
        // 3100.
        assertTrue(log("YSDKApi").contains("login Guest"));
    }

    @Test
    public void eventsForOthersAndBadDataAreIgnored() {
        Extersion.dispatchEvent("SDK", "Share", PRODUCT);
        Extersion.dispatchEvent("Ads", "Pay", PRODUCT);
        Extersion.dispatchEvent("Ads", "ExitSDK", "{}");
        // Text that is not JSON is caught and logged by Extersion, so nothing reaches the
        // plug-ins.
        Extersion.dispatchEvent("SDK", "ExitSDK", "not json");
        assertEquals("", log("Unity"));
        assertTrue(log("YSDKApi").indexOf("buyGoods") < 0);
    }

    @Test
    public void exitAnswersTrue() {
        Extersion.dispatchEvent("SDK", "ExitSDK", "{}");
        assertEquals(engineGot("ExitSDK", "true"), log("Unity"));
    }

    @Test
    public void lifecycleReachesYsdk() {
        // Only the steps below are compared, in exact order, so an added, dropped or reordered
        // forward breaks the test; the expected text has no onStart line.
        ShadowLog.reset();
        Intent wakeUp = new Intent("com.tencent.ysdk.WAKEUP");
        game.pause().stop().restart().resume().newIntent(wakeUp);
        // Called directly with resultCode -1, which is Activity.RESULT_OK.
        game.get().onActivityResult(7, -1, wakeUp);
        game.pause().stop().destroy();
        // Matches the stub's format: name, a space, the activity and a newline.
        String activity = " " + game.get() + "\n";
        assertEquals("onPause" + activity + "onStop" + activity + "onRestart" + activity
                + "onResume" + activity + "handleIntent " + wakeUp + "\n"
                + "onActivityResult 7 -1 " + wakeUp + "\n"
                + "onPause" + activity + "onStop" + activity + "onDestroy" + activity, log("YSDKApi"));
    }

    @Test
    public void weChatEntryHandsItsIntentToYsdkAndFinishes() {
        Intent fromWeChat = new Intent("com.tencent.mm.ENTRY").putExtra("_wxapi_command_type", 1);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).create().get();
        // Creating the activity alone must hand its intent to YSDK and finish it.
        assertTrue(log("YSDKApi").contains("handleIntent " + entry.getIntent() + "\n"));
        assertTrue(entry.isFinishing());
    }
}
