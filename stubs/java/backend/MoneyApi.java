/*
 * Backend replacement, money, team and members: withdrawal options and withdrawals (source 1 from
 * the user's "money", source 2 from the balance of the user's shop), the money logs (money_log:
 * type "give" = money received, "to" = money withdrawn) and the coin log, binding WeChat for
 * withdrawals, the team (users whose "pid" is the inviter's id, and theirs in turn), member levels
 * and level orders. A level order is paid through StoreApi's payBase (WeChat pay, billing), so it
 * stays unpaid (status 1) unless a test pays it.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MoneyApi {
    /** The merchant account and app that WeChat's transfer confirmation names. */
    static final String MCH_ID = "1900000001", APP_ID = "wx0000000000000000";

    static void register(Backend b) {
        b.route("/api/pno/tixianConfigList", r -> Backend.ok(Backend.page(b.table("tixian_configs"), r)));
        b.route("/api/prv/appAuthLogin", r -> {
            // Any non-empty code binds the user for withdrawals, and its value is never checked.
            // Under WeChat's OAuth login, the code must instead be exchanged at WeChat's server,
            // which rejects it if it is invalid or already used.
            if (r.s("code").isEmpty()) return Backend.fail("授权失败");
            r.user.put("app_auth", 1);
            return Backend.reply(1, "绑定成功", null);
        });
        b.route("/api/prv/tixianAdd", r -> {
            JSONObject user = r.user;
            int source = r.i("source", 1);
            BigDecimal money = amount(r.s("money"));
            if (!r.s("id").isEmpty()) {
                JSONObject option = b.find("tixian_configs", o -> o.getIntValue("id") == r.i("id", 0));
                if (option == null) return Backend.fail("没有这个提现金额");
                money = amount(option.getString("money"));
            }
            if (money.signum() <= 0) return Backend.fail("提现金额须大于0");
            if (user.getIntValue("app_auth") != 1) return Backend.fail("请先绑定微信");
            JSONObject from = source == 2 ? b.find("shops", s -> user.getIntValue("shop_id") > 0
                    && s.getIntValue("id") == user.getIntValue("shop_id")) : user;
            if (from == null) return Backend.fail("您还没有店铺");
            BigDecimal balance = amount(from.getString("money"));
            if (money.compareTo(balance) > 0) return Backend.fail("余额不足");
            from.put("money", balance.subtract(money).toPlainString());
            if (source == 1) {
                user.put("to_amount", amount(user.getString("to_amount")).add(money).toPlainString());
                log(b, user, "to", "提现", money.negate());
            }
            JSONObject row = new JSONObject();
            row.put("user_id", user.getIntValue("id"));
            row.put("source", source);
            row.put("money", money.toPlainString());
            row.put("status", 1);
            row.put("create_time", System.currentTimeMillis() / 1000);
            row.put("mch_id", MCH_ID);
            row.put("appid", APP_ID);
            // package_info is left empty and mch_id and appid are fixed for every row. WeChat's
            // merchant transfer API returns its own package_info for each transfer, which the app
            // hands to WeChat so the user can confirm it. Here no transfer is made with WeChat at
            // all.
            row.put("package_info", "");
            b.insert("tixian", row);
            return Backend.reply(1, "提现申请已提交，审核中", null);
        });
        b.route("/api/prv/tixianList", r -> Backend.ok(Backend.page(newest(b.all("tixian", t -> mine(t, r.user)
                && t.getIntValue("source") == r.i("source", 1))), r)));
        b.route("/api/prv/moneyGiveLog", r -> Backend.ok(list(newest(b.all("money_log", l -> mine(l, r.user)
                && l.getString("type").equals("give"))))));
        b.route("/api/prv/moneyToLog", r -> Backend.ok(list(newest(b.all("money_log", l -> mine(l, r.user)
                && l.getString("type").equals("to"))))));
        b.route("/api/prv/coinList", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject l : newest(b.all("coin_log", l -> mine(l, r.user)))) {
                BigDecimal coin = new BigDecimal(l.getString("coin"));
                JSONObject row = new JSONObject();
                row.put("desc", l.getString("name"));
                row.put("coin", coin.abs().toPlainString());
                row.put("abs", coin.signum() < 0 ? 0 : 1);
                row.put("create_time", l.getLongValue("create_time"));
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, r));
        });
        b.route("/api/prv/groupInfo", r -> {
            JSONObject data = member(b, r.user);
            data.put("vip_status", r.user.getIntValue("level") > 1 ? 1 : 0);
            return Backend.ok(data);
        });
        b.route("/api/prv/inviteLog", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject u : newest(invited(b, r.user))) rows.add(member(b, u));
            return Backend.ok(Backend.page(rows, r));
        });
        b.route("/api/pno/levelConfig", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : b.table("levels")) {
                JSONObject level = new JSONObject((JSONObject) o);
                level.put("finish_nums", r.user == null ? 0 : invited(b, r.user).size());
                out.add(level);
            }
            return Backend.ok(out);
        });
        b.route("/api/prv/levelPay", r -> {
            JSONObject level = b.find("levels", l -> l.getString("level").equals(r.s("level")));
            if (level == null) return Backend.fail("没有这个等级");
            if (r.user.getIntValue("level") >= level.getIntValue("level")) return Backend.fail("您已是该等级会员");
            BigDecimal money = amount(level.getString("money"));
            if (money.signum() <= 0) return Backend.fail("该等级需邀请好友升级");
            JSONObject order = new JSONObject();
            order.put("order_sn", "LV" + System.currentTimeMillis() + r.user.getIntValue("id"));
            order.put("user_id", r.user.getIntValue("id"));
            order.put("level", level.getIntValue("level"));
            order.put("money", money.toPlainString());
            order.put("status", 1);
            order.put("create_time", System.currentTimeMillis() / 1000);
            b.insert("level_orders", order);
            return Backend.ok(order.getString("order_sn"));
        });
    }

    /** Credits money to the user (commissions and rewards) and logs it. */
    public static void give(Backend b, JSONObject user, String money, String desc) {
        BigDecimal m = amount(money);
        user.put("money", amount(user.getString("money")).add(m).toPlainString());
        user.put("give_money", amount(user.getString("give_money")).add(m).toPlainString());
        log(b, user, "give", desc, m);
    }

    static void log(Backend b, JSONObject user, String type, String desc, BigDecimal money) {
        long now = System.currentTimeMillis();
        JSONObject log = new JSONObject();
        log.put("user_id", user.getIntValue("id"));
        log.put("type", type);
        log.put("desc", desc);
        log.put("coin", money.abs().toPlainString());
        log.put("abs", money.signum() < 0 ? 0 : 1);
        log.put("create_time", now / 1000);
        log.put("create_time_text", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now)));
        b.insert("money_log", log);
    }

    /** An amount with two decimals; empty or unreadable counts as 0. */
    static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** A user as the team lists show them: their whole team and how many of it are members (level above 1). */
    static JSONObject member(Backend b, JSONObject user) {
        List<JSONObject> team = new ArrayList<>();
        Set<Integer> seen = new HashSet<>();
        seen.add(user.getIntValue("id"));
        for (int i = -1; i < team.size(); i++) {
            for (JSONObject u : invited(b, i < 0 ? user : team.get(i))) {
                if (seen.add(u.getIntValue("id"))) team.add(u);
            }
        }
        JSONObject out = new JSONObject();
        for (String k : new String[]{"id", "nickname", "avatar", "mobile", "level"}) out.put(k, user.get(k));
        out.put("teamNums", team.size());
        out.put("teamAmount", team.stream().filter(u -> u.getIntValue("level") > 1).count());
        return out;
    }

    static List<JSONObject> invited(Backend b, JSONObject user) {
        return b.all("users", u -> u.getIntValue("pid") == user.getIntValue("id"));
    }

    static boolean mine(JSONObject row, JSONObject user) {
        return row.getIntValue("user_id") == user.getIntValue("id");
    }

    static List<JSONObject> newest(List<JSONObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** A whole list in the paged shape. */
    static JSONObject list(List<JSONObject> rows) {
        JSONObject out = new JSONObject();
        out.put("total", rows.size());
        out.put("data", rows);
        return out;
    }
}
