package com.tencent.ysdk.module.icon.impl.floatingviews;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for YSDK's floating menu data, which its server fills: the message count, the messages
 * page and the menu items.
 */
public class c {
    private static c instance;

    private int messageCount;
    public String messagesUrl = "";
    private final List<t> items = new ArrayList<t>();

    public static c a() {
        if (instance == null) {
            instance = new c();
        }
        return instance;
    }

    public int b() {
        return messageCount;
    }

    public void a(int messageCount) {
        this.messageCount = messageCount;
    }

    public String c() {
        return messagesUrl;
    }

    public List<t> e() {
        return items;
    }
}
