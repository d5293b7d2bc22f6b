package com.tencent.ysdk.module.pay;

/**
 * Stand-in for YSDK's item to buy.
 */
public class PayItem {
    public String id;
    public String name;
    public String desc;
    public int price;
    public int num;
}
