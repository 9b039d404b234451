/*
 * Backend replacement, accounts: SMS codes it issues and checks, WeChat login creating or finding a
 * user with a new token, phone binding, registration and password reset (passwords stored as
 * salted SHA-256), the user's info (with the invite link) and its nickname and avatar edits, the app config, the city tree and agreement pages from the seed
 * data, uploads kept in memory and served back, feedback, logout.
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.LinkedHashMap;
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
            JSONObject owner = byMobile(b, mobile);
            if (r.s("event").equals("register") && owner != null) return Backend.fail("该手机号已被使用");
            if (r.s("event").equals("resetpwd") && owner == null) return Backend.fail("该手机号未注册");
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
        b.route("/api/prv/bindMobile", r -> {
            String refused = checkJoin(b, r, "register");
            if (refused != null) return Backend.fail(refused);
            r.user.put("mobile", r.s("mobile"));
            r.user.put("mobile_is_bind", 1);
            r.user.put("pid", inviter(b, r.s("invite")));
            return Backend.reply(1, "绑定成功", null);
        });
        b.route("/api/pno/register", r -> {
            if (r.s("password").length() < 6) return Backend.fail("密码至少6位");
            String refused = checkJoin(b, r, "register");
            if (refused != null) return Backend.fail(refused);
            JSONObject user = newUser(b, null, r.s("mobile"));
            if (!r.s("nickname").isEmpty()) user.put("nickname", r.s("nickname"));
            user.put("pid", inviter(b, r.s("invite")));
            setPassword(user, r.s("password"));
            return Backend.reply(1, "注册成功", null);
        });
        b.route("/api/pno/forgotPwd", r -> {
            JSONObject user = byMobile(b, r.s("mobile"));
            if (user == null) return Backend.fail("该手机号未注册");
            if (r.s("password").length() < 6) return Backend.fail("密码至少6位");
            String refused = useSms(b, r.s("mobile"), "resetpwd", r.s("code"));
            if (refused != null) return Backend.fail(refused);
            setPassword(user, r.s("password"));
            return Backend.reply(1, "密码已重置", null);
        });
        b.route("/api/prv/mobileEdit", r -> {
            JSONObject owner = byMobile(b, r.s("mobile"));
            if (owner != null && owner != r.user) return Backend.fail("该手机号已被使用");
            String refused = useSms(b, r.s("mobile"), "resetmobile", r.s("code"));
            if (refused != null) return Backend.fail(refused);
            r.user.put("mobile", r.s("mobile"));
            r.user.put("mobile_is_bind", 1);
            return Backend.reply(1, "修改成功", null);
        });
        b.route("/api/prv/userInfo", r -> Backend.ok(view(b, r.user)));
        b.route("/api/prv/userEdit", r -> {
            for (String key : new String[] {"nickname", "avatar"}) if (!r.s(key).isEmpty()) r.user.put(key, r.s(key));
            return Backend.reply(1, "修改成功", null);
        });
        b.route("/api/pno/config", r -> Backend.ok(b.seed.getJSONObject("config")));
        b.route("/api/pno/cityTree", r -> Backend.ok(cityTree(b, 0, r.i("level", 3))));
        b.route("/api/pno/agreementHook", r -> {
            String page = b.seed.getJSONObject("agreements").getString(r.s("hook"));
            return page == null ? Backend.fail("页面不存在") : Backend.ok(page);
        });
        b.route("/api/common/upload", r -> {
            if (r.file == null || r.file.length == 0) return Backend.fail("请选择文件");
            String ext = r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : "";
            String url = "/uploads/" + UUID.randomUUID().toString().replace("-", "") + ext.toLowerCase(Locale.ROOT);
            byte[] bytes = r.file;
            b.route(url, get -> bytes);
            JSONObject data = new JSONObject();
            data.put("url", url);
            data.put("fullurl", baseUrl() + url);
            JSONObject row = new JSONObject(new LinkedHashMap<>(data));
            row.put("name", r.fileName);
            row.put("size", bytes.length);
            b.insert("uploads", row);
            return Backend.reply(1, "上传成功", data);
        });
        b.route("/api/prv/userFeedbackAdd", r -> {
            if (r.s("feedback").isEmpty()) return Backend.fail("请输入反馈内容");
            JSONObject row = new JSONObject();
            row.put("user_id", r.user.getIntValue("id"));
            for (String key : new String[] {"feedback", "source", "imgurl", "mobile"}) row.put(key, r.s(key));
            row.put("create_time", System.currentTimeMillis() / 1000);
            b.insert("feedback", row);
            return Backend.reply(1, "提交成功，感谢您的反馈", null);
        });
        b.route("/api/prv/logOut", r -> {
            r.user.remove("token");
            return Backend.reply(1, "退出成功", null);
        });
    }

    private static String baseUrl() {
        try {
            return Backend.start();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Phone binding and registration: a free mobile, the SMS code when config sms_lock is on, a known invite code. */
    private static String checkJoin(Backend b, Backend.Req r, String event) {
        if (!r.s("mobile").matches("1\\d{10}")) return "手机号格式不正确";
        if (byMobile(b, r.s("mobile")) != null) return "该手机号已被使用";
        if (inviter(b, r.s("invite")) < 0) return "邀请码不存在";
        if (!"1".equals(b.seed.getJSONObject("config").getString("sms_lock"))) return null;
        return useSms(b, r.s("mobile"), event, r.s("code"));
    }

    /** The inviting user's id, 0 for the platform's own code, -1 for an unknown code. */
    private static int inviter(Backend b, String invite) {
        if (invite.equals(b.seed.getJSONObject("config").getString("platform_invite"))) return 0;
        JSONObject u = b.find("users", o -> invite.equalsIgnoreCase(o.getString("invite")));
        return u == null ? -1 : u.getIntValue("id");
    }

    static JSONObject byMobile(Backend b, String mobile) {
        return mobile.isEmpty() ? null : b.find("users", u -> mobile.equals(u.getString("mobile")));
    }

    private static void setPassword(JSONObject user, String password) {
        String salt = UUID.randomUUID().toString().substring(0, 8);
        user.put("salt", salt);
        user.put("password", sha256(salt + password));
    }

    static String sha256(String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The areas below pid, levels deep: {id, city_name, children}. */
    private static JSONArray cityTree(Backend b, int pid, int levels) {
        JSONArray out = new JSONArray();
        for (JSONObject a : b.all("areas", o -> o.getIntValue("pid") == pid)) {
            JSONObject node = new JSONObject();
            node.put("id", a.getIntValue("id"));
            node.put("city_name", a.getString("city_name"));
            if (levels > 1) node.put("children", cityTree(b, a.getIntValue("id"), levels - 1));
            out.add(node);
        }
        return out;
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
        if (openid != null) u.put("openid", openid);
        u.put("mobile", mobile);
        u.put("mobile_is_bind", mobile.isEmpty() ? 0 : 1);
        u.put("nickname", "用户" + (b.table("users").size() + 1));
        u.put("avatar", "");
        u.put("invite", UUID.randomUUID().toString().substring(0, 6).toUpperCase(Locale.ROOT));
        u.put("pid", 0);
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
        JSONObject v = new JSONObject(new LinkedHashMap<>(user));
        v.remove("openid");
        v.remove("password");
        v.remove("salt");
        double rate = b.seed.getJSONObject("config").getDoubleValue("coin_rate");
        v.put("coin_money", String.format(Locale.ROOT, "%.2f", user.getDoubleValue("coin") * rate));
        v.put("tixian_max", user.getString("money"));
        v.put("share_ewm_url", b.seed.getJSONObject("config").getString("down_url") + "?invite=" + user.getString("invite"));
        return v;
    }
}
