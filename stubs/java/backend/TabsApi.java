/*
 * Backend replacement, start-up and the five tabs: banners, notices, goods categories and goods,
 * shops, the version, sign-in days, coin tasks and ad rewards. Coins go to the user's "coin" and a
 * row of coin_log; a task is done per user (coin_register once, the others per day); the video
 * task counts the day's ad_views. App starts and device reports are kept in app_starts, fk_log.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.HashMap;

public class TabsApi {
    static final String LOOK_VIDEO = "coin_look_video2";

    static void register(Backend b) {
        b.route("/api/pno/bannerList", r -> Backend.ok(Backend.page(b.all("banners",
                o -> r.s("type").isEmpty() || o.getString("type").equals(r.s("type"))), r)));
        b.route("/api/pno/noticeList", r -> Backend.ok(Backend.page(b.all("notices", o -> true), r)));
        b.route("/api/pno/goodsCatList", r -> Backend.ok(b.table("goods_cats")));
        b.route("/api/pno/goods", r -> Backend.ok(Backend.page(b.all("goods",
                o -> (r.i("cat_id", 0) == 0 || o.getIntValue("cat_id") == r.i("cat_id", 0))
                        && o.getString("name").contains(r.s("keyword"))), r)));
        b.route("/api/pno/shopList", r -> Backend.ok(Backend.page(b.all("shops", o -> o.getIntValue("status") == 1), r)));
        b.route("/api/pno/versionInfo", r -> Backend.ok(b.seed.getJSONObject("version")));
        for (String[] log : new String[][]{{"/api/prv/logAppStart", "app_starts"}, {"/api/prv/logAppEdit", "app_edits"}}) {
            b.route(log[0], r -> {
                JSONObject start = new JSONObject(new HashMap<>(r.p));
                start.put("user_id", r.user.getIntValue("id"));
                start.put("create_time", System.currentTimeMillis() / 1000);
                b.insert(log[1], start);
                return Backend.reply(1, "", null);
            });
        }
        b.route("/api/pno/fkSet", r -> {
            JSONObject fk = new JSONObject(new HashMap<>(r.p));
            fk.put("user_id", r.user == null ? 0 : r.user.getIntValue("id"));
            b.insert("fk_log", fk);
            return Backend.reply(1, "", null);
        });
        b.route("/api/pno/signList", r -> {
            JSONArray out = new JSONArray();
            for (Object o : b.table("sign_days")) {
                JSONObject day = new JSONObject((JSONObject) o);
                String date = LocalDate.now().with(DayOfWeek.of(day.getIntValue("id"))).toString();
                day.put("is_sign", r.user != null && b.find("coin_log", l -> is(l, r.user, "coin_sign")
                        && l.getString("day").equals(date)) != null);
                out.add(day);
            }
            return Backend.ok(out);
        });
        b.route("/api/prv/sign", r -> {
            int weekday = LocalDate.now().getDayOfWeek().getValue();
            if (r.i("id", weekday) != weekday) return Backend.fail("只能签今天");
            if (done(b, r.user, "coin_sign", true)) return Backend.fail("今天已签到");
            addCoin(b, r.user, "coin_sign", "签到", b.find("sign_days", d -> d.getIntValue("id") == weekday).getString("coin"));
            return Backend.reply(1, "签到成功", null);
        });
        b.route("/api/pno/coinConfig", r -> {
            JSONArray out = new JSONArray();
            for (Object o : b.table("coin_tasks")) {
                JSONObject t = new JSONObject((JSONObject) o);
                String source = t.getString("source");
                boolean status = r.user != null && done(b, r.user, source, t.getBooleanValue("daily"));
                int finish = LOOK_VIDEO.equals(source) ? adViews(b, r.user) : status ? 1 : 0;
                t.put("status", status);
                t.put("finish_nums", String.valueOf(Math.min(finish, t.getIntValue("nums"))));
                t.put("data", t.get("coin"));
                out.add(t);
            }
            return Backend.ok(out);
        });
        b.route("/api/prv/coinAdd", r -> {
            String source = r.s("source");
            if (source.equals("coin_refresh")) {
                JSONObject config = b.seed.getJSONObject("config");
                JSONObject last = b.find("coin_log", l -> is(l, r.user, source) && l.getLongValue("create_time")
                        > System.currentTimeMillis() / 1000 - config.getIntValue("refresh_min") * 60L);
                if (last != null) return Backend.fail("还没到领取时间");
                addCoin(b, r.user, source, "领水票", config.getString("refresh_coin"));
                return Backend.reply(1, "领取成功", null);
            }
            JSONObject task = b.find("coin_tasks", t -> t.getString("source").equals(source));
            if (task == null || source.equals("coin_sign")) return Backend.fail("没有这个任务");
            if (done(b, r.user, source, task.getBooleanValue("daily"))) return Backend.fail("已领取");
            if (LOOK_VIDEO.equals(source) && adViews(b, r.user) < task.getIntValue("nums")) return Backend.fail("请先完成任务");
            addCoin(b, r.user, source, task.getString("title"), task.getString("coin"));
            return Backend.reply(1, "领取成功", null);
        });
        b.route("/api/prv/adOrderAdd", r -> {
            String coin = b.seed.getJSONObject("config").getJSONObject("ad_coin").getString(r.s("source"));
            if (coin == null) return Backend.fail("没有这个广告奖励");
            JSONObject order = new JSONObject(new HashMap<>(r.p));
            order.put("user_id", r.user.getIntValue("id"));
            order.put("send_coin", coin);
            b.insert("ad_orders", order);
            addCoin(b, r.user, "ad_order", "看广告", coin);
            JSONObject data = new JSONObject();
            data.put("send_coin", coin);
            return Backend.ok(data);
        });
        b.route("/api/prv/adVideoRedis", r -> {
            JSONObject view = new JSONObject();
            view.put("user_id", r.user.getIntValue("id"));
            view.put("day", LocalDate.now().toString());
            b.insert("ad_views", view);
            return Backend.reply(1, "", null);
        });
    }

    /** Adds coin to the user's balance and logs it. */
    static void addCoin(Backend b, JSONObject user, String source, String name, String coin) {
        user.put("coin", new BigDecimal(user.getString("coin")).add(new BigDecimal(coin)).stripTrailingZeros().toPlainString());
        JSONObject log = new JSONObject();
        log.put("user_id", user.getIntValue("id"));
        log.put("source", source);
        log.put("name", name);
        log.put("coin", coin);
        log.put("day", LocalDate.now().toString());
        log.put("create_time", System.currentTimeMillis() / 1000);
        b.insert("coin_log", log);
    }

    /** Whether the user got the coins of source: ever, or today when daily. */
    static boolean done(Backend b, JSONObject user, String source, boolean daily) {
        String today = LocalDate.now().toString();
        return b.find("coin_log", l -> is(l, user, source) && (!daily || l.getString("day").equals(today))) != null;
    }

    /** The user's reward videos watched today. */
    static int adViews(Backend b, JSONObject user) {
        String today = LocalDate.now().toString();
        return b.all("ad_views", v -> user != null && v.getIntValue("user_id") == user.getIntValue("id")
                && v.getString("day").equals(today)).size();
    }

    static boolean is(JSONObject log, JSONObject user, String source) {
        return log.getIntValue("user_id") == user.getIntValue("id") && log.getString("source").equals(source);
    }
}
