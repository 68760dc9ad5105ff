// Part of the stand-in server: the routes of purchases, SVIP, recharge and VIP cards. Orders are made
// unpaid; only a balance or points payment that the user can cover marks one paid (WeChat and Alipay
// never report back here), and the seeded user's balance and points cover none of the seeded prices.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.StandInServer.FILE_HOST;
import static stubserver.StandInServer.STATE;
import static stubserver.StandInServer.rows;
import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.route;

final class PayRoutes {
    /** Rows in one page of the record lists (the app sends only the page). */
    private static final int PAGE_SIZE = 5;
    private static final String SVIP_PRICE = "298.00";
    /** Days of SVIP that one VIP card gives. */
    private static final int CARD_DAYS = 7;

    private PayRoutes() {
    }

    static void register() {
        // Orders
        route("/API/Order/order_pay", req -> signedIn(req, user -> {
            JSONObject item = item(req.get("id"), req.get("type"));
            if (item == null) return fail("课程不存在");
            BigDecimal price = new BigDecimal(item.getString("buy_price"));
            if (!req.get("discount").isEmpty()) {
                if (num(user.getString("jifen")).compareTo(num(req.get("useing_the_integral"))) < 0) return fail("积分不足");
                price = price.subtract(num(req.get("discount")));
            }
            JSONObject order = newOrder(user, "content", item.getString("a_title"), price);
            order.put("a_id", item.getString("a_id"));
            order.put("type", req.get("type"));
            order.put("buy_kind", kind(req.get("type"), item));
            order.put("jifen_price", item.getString("jifen_price"));
            order.put("use_jifen", item.containsKey("use_jifen") ? item.getString("use_jifen") : "0");
            order.put("useing_the_integral", req.get("discount").isEmpty() ? "0" : req.get("useing_the_integral"));
            return ok(orderData(order, user));
        }));
        route("/API/Order/order_vip_pay", req -> signedIn(req, user -> {
            JSONObject order = newOrder(user, "svip", "英浦SVIP会员(一年)", new BigDecimal(SVIP_PRICE));
            order.put("use_jifen", "0");
            return ok(orderData(order, user));
        }));
        route("/API/Order/charge_order", req -> signedIn(req, user -> {
            if (STATE.find("pay_prices", "price", req.get("buy_price").replaceAll("\\.0+$", "")) == null) return fail("充值金额有误");
            JSONObject order = newOrder(user, "charge", "余额充值", num(req.get("buy_price")));
            JSONObject data = new JSONObject(true);
            data.put("order_id", order.getString("order_id"));
            data.put("order_sn", order.getString("order_sn"));
            data.put("buy_price", order.getString("buy_price"));
            data.put("desc", "充值" + order.getString("buy_price") + "元");
            return ok(data);
        }));
        route("/API/Order/order_jifen", PayRoutes::useJifen);
        route("/API/Order/order_vip_jifen", PayRoutes::useJifen);
        route("/API/Order/user_code", req -> signedIn(req, user -> {
            JSONObject owner = STATE.find("users", "user_code", req.get("user_code"));
            if (owner == null) return fail("推荐码不存在");
            if (owner == user) return fail("不能填写自己的推荐码");
            return ok(new JSONObject());
        }));

        // Payments. WeChat and Alipay answer with what their SDKs need to start; the paid state only
        // comes from their servers' notice, which never arrives here.
        for (String path : new String[]{"weixin_pay", "weixin_vip_pay", "weixin_charge"}) {
            route("/API/Order/" + path, req -> unpaidOrder(req, "order_id", (user, order) -> ok(weixinParams(order))));
        }
        for (String path : new String[]{"zhifu_pay", "zhifu_vip_pay", "zhifu_charge"}) {
            route("/API/Order/" + path, req -> unpaidOrder(req, "order_id", (user, order) -> ok(alipayInfo(order))));
        }
        route("/API/Order/charge_pay", req -> unpaidOrder(req, "order_sn", PayRoutes::payFromBalance));
        route("/API/Order/jifen_pay", req -> unpaidOrder(req, "order_sn", (user, order) -> {
            String cost = order.getString("jifen_price");
            if (cost == null || cost.isEmpty()) return fail("该内容不支持积分购买");
            if (num(user.getString("jifen")).compareTo(num(cost)) < 0) return fail("积分不足");
            user.put("jifen", num(user.getString("jifen")).subtract(num(cost)).toPlainString());
            return paid(user, order, "积分");
        }));
        route("/API/Order/merge_pay", req -> unpaidOrder(req, "order_sn", (user, order) -> {
            switch (req.get("method")) {
                case "charge": return payFromBalance(user, order);
                case "alipay": return ok(alipayInfo(order));
                case "wepay": return ok(weixinParams(order));
                default: return fail("请选择支付方式");
            }
        }));

        // Recharge screen and records
        route("/API/Index/price_rulenew", req -> signedIn(req, user -> {
            JSONObject data = new JSONObject(true);
            data.put("list", STATE.table("pay_prices"));
            data.put("svip", user.getString("is_svip"));
            return ok(data);
        }));
        route("/API/User/my_ordercharge", req -> records(req, "charge", (o, row) -> {
            row.put("desc", "充值" + o.getString("buy_price") + "元");
            row.put("mark_buy_price", "+" + o.getString("buy_price"));
            row.put("mark_buy_price2", o.getString("buy_price"));
            row.put("mark_buy_price3", o.getString("buy_price") + "元");
        }, "累计充值%s英浦币"));
        route("/API/User/my_ordercontent", req -> records(req, "content", (o, row) -> {
            row.put("a_id", o.getString("a_id"));
            row.put("leixing", o.getString("type"));
            row.put("a_title", o.getString("a_title"));
            row.put("a_pic", "");
            row.put("big_pic", "");
            row.put("mark_buy_price", "-" + o.getString("buy_price"));
        }, "累计消费%s英浦币"));
        route("/API/User/my_ordermember", req -> records(req, "svip", (o, row) -> {
            row.put("user_tel", STATE.find("users", "user_id", o.getString("user_id")).getString("user_tel"));
            row.put("desc", o.getString("a_title"));
            row.put("mark_buy_price", "¥" + o.getString("buy_price"));
            row.put("status", "已支付");
        }, null));

        // SVIP commission: the user's invitees by month, and one invitee's own invitees
        route("/API/Royalty/svip", req -> signedIn(req, user -> {
            JSONObject data = royalty(user.getString("user_id"));
            data.put("tel", user.getString("user_tel"));
            return code0000(data);
        }));
        route("/API/Royalty/second", req -> signedIn(req, user -> code0000(royalty(req.get("user_id")))));

        // VIP cards and invitations
        route("/API/Huiyuanka/get_share_info", req -> signedIn(req, user -> {
            List<JSONObject> cards = rows("pay_vipcards", r -> r.getString("user_id").equals(user.getString("user_id")));
            JSONObject data = new JSONObject(true);
            data.put("alreadyNum", cards.size());
            data.put("surplusNum", 10 - cards.size());
            data.put("day", CARD_DAYS);
            data.put("shareUrl", "https://teacher.school.example/mobile/vip/card.html?code=" + user.getString("user_code"));
            JSONArray friends = new JSONArray();
            for (JSONObject c : cards) {
                JSONObject f = new JSONObject(true);
                f.put("userName", c.getString("userName"));
                f.put("userHead", "");
                friends.add(f);
            }
            data.put("userInfo", friends);
            return code0000(data);
        }));
        route("/API/Huiyuanka/get_share_log", req -> signedIn(req, user ->
                code0000(new JSONArray(new ArrayList<>(rows("pay_vipcards", r -> r.getString("user_id").equals(user.getString("user_id"))))))));
        route("/API/Ajaxs/clubcard_img", req -> signedIn(req, user -> ok(FILE_HOST + "/Uploads/pic/clubcard-" + user.getString("user_code") + ".png")));
        route("/API/Huiyuanka/recomToFirends", req -> signedIn(req, user -> {
            JSONArray register = new JSONArray(), pay = new JSONArray();
            for (JSONObject r : rows("pay_invites", r -> r.getString("inviter_id").equals(user.getString("user_id")))) {
                JSONObject f = new JSONObject(true);
                f.put("user_tel", r.getString("tel"));
                f.put("createtime", r.getString("createtime"));
                register.add(f);
                if (!r.getString("price").isEmpty()) pay.add(f);
            }
            JSONObject data = new JSONObject(true);
            data.put("fire", register.size() * 10 + pay.size() * 50);
            data.put("register", register);
            data.put("pay", pay);
            data.put("share_Svip", FILE_HOST + "/Uploads/pic/svip-" + user.getString("user_code") + ".png");
            data.put("download_img_url", FILE_HOST + "/Uploads/pic/download-" + user.getString("user_code") + ".png");
            return ok(data);
        }));

        // Master talks (看大咖): the item with the user's balance and SVIP state
        route("/API/Master/order", req -> signedIn(req, user -> {
            JSONObject item = LiveRoutes.course("master", req.get("a_id"));
            if (item == null) return fail("内容不存在");
            JSONObject data = new JSONObject(true);
            for (String k : new String[]{"a_title", "a_pic", "buy_price", "discount", "useing_the_integral"}) data.put(k, item.getString(k));
            data.put("type", "1"); // the order type of a master talk
            data.put("balance", user.getString("balance"));
            data.put("is_svip", user.getString("is_svip"));
            return code0000(data);
        }));

        // Phone binding and share-to-unlock
        route("/API/User/bind_usertel", req -> signedIn(req, user -> {
            String phone = req.get("user_tel");
            if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
            JSONObject other = STATE.find("users", "user_tel", phone);
            if (other != null && other != user) return fail("该手机号已被绑定");
            user.put("user_tel", phone);
            return ok(new JSONObject());
        }));
        route("/API/User/share_weixin", req -> signedIn(req, user -> {
            if (LiveRoutes.unlocked(user.getString("user_id"), req.get("type"), req.get("a_id"))) return message("已分享");
            JSONObject share = new JSONObject();
            share.put("user_id", user.getString("user_id"));
            share.put("a_id", req.get("a_id"));
            share.put("type", req.get("type"));
            STATE.insert("pay_shares", share);
            return message("分享成功");
        }));
    }

