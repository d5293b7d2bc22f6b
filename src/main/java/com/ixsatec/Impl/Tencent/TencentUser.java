/*
 * Connects the UniSDK user interface to YSDK. Creating an instance starts YSDK, registers this
 * object for user and Bugly callbacks, then starts a guest login. Exit is answered at once with a
 * "true" result, while most other user operations, the login callbacks and the crash hooks do
 * nothing.
 */
package com.ixsatec.Impl.Tencent;

import android.app.Activity;
import android.util.Log;

import com.AneAndroid.Extersion;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.ixsatec.unisdk.IUser;
import com.ixsatec.unisdk.UniSDK;
import com.ixsatec.unisdk.UserExtraData;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TencentUser implements BuglyListener, UserListener, IUser {
    private Activity context;

    /**
     * The order matters: the SDK is set up with UniSDK's parameters before the listeners are set
     * and before login is called.
     */
    public TencentUser(Activity context) {
        this.context = context;
        TencentSDK.getInstance().initSDK(this.context, UniSDK.getInstance().getSDKParams());
        this.addListener();
        //调用第三方自动登录功能
        this.login();
    }

    @Override
    public void dispatchEvent(String module, String fun, JSONObject obj) {
        // Only the "ExitSDK" function of module TencentSDK.ModuleName triggers exit; everything
        // else is ignored.
        if (!module.equals(TencentSDK.ModuleName) || !fun.equals("ExitSDK"))
            return;

        exit();
    }

    private void addListener() {
        YSDKApi.setUserListener(this);
        YSDKApi.setBuglyListener(this);
    }

    @Override
    public void login() {
        // Always asks for the Guest platform; no other login type is offered here.
        Log.d("UniSDK", "调用自动登录功能...");
        //登录
        YSDKApi.login(ePlatform.Guest);
    }

    @Override
    public void switchLogin() {

    }

    @Override
    public void logout() {

    }

    @Override
    public void submitExtraData(UserExtraData userExtraData) {

    }

    @Override
    public void exit() {
        // Replies "true" straight away without calling YSDK, so from the caller's side the exit
        // request always succeeds.
        Map<String, String> eventMap = new HashMap<String, String>();
        eventMap.put("result", "true");
        Extersion.response(TencentSDK.ModuleName, "ExitSDK", eventMap);
    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void realNameRegister() {
    }

    @Override
    public boolean isSupport(int i) {
        // Reports every feature index as unsupported.
        return false;
    }

    @Override
    public void register() {
    }

    @Override
    public void loginFacebook() {
    }

    @Override
    public void loginCustom(String s) {
    }

    @Override
    public void enterUserCenter() {
    }

    @Override
    public byte[] OnCrashExtDataNotify() {
        // Returning null here and in OnCrashExtMessageNotify gives Bugly no extra crash data or
        // message.
        return null;
    }

    @Override
    public String OnCrashExtMessageNotify() {
        return null;
    }

    @Override
    public void OnLoginNotify(UserLoginRet ret) {
    }

    @Override
    public void OnRelationNotify(UserRelationRet ret) {
    }

    @Override
    public void OnWakeupNotify(WakeupRet ret) {
    }
}
