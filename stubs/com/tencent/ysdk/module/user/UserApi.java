/*
 * Login stores a random open id at once; queryUserInfo answers at once, with one person only when
 * that record matches the platform.
 */
package com.tencent.ysdk.module.user;

import com.tencent.ysdk.framework.common.ePlatform;

import java.util.UUID;

/**
 * Stand-in for YSDK's account service: keeps the login record of a guest login and answers user
 * info for it.
 */
public class UserApi {
    private static UserApi instance;

    private UserLoginRet loginRecord = new UserLoginRet();

    public static UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    public void login(ePlatform platform) {
        loginRecord = new UserLoginRet();
        loginRecord.ret = 0;
        loginRecord.open_id = UUID.randomUUID().toString();
        loginRecord.platform = platform.ordinal();
    }

    public UserLoginRet getLoginRecord() {
        return loginRecord;
    }

    public void queryUserInfo(ePlatform platform, UserRelationListener listener) {
        UserRelationRet ret = new UserRelationRet();
        if (loginRecord.ret == 0 && platform.ordinal() == loginRecord.platform) {
            PersonInfo info = new PersonInfo();
            info.openId = loginRecord.open_id;
            info.nickName = platform.name() + " " + info.openId.substring(0, 8);
            info.pictureMiddle = "";
            ret.ret = 0;
            ret.info_type = 1;
            ret.persons.add(info);
        }
        listener.OnRelationNotify(ret);
    }
}