    private interface UserRoute {
        Object handle(JSONObject user);
    }

    private interface OrderRoute {
        Object handle(JSONObject user, JSONObject order);
    }

    private interface RowFill {
        void fill(JSONObject order, JSONObject row);
    }

    private static Object signedIn(StandInServer.Req req, UserRoute route) {
        JSONObject user = STATE.user(req.get("token"));
        return user == null ? fail("请重新登录") : route.handle(user);
    }

    /** The signed-in user's order named by key (order_id or order_sn), while it is unpaid. */
    private static Object unpaidOrder(StandInServer.Req req, String key, OrderRoute route) {
        return signedIn(req, user -> {
            JSONObject order = STATE.find("pay_orders", key, req.get(key));
            if (order == null || !order.getString("user_id").equals(user.getString("user_id"))) return fail("订单不存在");
            if ("1".equals(order.getString("status"))) return fail("订单已支付");
            return route.handle(user, order);
        });
    }

    /** Order type -> a table of that kind of item and the kind its purchase is kept under (LiveRoutes.bought), which
     * is also the kind of the catalogue's rows of that type. A course (home_courses) is ordered with its leixing, and
     * a master course also with type 1 from its talk's pay page (Master/order). */
    private static final String[][] TYPES = {{"1", "home_courses", "master"}, {"1", "catalog_items", "jiaocai"},
            {"2", "catalog_items", "ketang"}, {"3", "live_zhibo", "zhibo"}, {"4", "catalog_trainings", "peixun"},
            {"5", "catalog_items", "yuedu"}, {"6", "live_teachers", "xueyuan"}};

