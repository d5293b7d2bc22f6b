package com.lordarex.RoomEscape8.ex.wxapi;

import com.tencent.ysdk.module.user.impl.wx.YSDKWXEntryActivity;

// WeChat entry activity; all handling is inherited from YSDK
public class WXEntryActivity extends YSDKWXEntryActivity {
}
