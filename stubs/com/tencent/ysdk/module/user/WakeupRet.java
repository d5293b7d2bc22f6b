package com.tencent.ysdk.module.user;

/**
 * Stand-in for YSDK's wake-up notice.
 */
public class WakeupRet {
}
