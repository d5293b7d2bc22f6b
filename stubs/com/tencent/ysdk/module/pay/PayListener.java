package com.tencent.ysdk.module.pay;

/**
 * Stand-in for YSDK's purchase result listener.
 */
public interface PayListener {
    void OnPayNotify(PayRet ret);
}