    /** The item of the order's type with that a_id, or null. */
    private static JSONObject item(String aId, String type) {
        for (String[] t : TYPES) {
            JSONObject row = STATE.find(t[1], "a_id", aId);
            if (t[0].equals(type) && row != null && (row.getString("kind") == null || t[2].equals(row.getString("kind")))) return row;
        }
        JSONObject course = STATE.find("home_courses", "a_id", aId);
        return course != null && type.equals(course.getString("leixing")) ? course : null;
    }

    /** The item with that a_id that offers a points discount, in any typed table (userinfo sends no type), or null. */
    static JSONObject discounted(String aId) {
        for (String[] t : TYPES) {
            JSONObject item = STATE.find(t[1], "a_id", aId);
            if (item != null && item.getString("discount") != null && !item.getString("discount").isEmpty()) return item;
        }
        return null;
    }

    private static String kind(String type, JSONObject item) {
        for (String[] t : TYPES) {
            if (t[0].equals(type) && item.getString("kind") == null) return t[2];
        }
        return item.getString("kind");
    }

    private static JSONObject newOrder(JSONObject user, String kind, String title, BigDecimal price) {
        String id = STATE.newId();
        JSONObject order = new JSONObject(true);
        order.put("order_id", id);
        order.put("order_sn", new SimpleDateFormat("yyyyMMdd").format(new Date()) + id);
        order.put("user_id", user.getString("user_id"));
        order.put("kind", kind);
        order.put("a_id", "");
        order.put("a_title", title);
        order.put("buy_price", price.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        order.put("status", "0");
        order.put("pay_style", "");
        order.put("fukuan_time", "");
        order.put("time", now());
        return STATE.insert("pay_orders", order);
    }

    private static JSONObject orderData(JSONObject order, JSONObject user) {
        JSONObject data = new JSONObject(true);
        data.put("user_id", user.getString("user_id"));
        data.put("order_id", Integer.parseInt(order.getString("order_id")));
        for (String k : new String[]{"a_title", "buy_price", "order_sn", "time", "use_jifen"}) data.put(k, order.getString(k));
        data.put("user_name", user.getString("user_name"));
        data.put("user_tel", user.getString("user_tel"));
        data.put("user_head", user.getString("user_head"));
        data.put("order_lx", order.getString("kind"));
        return data;
    }

    /** Points set against an order before paying: 100 points take 1 yuan off. */
    private static Object useJifen(StandInServer.Req req) {
        return unpaidOrder(req, "order_id", (user, order) -> {
            BigDecimal use = req.get("use_jifen").isEmpty() ? BigDecimal.ZERO : num(req.get("use_jifen"));
            if (use.compareTo(num(user.getString("jifen"))) > 0) return fail("积分不足");
            if (use.compareTo(num(order.getString("use_jifen"))) > 0) return fail("超出本单可用积分");
            order.put("buy_price", num(order.getString("buy_price")).subtract(use.movePointLeft(2)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            order.put("use_jifen", "0");
            order.put("useing_the_integral", use.toPlainString());
            return ok(new JSONObject());
        });
    }

    private static Object payFromBalance(JSONObject user, JSONObject order) {
        if ("charge".equals(order.getString("kind"))) return fail("充值订单不能用余额支付");
        BigDecimal balance = num(user.getString("balance"));
        BigDecimal price = num(order.getString("buy_price"));
        if (balance.compareTo(price) < 0) return fail("余额不足，请先充值");
        user.put("balance", balance.subtract(price).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return paid(user, order, "余额");
    }

    /** Marks the order paid (and the user SVIP for a year, for an SVIP order) with the app's "支付成功". */
    private static Object paid(JSONObject user, JSONObject order, String style) {
        BigDecimal points = num(order.getString("useing_the_integral"));
        user.put("jifen", num(user.getString("jifen")).subtract(points).toPlainString());
        order.put("status", "1");
        order.put("pay_style", style);
        order.put("fukuan_time", now());
        if ("content".equals(order.getString("kind"))) {
            STATE.add("live_buys", "user_id", user.getString("user_id"), "kind", order.getString("buy_kind"), "a_id", order.getString("a_id"));
        }
        if ("svip".equals(order.getString("kind"))) {
            Calendar until = Calendar.getInstance();
            until.add(Calendar.YEAR, 1);
            user.put("is_svip", "1");
            user.put("svip_time", new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()));
        }
        return message("支付成功");
    }

    private static JSONObject weixinParams(JSONObject order) {
        JSONObject data = new JSONObject(true);
        data.put("appid", "wx0000000000000000");
        data.put("noncestr", "n" + order.getString("order_id"));
        data.put("package", "Sign=WXPay");
        data.put("partnerid", "1900000000");
        // The prepayid here is built from the order_sn, whereas WeChat Pay hands out a real one
        // from its unified-order call. The sign below is a fixed text, not a signature of these
        // fields made with the merchant key. WeChat checks that signature, so the WeChat client
        // cannot complete a payment from these parameters.
        data.put("prepayid", "wx_prepay_" + order.getString("order_sn"));
        data.put("timestamp", (int) (System.currentTimeMillis() / 1000));
        data.put("sign", "unsigned");
        return data;
    }

    private static String alipayInfo(JSONObject order) {
        // The Alipay SDK expects an order string signed with the merchant's private key, with a
        // sign_type and the trade fields inside biz_content. This string puts out_trade_no and
        // total_amount at the top level and has a fixed sign, so the Alipay client cannot pay from
        // it.
        return "app_id=2021000000000000&method=alipay.trade.app.pay&out_trade_no=" + order.getString("order_sn")
                + "&total_amount=" + order.getString("buy_price") + "&sign=unsigned";
    }

    /** The user's paid orders of one kind, newest first, a page at a time, with count_desc when given. */
    private static Object records(StandInServer.Req req, String kind, RowFill fill, String countDesc) {
        return signedIn(req, user -> {
            List<JSONObject> orders = rows("pay_orders", o -> kind.equals(o.getString("kind"))
                    && "1".equals(o.getString("status")) && o.getString("user_id").equals(user.getString("user_id")));
            orders.sort((a, b) -> b.getString("fukuan_time").compareTo(a.getString("fukuan_time")));
            BigDecimal sum = BigDecimal.ZERO;
            for (JSONObject o : orders) sum = sum.add(num(o.getString("buy_price")));
            JSONArray list = new JSONArray();
            int from = (Math.max(req.getInt("page", 1), 1) - 1) * PAGE_SIZE;
            for (JSONObject o : orders.subList(Math.min(from, orders.size()), Math.min(from + PAGE_SIZE, orders.size()))) {
                JSONObject row = new JSONObject(true);
                for (String k : new String[]{"order_id", "order_sn", "user_id", "buy_price", "fukuan_time", "pay_style"}) row.put(k, o.getString(k));
                fill.fill(o, row);
                list.add(row);
            }
            JSONObject data = new JSONObject(true);
            if (countDesc != null) data.put("count_desc", String.format(countDesc, sum.toPlainString()));
            data.put("list", list);
            return ok(data);
        });
    }

    /** The invitees of one user grouped by month, each with the count of their own invitees. */
    private static JSONObject royalty(String inviter) {
        Map<String, JSONObject> months = new LinkedHashMap<>();
        BigDecimal total = BigDecimal.ZERO;
        List<JSONObject> invites = rows("pay_invites", r -> r.getString("inviter_id").equals(inviter));
        invites.sort((a, b) -> b.getString("createtime").compareTo(a.getString("createtime")));
        for (JSONObject r : invites) {
            JSONObject month = months.computeIfAbsent(r.getString("createtime").substring(0, 7), m -> {
                JSONObject o = new JSONObject(true);
                o.put("time", m);
                o.put("total", "0");
                o.put("svip", new JSONArray());
                return o;
            });
            JSONObject svip = new JSONObject(true);
            svip.put("user_id", r.getString("user_id"));
            svip.put("tel", r.getString("tel"));
            svip.put("time", r.getString("createtime"));
            svip.put("price", r.getString("price"));
            svip.put("count", String.valueOf(rows("pay_invites", s -> s.getString("inviter_id").equals(r.getString("user_id"))).size()));
            month.getJSONArray("svip").add(svip);
            month.put("total", num(month.getString("total")).add(num(r.getString("commission"))).toPlainString());
            total = total.add(num(r.getString("commission")));
        }
        JSONObject data = new JSONObject(true);
        data.put("total", total.toPlainString());
        data.put("child", new JSONArray(new ArrayList<>(months.values())));
        return data;
    }

    /** The shape of the screens that compare code with the String "0000". */
    private static JSONObject code0000(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", "0000");
        o.put("msg", "ok");
        o.put("data", data);
        return o;
    }

    /** Success with the message that the screens compare ("支付成功", "分享成功", ...). */
    private static JSONObject message(String msg) {
        JSONObject o = ok(new JSONObject());
        o.put("msg", msg);
        return o;
    }

    private static BigDecimal num(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
