/*
 * Backend replacement, store and orders: goods details and goods groups, the user's addresses
 * (one default), goods orders and their states (1 待支付, 2 待核销 with an 8-digit voucher code,
 * 3 已完成, 4 已删除; orderList source 2 lists the orders of the user's shop), and payBase for
 * goods orders (source 1) and member upgrades (source 2, table level_orders). Coins are taken
 * when an order is paid. WeChat pay is billing: an order with money gets prepay fields and stays
 * unpaid; only a test marks it paid (markPaid).
 */
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class StoreApi {
    static void register(Backend b) {
        b.route("/api/pno/goodsInfo", r -> {
            JSONObject goods = b.find("goods", g -> g.getIntValue("id") == r.i("id", 0));
            if (goods == null) return Backend.fail("商品不存在");
            JSONObject data = new JSONObject(goods);
            String images = goods.getString("images");
            data.put("images_text", images == null ? List.of(goods.getString("image")) : Arrays.asList(images.split(",")));
            data.put("content", goods.getString("content") == null ? "" : goods.getString("content"));
            return Backend.ok(data);
        });
        b.route("/api/pno/goodsGroup", r -> Backend.ok(b.table("goods_groups")));
        b.route("/api/pno/goodsGroupInfo", r -> {
            JSONObject group = b.find("goods_groups", g -> g.getIntValue("id") == r.i("id", 0));
            if (group == null) return Backend.fail("分组不存在");
            JSONArray ids = group.getJSONArray("goods_ids");
            return Backend.ok(Backend.page(b.all("goods", g -> ids.contains(g.getIntValue("id"))), r));
        });

        b.route("/api/prv/addressList", r -> {
            List<JSONObject> rows = addresses(b, r.user);
            rows.sort(Comparator.comparing((JSONObject a) -> a.getIntValue("default") != 1)
                    .thenComparing(a -> -a.getIntValue("id")));
            return Backend.ok(Backend.page(rows, r));
        });
        b.route("/api/prv/addressInfo", r -> {
            JSONObject a = address(b, r.user, r.i("id", 0));
            return a == null ? Backend.fail("地址不存在") : Backend.ok(a);
        });
        b.route("/api/prv/addressDefault", r -> Backend.ok(b.find("addresses",
                a -> a.getIntValue("user_id") == r.user.getIntValue("id") && a.getIntValue("default") == 1)));
        b.route("/api/prv/addressAdd", r -> {
            if (r.s("name").trim().isEmpty()) return Backend.fail("请输入姓名");
            if (!r.s("mobile").matches("1\\d{10}")) return Backend.fail("请输入正确的手机号");
            if (r.s("province").isEmpty() || r.s("city").isEmpty() || r.s("district").isEmpty()) return Backend.fail("请选择所在地区");
            if (r.s("address").trim().isEmpty()) return Backend.fail("请输入详细地址");
            JSONObject a = new JSONObject();
            if (r.i("id", 0) != 0) {
                a = address(b, r.user, r.i("id", 0));
                if (a == null) return Backend.fail("地址不存在");
            }
            for (String k : new String[]{"name", "mobile", "province", "city", "district", "address"}) a.put(k, r.s(k).trim());
            int isDefault = r.i("default", 2) == 1 ? 1 : 2;
            if (isDefault == 1) for (JSONObject other : addresses(b, r.user)) other.put("default", 2);
            a.put("default", isDefault);
            if (!a.containsKey("id")) {
                a.put("user_id", r.user.getIntValue("id"));
                b.insert("addresses", a);
            }
            return Backend.reply(1, "保存成功", null);
        });

        b.route("/api/prv/orderAdd", r -> {
            JSONObject goods = b.find("goods", g -> g.getIntValue("id") == r.i("goods_id", 0));
            if (goods == null) return Backend.fail("商品不存在");
            JSONObject a = address(b, r.user, r.i("address_id", 0));
            if (r.i("is_self", 1) == 2 && a == null) return Backend.fail("请填写收货地址");
            if (!enough(r.user, goods.getString("coin"))) return Backend.fail("水票不足");
            JSONObject info = new JSONObject();
            for (String k : new String[]{"name", "image", "money", "coin"}) info.put(k, goods.getString(k));
            JSONObject o = new JSONObject();
            o.put("user_id", r.user.getIntValue("id"));
            o.put("goods_id", goods.getIntValue("id"));
            o.put("shop_id", goods.getIntValue("shop_id"));
            o.put("goods_info", info);
            o.put("pay_money", goods.getString("money"));
            o.put("coin", goods.getString("coin"));
            o.put("shop_money", goods.getString("coin"));
            o.put("order_status", 1);
            o.put("code", "");
            o.put("code_erm", "");
            o.put("is_self", r.i("is_self", 1));
            o.put("realname", a == null ? "" : a.getString("name"));
            o.put("mobile", a == null ? "" : a.getString("mobile"));
            o.put("address", a == null ? "" : a.getString("province") + a.getString("city") + a.getString("district") + a.getString("address"));
            long now = System.currentTimeMillis();
            o.put("create_time", now / 1000);
            o.put("create_time_text", time(now));
            o.put("finish_time_text", "");
            b.insert("orders", o);
            o.put("order_sn", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(now)) + String.format(Locale.ROOT, "%04d", o.getIntValue("id")));
            return Backend.reply(1, "下单成功", o.getString("order_sn"));
        });
        b.route("/api/prv/payBase", r -> {
            String table = r.i("source", 1) == 2 ? "level_orders" : "orders";
            JSONObject o = b.find(table, x -> r.s("order_sn").equals(x.getString("order_sn"))
                    && x.getIntValue("user_id") == r.user.getIntValue("id"));
            if (o == null) return Backend.fail("订单不存在");
            if (table.equals("orders") ? o.getIntValue("order_status") != 1 : o.getIntValue("status") != 1) return Backend.fail("订单已支付");
            if (table.equals("orders") && !enough(r.user, o.getString("coin"))) return Backend.fail("水票不足");
            if (new BigDecimal(o.getString(table.equals("orders") ? "pay_money" : "money")).signum() <= 0) {
                markPaid(b, o.getString("order_sn"));
                return Backend.reply(1, "支付成功", null);
            }
            JSONObject prepay = new JSONObject();
            prepay.put("partnerid", "1900000109");
            prepay.put("prepayid", "wx" + UUID.randomUUID().toString().replace("-", ""));
            prepay.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            prepay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            prepay.put("packageValue", "Sign=WXPay");
            // The prepay fields are fixed or random. The partner id is a constant, and the sign is
            // a random string rather than a signature over the other fields, which WeChat Pay's
            // app payment checks. These fields therefore cannot open a real payment, and the order
            // stays at status 1 until markPaid.
            prepay.put("sign", UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
            return Backend.ok(prepay);
        });
        b.route("/api/prv/orderList", r -> {
            int status = r.i("order_status", 0), shop = r.user.getIntValue("shop_id");
            boolean ofShop = r.i("source", 1) == 2;
            // A shop keeps the finished orders their users deleted (only finished orders can be deleted).
            List<JSONObject> rows = b.all("orders", o -> ofShop ? shop > 0 && o.getIntValue("shop_id") == shop
                    && (status == 0 || o.getIntValue("order_status") == status || status == 3 && o.getIntValue("order_status") == 4)
                    : o.getIntValue("user_id") == r.user.getIntValue("id")
                    && (status == 0 ? o.getIntValue("order_status") != 4 : o.getIntValue("order_status") == status));
            rows.sort(Comparator.comparing((JSONObject o) -> -o.getIntValue("id")));
            return Backend.ok(Backend.page(rows, r));
        });
        b.route("/api/prv/orderInfo", r -> {
            JSONObject o = order(b, r.user, r.i("id", 0));
            return o == null ? Backend.fail("订单不存在") : Backend.ok(o);
        });
        b.route("/api/prv/orderDel", r -> {
            JSONObject o = order(b, r.user, r.i("id", 0));
            if (o == null) return Backend.fail("订单不存在");
            if (o.getIntValue("order_status") != 3) return Backend.fail("只能删除已完成的订单");
            o.put("order_status", 4);
            return Backend.reply(1, "删除成功", null);
        });
    }

    /**
     * For tests only (WeChat pay is billing): the payment of order_sn succeeded. A goods order
     * takes its coins and becomes 待核销 with a voucher code; a member upgrade order becomes paid
     * and sets the user's level.
     */
    public static void markPaid(Backend b, String orderSn) {
        synchronized (b) {
            JSONObject o = b.find("orders", x -> orderSn.equals(x.getString("order_sn")));
            if (o != null) {
                JSONObject user = b.find("users", u -> u.getIntValue("id") == o.getIntValue("user_id"));
                TabsApi.addCoin(b, user, "coin_order", "兑换商品", new BigDecimal(o.getString("coin")).negate().toPlainString());
                o.put("code", newCode(b));
                o.put("code_erm", b.seed.getJSONObject("config").getString("oss") + "/uploads/qr/" + o.getString("code") + ".png");
                o.put("order_status", 2);
                return;
            }
            JSONObject lo = b.find("level_orders", x -> orderSn.equals(x.getString("order_sn")));
            if (lo == null) throw new IllegalArgumentException("no order " + orderSn);
            lo.put("status", 2);
            b.find("users", u -> u.getIntValue("id") == lo.getIntValue("user_id")).put("level", lo.getIntValue("level"));
        }
    }

    /** A voucher code no other order has. */
    static String newCode(Backend b) {
        while (true) {
            String code = String.format(Locale.ROOT, "%08d", AccountApi.RANDOM.nextInt(100_000_000));
            if (b.find("orders", x -> code.equals(x.getString("code"))) == null) return code;
        }
    }

    static boolean enough(JSONObject user, String coin) {
        return new BigDecimal(user.getString("coin")).compareTo(new BigDecimal(coin)) >= 0;
    }

    static List<JSONObject> addresses(Backend b, JSONObject user) {
        return b.all("addresses", a -> a.getIntValue("user_id") == user.getIntValue("id"));
    }

    static JSONObject address(Backend b, JSONObject user, int id) {
        return b.find("addresses", a -> a.getIntValue("id") == id && a.getIntValue("user_id") == user.getIntValue("id"));
    }

    static JSONObject order(Backend b, JSONObject user, int id) {
        return b.find("orders", o -> o.getIntValue("id") == id && o.getIntValue("user_id") == user.getIntValue("id"));
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }
}
