/*
 * Backend replacement, dramas: the server's own row of each drama of the drama SDK (videos, made on
 * first videoListInfo from the SDK's drama JSON), per user likes (video_loves) and collects
 * (video_records) that toggle, the last episode watched (video_looks, listed latest watched first),
 * watched seconds turned into coins at the seed's drama rate (watch_sec, counted afresh each time
 * the player opens), and the unlock ad logs (ad_logs).
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DramaApi {
    static void register(Backend b) {
        JSONObject drama = b.seed.getJSONObject("drama");
        b.route("/api/pno/videoListInfo", r -> {
            JSONObject video = r.s("type").equals("1") ? b.find("videos", v -> v.getIntValue("id") == r.i("id", 0))
                    : b.find("videos", v -> v.getString("shortplay_id").equals(r.s("id")));
            if (video == null && r.s("type").equals("1")) return Backend.fail("短剧不存在");
            if (video == null) video = newVideo(b, r.s("id"), r.s("csj"), drama.getIntValue("free_episodes"));
            int id = video.getIntValue("id");
            // The player opens: its running total of watched seconds starts again from 0.
            if (r.user != null) r.user.put("watch_sec", 0);
            JSONObject data = new JSONObject();
            data.put("id", id);
            data.put("love_status", mine(b, "video_loves", r.user, id) == null ? 0 : 1);
            data.put("follow_status", mine(b, "video_records", r.user, id) == null ? 0 : 1);
            data.put("free_episodes", video.getIntValue("free_episodes"));
            JSONObject csj = new JSONObject();
            csj.put("shortplay_id", video.getLongValue("shortplay_id"));
            data.put("csj", csj);
            JSONObject look = mine(b, "video_looks", r.user, id);
            if (look != null) data.put("look_data", new JSONObject(Map.of("vid", look.getIntValue("mid"))));
            return Backend.ok(data);
        });
        b.route("/api/prv/videoloveAdd", r -> toggle(b, "video_loves", r, "点赞成功", "已取消点赞"));
        b.route("/api/prv/videorecordAdd", r -> toggle(b, "video_records", r, "收藏成功", "已取消收藏"));
        b.route("/api/prv/videoloveList", r -> Backend.ok(Backend.page(list(b, "video_loves", r.user), r)));
        b.route("/api/prv/videorecordList", r -> Backend.ok(Backend.page(list(b, "video_records", r.user), r)));
        b.route("/api/prv/videoLookList", r -> Backend.ok(Backend.page(list(b, "video_looks", r.user), r)));
        b.route("/api/prv/videoLookAdd", r -> {
            if (b.find("videos", v -> v.getIntValue("id") == r.i("vl_id", 0)) == null) return Backend.fail("短剧不存在");
            JSONObject look = mine(b, "video_looks", r.user, r.i("vl_id", 0));
            if (look == null) {
                look = b.insert("video_looks", row(r.user, r.i("vl_id", 0), 0));
            } else { // watched again: it moves to the end, the latest
                b.table("video_looks").remove(look);
                b.table("video_looks").add(look);
            }
            look.put("mid", r.i("vid", 1));
            look.put("update_time", System.currentTimeMillis() / 1000);
            return Backend.reply(1, "", null);
        });
        b.route("/api/prv/coinLogAddRedis", r -> {
            // sec is the open player's running total: what is above the last report is new.
            long sec = Long.parseLong(r.s("sec").isEmpty() ? "0" : r.s("sec")), last = r.user.getLongValue("watch_sec");
            long pending = r.user.getLongValue("watch_pending") + (sec >= last ? sec - last : sec);
            long step = drama.getLongValue("watch_sec"), coins = pending / step;
            r.user.put("watch_sec", sec);
            r.user.put("watch_pending", pending % step);
            if (coins > 0) TabsApi.addCoin(b, r.user, "coin_look_drama", "看剧",
                    String.valueOf(coins * drama.getLongValue("watch_coin")));
            return Backend.reply(1, "", null);
        });
        b.route("/api/prv/adLogAdd", r -> {
            JSONObject log = row(r.user, r.i("vl_id", 0), r.i("weigh", 0));
            log.put("type", r.i("type", 0));
            b.insert("ad_logs", log);
            return Backend.reply(1, "", null);
        });
    }

    /** The server row of an SDK drama; its name and cover come from the SDK's drama JSON. */
    static JSONObject newVideo(Backend b, String shortplayId, String csj, int free) {
        JSONObject sdk = csj.startsWith("{") ? JSON.parseObject(csj) : new JSONObject();
        JSONObject v = new JSONObject();
        v.put("shortplay_id", shortplayId);
        v.put("name", sdk.getString("title") == null ? "短剧" + shortplayId : sdk.getString("title"));
        v.put("img", sdk.getString("coverImage") == null ? "" : URI.create(sdk.getString("coverImage")).getPath());
        v.put("free_episodes", free);
        return b.insert("videos", v);
    }

    static JSONObject row(JSONObject user, int vid, int mid) {
        JSONObject o = new JSONObject();
        o.put("user_id", user.getIntValue("id"));
        o.put("vid", vid);
        o.put("mid", mid);
        return o;
    }

    static JSONObject mine(Backend b, String table, JSONObject user, int vid) {
        return user == null ? null : b.find(table, o -> o.getIntValue("user_id") == user.getIntValue("id") && o.getIntValue("vid") == vid);
    }

    static JSONObject toggle(Backend b, String table, Backend.Req r, String on, String off) {
        int vid = r.i("vid", 0);
        if (b.find("videos", v -> v.getIntValue("id") == vid) == null) return Backend.fail("短剧不存在");
        JSONObject had = mine(b, table, r.user, vid);
        if (had != null) {
            b.table(table).remove(had);
            return Backend.reply(1, off, null);
        }
        b.insert(table, row(r.user, vid, r.i("mid", 1)));
        return Backend.reply(1, on, null);
    }

    /** The user's dramas of table, newest first, as the list screens read them. */
    static List<JSONObject> list(Backend b, String table, JSONObject user) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject o : b.all(table, o -> o.getIntValue("user_id") == user.getIntValue("id"))) {
            JSONObject v = b.find("videos", x -> x.getIntValue("id") == o.getIntValue("vid"));
            JSONObject item = new JSONObject();
            item.put("vid", v.getIntValue("id"));
            item.put("img", v.getString("img"));
            item.put("name", v.getString("name"));
            item.put("video_name", "第" + o.getIntValue("mid") + "集");
            out.add(0, item);
        }
        return out;
    }
}
