package com.pelteno.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelteno.Host;
import com.pelteno.utils.NetUtils;
import com.pelteno.utils.UserUtils;

import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Helpers of the merchant tests. */
final class Merchant {
    private Merchant() {
    }

    /** Calls the backend as the logged-in user (the state another screen would have made). */
    static JSONObject call(String path, String... form) {
        return Host.call(UserUtils.INSTANCE.getToken(), path, form);
    }

    /** Logs in as a new user who enters a shop; returns the shop's backend row. */
    static JSONObject verifier(String wechatCode) {
        Host.login(wechatCode);
        call("/api/prv/shopAdd", "name", "店" + wechatCode, "mobile", "13900000000", "images",
                "https://img.example/l.png,https://img.example/d.png", "province", "广东省", "city", "深圳市",
                "district", "南山区", "address", "科技园1号", "latitude", "22.5333", "longitude", "113.9305");
        int shopId = call("/api/prv/userInfo").getJSONObject("data").getIntValue("shop_id");
        return Host.backend().find("shops", s -> s.getIntValue("id") == shopId);
    }

    /** Plays the gallery: the tap on button opens the system picker, which hands back a new image file. */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
