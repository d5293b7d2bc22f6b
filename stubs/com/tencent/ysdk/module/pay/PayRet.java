package com.tencent.ysdk.module.pay;

/**
 * Stand-in for YSDK's purchase result: ret 0 with a payState, or a failure flag.
 */
public class PayRet {
    public int ret;
    public int flag;
    public int payState;
    public int realSaveNum;
    public int payChannel;
    public int provideState;
    public String extendInfo;

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", payState=" + payState + "}";
    }
}
