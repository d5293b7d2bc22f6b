package com.ixsatec.unisdk.plugin;

import com.ixsatec.unisdk.IUser;

/**
 * Holds the user plug-in, so that any part of the SDK can ask it to log in.
 */
public class UniUser {
    private static UniUser instance;

    private IUser userPlugin;

    public static UniUser getInstance() {
        if (instance == null) {
            instance = new UniUser();
        }
        return instance;
    }

    public void init(IUser userPlugin) {
        this.userPlugin = userPlugin;
    }

    public void login() {
        userPlugin.login();
    }
}
