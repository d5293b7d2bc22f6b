package com.ixsatec.unisdk;

import org.json.JSONObject;

/**
 * User plug-in: checks the engine event itself and handles the account.
 */
public interface IUser {
    void dispatchEvent(String module, String fun, JSONObject obj);

    void login();

    void switchLogin();

    void logout();

    void submitExtraData(UserExtraData userExtraData);

    void exit();

    void queryAntiAddiction();

    void realNameRegister();

    boolean isSupport(int i);

    void register();

    void loginFacebook();

    void loginCustom(String s);

    void enterUserCenter();
}
