/*
 * Backend replacement, account core: SMS codes it issues and checks, WeChat login creating or
 * finding a user with a new token, the user's info, the app config, logout.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.UUID;

public class AccountApi {
    static final SecureRandom RANDOM = new SecureRandom();
    /** An SMS code lives five minutes. */
    static final long SMS_TTL = 5 * 60_000;

    static void register(Backend b) {
        b.route("/api/pno/sendSms", r -> {
            String mobile = r.s("mobile");
            if (!mobile.matches("1\\d{10}")) return Backend.fail("手机号格式不正确");
            String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
            b.table("sms").removeIf(o -> ((JSONObject) o).getString("mobile").equals(mobile)
                    && ((JSONObject) o).getString("event").equals(r.s("event")));
            JSONObject sms = new JSONObject();
            sms.put("mobile", mobile);
            sms.put("event", r.s("event"));
            sms.put("code", code);
            sms.put("expires", System.currentTimeMillis() + SMS_TTL);
            b.insert("sms", sms);
            System.out.println("[backend] SMS " + r.s("event") + " to " + mobile + ": " + code);
            return Backend.reply(1, "发送成功", null);
        });
        b.route("/api/pno/authWechatLogin", r -> {
            if (r.s("code").isEmpty()) return Backend.fail("授权失败");
            JSONObject user = b.find("users", u -> r.s("code").equals(u.getString("openid")));
            if (user == null) user = newUser(b, r.s("code"), "");
            user.put("token", UUID.randomUUID().toString());
            return Backend.reply(1, "登录成功", view(b, user));
        });
        b.route("/api/prv/userInfo", r -> Backend.ok(view(b, r.user)));
        b.route("/api/pno/config", r -> Backend.ok(b.seed.getJSONObject("config")));
        b.route("/api/prv/logOut", r -> {
            r.user.remove("token");
            return Backend.reply(1, "退出成功", null);
        });
    }

    /** Checks and uses up the code sent to mobile for event; null when it holds, else the reason. */
    static String useSms(Backend b, String mobile, String event, String code) {
        JSONObject sms = b.find("sms", o -> o.getString("mobile").equals(mobile) && o.getString("event").equals(event));
        if (sms == null || !sms.getString("code").equals(code)) return "验证码不正确";
        b.table("sms").remove(sms);
        if (sms.getLongValue("expires") < System.currentTimeMillis()) return "验证码已过期";
        return null;
    }

    static JSONObject newUser(Backend b, String openid, String mobile) {
        JSONObject u = new JSONObject();
        u.put("openid", openid);
        u.put("mobile", mobile);
        u.put("mobile_is_bind", mobile.isEmpty() ? 0 : 1);
        u.put("nickname", "用户" + (b.table("users").size() + 1));
        u.put("avatar", "");
        u.put("invite", UUID.randomUUID().toString().substring(0, 6).toUpperCase(Locale.ROOT));
        u.put("level", 1);
        u.put("coin", "0");
        u.put("money", "0.00");
        u.put("give_money", "0.00");
        u.put("to_amount", "0.00");
        u.put("app_auth", 0);
        u.put("shop_id", 0);
        u.put("gender", 0);
        u.put("birthday", "");
        return b.insert("users", u);
    }

    /** The user as the app reads it: stored fields less the secrets, with the derived amounts. */
    static JSONObject view(Backend b, JSONObject user) {
        JSONObject v = new JSONObject(user);
        v.remove("openid");
        v.remove("password");
        double rate = b.seed.getJSONObject("config").getDoubleValue("coin_rate");
        v.put("coin_money", String.format(Locale.ROOT, "%.2f", user.getDoubleValue("coin") * rate));
        v.put("tixian_max", user.getString("money"));
        return v;
    }
}
