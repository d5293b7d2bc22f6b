package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's user info.
 */
public class PersonInfo {
    public String openId;
    public String nickName;
    public String pictureMiddle;
}
