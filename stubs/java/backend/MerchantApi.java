/*
 * Backend replacement, merchants: a user enters a shop (table shops, the user's shop_id set, so
 * the user becomes the shop's verifier), the shop's info and balance, verifying a customer's
 * 待核销 order code of the shop (order to 已完成, the shop's money credited with the order's
 * shop_money and a user_money_log row of type "60"), the shop's settlements (its
 * withdrawals, MoneyApi's tixian rows of source 2) and the money log.
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class MerchantApi {
    /** user_money_log type of the shop's income. */
    static final String SHOP_LOG = "60";

    static void register(Backend b) {
        b.route("/api/prv/shopAdd", r -> {
            if (shop(b, r.user) != null) return Backend.fail("您已经绑定商家");
            String[] images = r.s("images").split(",");
            for (String key : new String[]{"name", "mobile", "province", "city", "district", "address"}) {
                if (r.s(key).isEmpty()) return Backend.fail("请填写完整的入驻信息");
            }
            if (images.length != 2 || images[0].isEmpty() || images[1].isEmpty()) return Backend.fail("请上传营业执照和门头照");
            JSONObject shop = new JSONObject();
            shop.put("user_id", r.user.getIntValue("id"));
            for (String key : new String[]{"name", "mobile", "province", "city", "district", "address", "latitude", "longitude"}) {
                shop.put(key, r.s(key));
            }
            shop.put("twon", "");
            shop.put("licence", images[0]);
            shop.put("door", images[1]);
            // The shop list puts its image host before the image path.
            shop.put("image", images[1].replaceFirst("^https?://[^/]+", ""));
            shop.put("status", 1);
            shop.put("money", "0.00");
            r.user.put("shop_id", b.insert("shops", shop).getIntValue("id"));
            return Backend.reply(1, "入驻成功", null);
        });
        b.route("/api/prv/shopInfo", r -> {
            JSONObject shop = shop(b, r.user);
            return shop == null ? Backend.fail("您不是核销员") : Backend.ok(shop);
        });
        b.route("/api/prv/orderSureCode", r -> {
            JSONObject shop = shop(b, r.user);
            if (shop == null) return Backend.fail("您不是核销员");
            JSONObject order = order(b, shop, r.s("code"));
            return order == null ? Backend.fail("核销码无效或已核销") : Backend.ok(order);
        });
        b.route("/api/prv/orderSure", r -> {
            JSONObject shop = shop(b, r.user);
            if (shop == null) return Backend.fail("您不是核销员");
            JSONObject order = order(b, shop, r.s("code"));
            if (order == null) return Backend.fail("核销码无效或已核销");
            long now = System.currentTimeMillis();
            order.put("order_status", 3);
            order.put("finish_time", now / 1000);
            order.put("finish_time_text", StoreApi.time(now));
            BigDecimal income = MoneyApi.amount(order.getString("shop_money"));
            shop.put("money", MoneyApi.amount(shop.getString("money")).add(income).toPlainString());
            JSONObject log = new JSONObject();
            log.put("user_id", r.user.getIntValue("id"));
            log.put("type", SHOP_LOG);
            log.put("memo", "核销收入 " + order.getString("order_sn"));
            log.put("money", "+" + income.toPlainString());
            log.put("create_time", now / 1000);
            b.insert("user_money_log", log);
            return Backend.reply(1, "核销成功", null);
        });
        b.route("/api/prv/jSList", r -> {
            // The shop's withdrawals (MoneyApi's tixian rows of source 2); no fee is taken.
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject t : MoneyApi.newest(b.all("tixian", t -> MoneyApi.mine(t, r.user)
                    && t.getIntValue("source") == 2))) {
                JSONObject row = new JSONObject(new LinkedHashMap<>(t));
                row.putIfAbsent("fact_money", t.getString("money"));
                row.putIfAbsent("lv", "0");
                rows.add(row);
            }
            return Backend.ok(Backend.page(rows, r));
        });
        b.route("/api/prv/userMoneyLogList", r -> Backend.ok(Backend.page(MoneyApi.newest(b.all("user_money_log",
                l -> MoneyApi.mine(l, r.user) && (r.s("type").isEmpty() || r.s("type").equals(l.getString("type"))))), r)));
    }

    /** The shop the user verifies for, or null. */
    static JSONObject shop(Backend b, JSONObject user) {
        int id = user.getIntValue("shop_id");
        return id <= 0 ? null : b.find("shops", s -> s.getIntValue("id") == id);
    }

    /** The shop's 待核销 order (of the shop's goods, see StoreApi's orderAdd) with this code, or null. */
    static JSONObject order(Backend b, JSONObject shop, String code) {
        return code.isEmpty() ? null : b.find("orders", o -> code.equals(o.getString("code"))
                && o.getIntValue("order_status") == 2 && o.getIntValue("shop_id") == shop.getIntValue("id"));
    }
}
