package com.tencent.ysdk.framework.common;

/**
 * Stand-in for YSDK's login platforms.
 */
public enum ePlatform {
    None, WX, QQ, Guest;

    public static ePlatform getEnum(int platform) {
        return platform >= 0 && platform < values().length ? values()[platform] : None;
    }
}
