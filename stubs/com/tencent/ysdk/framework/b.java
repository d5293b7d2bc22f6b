package com.tencent.ysdk.framework;

import android.content.SharedPreferences;
import android.widget.ImageView;

/**
 * Stand-in for YSDK's user info store: nickname and picture saved by open id. The picture is not
 * downloaded; the avatar view gets a placeholder.
 */
public class b {
    private static b instance;

    public static b a() {
        if (instance == null) {
            instance = new b();
        }
        return instance;
    }

    private SharedPreferences store() {
        return f.a().g().getSharedPreferences("ysdk_user_info", 0);
    }

    public String a(String openId) {
        return store().getString("nickName_" + openId, "");
    }

    public void a(String openId, String nickName, String picture) {
        store().edit().putString("nickName_" + openId, nickName)
                .putString("picture_" + openId, picture).apply();
    }

    public void a(ImageView imageView) {
        imageView.setImageResource(android.R.drawable.sym_def_app_icon);
    }
}
