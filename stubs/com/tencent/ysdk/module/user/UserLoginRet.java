package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's login record; empty before a login.
 */
public class UserLoginRet {
    public int ret = -1;
    public String open_id = "";
    public int platform;
}
