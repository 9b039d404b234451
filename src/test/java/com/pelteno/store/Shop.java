package com.pelteno.store;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelteno.Host;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.utils.NetUtils;
import com.pelteno.utils.UserUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Map;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Test helpers of the store area: a user with coins, backend calls as that user, list rows, toasts. */
final class Shop {
    private Shop() {
    }

    /** Logs in as a new WeChat user holding coin coins; returns the user's backend row. */
    static JSONObject user(String name, String coin) {
        UserInfoBean.DataBean me = Host.login(name);
        JSONObject row = Host.backend().find("users", u -> u.getIntValue("id") == me.getId());
        row.put("coin", coin);
        return row;
    }

    /** A backend call with the logged-in user's token, as the app would send it. */
    static JSONObject call(String path, Map<String, Object> params) {
        return Host.call(UserUtils.INSTANCE.getToken(), path, params);
    }

    /** A new order of goodsId for the logged-in user (unpaid); returns its row. */
    static JSONObject order(int goodsId) {
        String sn = call("/api/prv/orderAdd", Map.of("goods_id", goodsId, "pay_type", 1, "is_self", 1)).getString("data");
        return Host.backend().find("orders", o -> sn.equals(o.getString("order_sn")));
    }

    static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Row i of a list, laid out so it can be read and tapped. */
    static View row(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The activity the app started last (and forgets it). */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
