package com.AneAndroid;

import android.util.Log;

import com.ixsatec.unisdk.UniSDK;
import com.unity3d.player.UnityPlayer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * The engine bridge: the game calls in with an event, and results go back as JSON text.
 */
public class Extersion {
    public static final String GAME_OBJECT = "UniSDK";
    public static final String CALLBACK = "OnSDKResponse";

    /**
     * Called by the engine; data is the event's JSON text.
     */
    public static void dispatchEvent(String module, String fun, String data) {
        try {
            UniSDK.getInstance().dispatchEvent(module, fun, new JSONObject(data));
        } catch (JSONException e) {
            Log.e("UniSDK", "bad event data for " + module + "." + fun + ": " + data, e);
        }
    }

    public static void response(String module, String fun, Map<String, String> data) {
        JSONObject message = new JSONObject();
        try {
            message.put("module", module);
            message.put("fun", fun);
            message.put("data", new JSONObject(data));
        } catch (JSONException e) {
            Log.e("UniSDK", "cannot build the response", e);
            return;
        }
        UnityPlayer.UnitySendMessage(GAME_OBJECT, CALLBACK, message.toString());
    }
}
