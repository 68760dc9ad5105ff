// Part of the stand-in server: the routes of the Me tab (profile, password and phone, addresses,
// messages, my courses and collections, points and badges, sign-ups and the QR sign-in, feedback).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import static stubserver.StandInServer.FILE_HOST;
import static stubserver.StandInServer.STATE;
import static stubserver.StandInServer.page;
import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.route;

/**
 * Registers the signed-in user's routes with StandInServer's route table, and every one of them
 * goes through signedIn, which turns the request's token into that user's row in STATE or fails
 * with a sign-in message. Handlers read and change rows of the shared in-memory STATE tables in
 * place, and mine narrows a table to the rows whose user_id matches the caller. Replies come from
 * ok, fail and okMsg, except the points screens, which get code0000's shape with the code "0000"
 * as text. Some collection lists build their items with LiveRoutes, HomeRoutes and CatalogRoutes,
 * and addCounts fills the message, order and badge counts into a user object that other code
 * passes in.
 */
final class MyselfRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Points that one month of SVIP costs in the points exchange. */
    private static final int POINTS_PER_MONTH = 100;
    /** The purchase kind (live_buys) -> the leixing of its row in my courses. */
    private static final Map<String, String> COURSE_LEIXING = Map.of("jiaocai", "1", "ketang", "2", "zhibo", "3", "yuedu", "5", "xueyuan", "6");

    private MyselfRoutes() {
    }

    static void register() {
        signedIn("/API/Record/user", (req, u) -> ok(new JSONObject()));
        registerProfile();
        registerAddresses();
        registerMessages();
        registerCollections();
        registerPoints();
        registerSignUps();
        signedIn("/API/User/wentilist", (req, u) -> ok(STATE.table("myself_problems")));
        signedIn("/API/Index/webinfo", (req, u) -> ok(STATE.table("myself_site").get(0)));
        signedIn("/API/User/fankui_add", (req, u) -> {
            if (req.get("leixing").isEmpty() || req.get("content").trim().isEmpty()) return fail("请填写反馈内容");
            STATE.insert("myself_feedback", row(u, "leixing", req.get("leixing"), "content", req.get("content"),
                    "lianxi", req.get("lianxi"), "imgurl", req.get("imgurl"), "createtime", now()));
            return okMsg("反馈成功", new JSONObject());
        });
        signedIn("/API/User/teacher_sqadd", (req, u) -> {
            if (!mine("myself_teacher_applies", u).isEmpty()) return fail("您已提交过申请，请等待审核");
            if (!req.get("dianhua").matches("1\\d{10}")) return fail("手机号格式不正确");
            STATE.insert("myself_teacher_applies", row(u, "name", req.get("name"), "address", req.get("discount"),
                    "dianhua", req.get("dianhua"), "email", req.get("email"), "createtime", now()));
            return okMsg("申请成功", new JSONObject());
        });
    }

    /** The counts that the me page shows beside the user info. */
    static void addCounts(JSONObject data) {
        JSONObject u = STATE.find("users", "user_id", data.getString("user_id"));
        data.put("message_count", String.valueOf(mine("myself_messages", u).stream().filter(m -> "0".equals(m.getString("is_read"))).count()));
        data.put("order_count", String.valueOf(mine("myself_orders", u).size()));
        data.put("huizhang_count", String.valueOf(mine("myself_badges", u).size()));
    }

    private static void registerProfile() {
        signedIn("/API/User/new_update_userinfo", (req, u) -> {
            if (req.get("user_name").trim().isEmpty()) return fail("姓名不能为空");
            for (String k : new String[]{"user_name", "user_sex", "province", "city", "info_school", "info_zhiwei",
                    "info_jiaoling", "info_jiaocai", "sign_desc", "intro_desc"}) {
                if (req.params.containsKey(k)) u.put(k, req.get(k));
            }
            return ok(new JSONObject());
        });
        signedIn("/API/User/update_userhead", (req, u) -> {
            if (req.get("img").trim().isEmpty()) return fail("请选择头像");
            u.put("user_head", "data:image/jpeg;base64," + req.get("img").replaceAll("\\s", ""));
            return ok(u.getString("user_head"));
        });
        signedIn("/API/User/bind_weixin", (req, u) -> {
            JSONObject other = STATE.find("users", "weixin_openid", req.get("openid"));
            if (req.get("openid").isEmpty() || other != null && other != u) return fail("该微信已绑定其他账号");
            u.put("weixin_openid", req.get("openid"));
            return ok(new JSONObject());
        });
        signedIn("/API/User/login_out", (req, u) -> {
            STATE.tokens.remove(req.get("token"));
            return ok(new JSONObject());
        });
        signedIn("/API/User/update_pwd", (req, u) -> {
            if (!u.getString("user_pwd").equals(req.get("user_opwd"))) return fail("原密码错误");
            if (req.get("user_pwd").length() < 6) return fail("新密码不能少于6位");
            u.put("user_pwd", req.get("user_pwd"));
            return ok(new JSONObject());
        });
        signedIn("/API/User/update_usertel", (req, u) -> {
            String phone = req.get("user_tel");
            String sent = STATE.codes.get(phone);
            if (sent == null || !sent.equals(req.get("send_code"))) return fail("验证码错误");
            JSONObject other = STATE.find("users", "user_tel", phone);
            if (other != null && other != u) return fail("该手机号已绑定其他账号");
            u.put("user_tel", phone);
            return ok(new JSONObject());
        });
    }

    private static void registerAddresses() {
        signedIn("/API/User/address_list", (req, u) -> ok(new JSONArray(new ArrayList<>(mine("myself_addresses", u)))));
        signedIn("/API/User/address_add", (req, u) -> {
            String bad = badAddress(req);
            if (bad != null) return fail(bad);
            JSONObject a = row(u, "address_id", STATE.newId());
            STATE.insert("myself_addresses", a);
            fillAddress(a, req, u);
            return okMsg("添加成功", new JSONObject());
        });
        signedIn("/API/User/address_upd", (req, u) -> {
            JSONObject a = address(req, u);
            if (a == null) return fail("地址不存在");
            String bad = badAddress(req);
            if (bad != null) return fail(bad);
            fillAddress(a, req, u);
            return okMsg("修改成功", new JSONObject());
        });
        signedIn("/API/User/address_del", (req, u) -> {
            JSONObject a = address(req, u);
            if (a == null) return fail("地址不存在");
            STATE.table("myself_addresses").remove(a);
            return okMsg("删除成功", new JSONObject());
        });
        signedIn("/API/User/address_mo", (req, u) -> {
            JSONObject a = address(req, u);
            if (a == null) return fail("地址不存在");
            setDefault(a, u);
            return okMsg("设置成功", new JSONObject());
        });
    }

    private static String badAddress(StandInServer.Req req) {
        if (req.get("name").isEmpty()) return "请填写收货人";
        if (!req.get("mobile").matches("1\\d{10}")) return "请填写正确的手机号";
        if (req.get("sheng").isEmpty() || "null".equals(req.get("sheng"))) return "请选择所在地区";
        if (req.get("address").isEmpty()) return "请填写详细地址";
        return null;
    }

    private static void fillAddress(JSONObject a, StandInServer.Req req, JSONObject u) {
        for (String k : new String[]{"name", "mobile", "sheng", "shi", "qu", "address"}) a.put(k, req.get(k));
        a.put("is_default", "0");
        if ("1".equals(req.get("is_default"))) setDefault(a, u);
    }

    /** One default address a user: setting one clears the others. */
    private static void setDefault(JSONObject a, JSONObject u) {
        for (JSONObject other : mine("myself_addresses", u)) other.put("is_default", other == a ? "1" : "0");
    }

    private static JSONObject address(StandInServer.Req req, JSONObject u) {
        JSONObject a = STATE.find("myself_addresses", "address_id", req.get("address_id"));
        return a != null && u.getString("user_id").equals(a.getString("user_id")) ? a : null;
    }

    private static void registerMessages() {
        signedIn("/API/User/message_last", (req, u) -> {
            List<JSONObject> list = messages(u);
            return list.isEmpty() ? fail("暂无消息") : ok(list.get(0));
        });
        // Service messages, ten a page; a page that is read is marked read.
        signedIn("/API/User/message", (req, u) -> {
            List<JSONObject> list = page(messages(u), req.getInt("page", 1), 10);
            for (JSONObject m : list) m.put("is_read", "1");
            JSONObject data = new JSONObject();
            data.put("list", list);
            return ok(data);
        });
        signedIn("/API/User/my_xiaoxi", (req, u) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : page(messages(u), req.getInt("page", 1), req.getInt("page_size", 10))) list.add(brief(m));
            return list.isEmpty() ? fail("暂无数据") : ok(list);
        });
        signedIn("/API/User/my_xiaoxixq", (req, u) -> {
            JSONObject m = STATE.find("myself_messages", "id", req.get("xiaoxi_id"));
            if (m == null || !u.getString("user_id").equals(m.getString("user_id"))) return fail("消息不存在");
            m.put("is_read", "1");
            return ok(brief(m));
        });
    }

    private static List<JSONObject> messages(JSONObject u) {
        List<JSONObject> list = mine("myself_messages", u);
        list.sort(Comparator.comparing((JSONObject m) -> m.getString("create_time")).reversed());
        return list;
    }

    private static JSONObject brief(JSONObject m) {
        JSONObject o = new JSONObject();
        o.put("xiaoxi_id", m.getString("id"));
        o.put("touxiang", "");
        o.put("title", m.getString("title"));
        o.put("content", m.getString("content"));
        o.put("createtime", m.getString("create_time"));
        return o;
    }

    private static void registerCollections() {
        // My courses: the seed's rows, then the user's purchases (live_buys) of the kinds that a row opens; each row names
        // an item by a_id and leixing (3 a live lesson, 6 a teacher, else a textbook video, so a catalogue purchase is
        // listed only when it is a video, type_lx 3).
        signedIn("/API/User/user_mykecheng", (req, u) -> {
            List<JSONObject> rows = mine("myself_courses", u);
            for (JSONObject b : mine("live_buys", u)) {
                String leixing = COURSE_LEIXING.get(b.getString("kind"));
                boolean opens = "3".equals(leixing) || "6".equals(leixing)
                        || leixing != null && "3".equals(STATE.find("catalog_items", "a_id", b.getString("a_id")).getString("type_lx"));
                if (opens && rows.stream().noneMatch(c -> c.getString("a_id").equals(b.getString("a_id")) && c.getString("leixing").equals(leixing))) {
                    rows.add(row(u, "a_id", b.getString("a_id"), "leixing", leixing));
                }
            }
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : page(rows, req.getInt("page", 1), req.getInt("page_size", 10))) {
                String kind = "3".equals(c.getString("leixing")) ? "live_zhibo" : "6".equals(c.getString("leixing")) ? "live_teachers" : "catalog_items";
                JSONObject item = STATE.find(kind, "a_id", c.getString("a_id"));
                JSONObject o = pick(item, "a_id", "a_title", "read_num", "shoucang_num");
                o.put("leixing", c.getString("leixing"));
                o.put("type_lx", c.getString("leixing"));
                o.put("a_pic", "");
                o.put("description", item.getString(item.containsKey("description") ? "description" : "a_content"));
                o.put("zuozhe", item.getString("teacher_name"));
                list.add(o);
            }
            return list.isEmpty() ? fail("暂无数据") : ok(list);
        });
        signedIn("/API/User/user_scbook", (req, u) -> ok(paged("myself_collect_books", u, req)));
        // Collected courses: the user's collects (Index/shoucang) of a course (leixing 55, listed as type 1, home_courses)
        // or a live lesson (leixing 3, type 3, live_zhibo).
        signedIn("/API/Headles/collectCourseList", (req, u) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : collects(u, req, "55", "3")) {
                Predicate<JSONObject> item = r -> c.getString("a_id").equals(r.getString("a_id"));
                boolean live = "3".equals(c.getString("leixing"));
                JSONObject o = live ? LiveRoutes.zhibos(u.getString("user_id"), item).get(0) : HomeRoutes.courses(u.getString("user_id"), item).getJSONObject(0);
                o.put("type", live ? "3" : "1");
                o.put("teacher_title", o.getString("teacher_zhiwei"));
                list.add(o);
            }
            return ok(list);
        });
        // Collected textbooks: the user's collects (leixing 1) of textbook videos, articles and documents (catalog_items).
        signedIn("/API/Headles/collectTeachingList", (req, u) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : collects(u, req, "1")) {
                JSONObject o = CatalogRoutes.view(STATE.find("catalog_items", "a_id", c.getString("a_id")), req);
                o.put("fj_dress", o.getString("fj_drss"));
                o.putIfAbsent("c_name", o.getString("class_title"));
                list.add(o);
            }
            return ok(list);
        });
        signedIn("/API/Headles/CollectVideoList", (req, u) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject v : mine("myself_collect_videos", u)) {
                if ("1".equals(v.getString("isCollect"))) list.add(LiveRoutes.headline(STATE.find("live_headles", "video_id", v.getString("video_id")), u.getString("user_id")));
            }
            return ok(page(list, req.getInt("page", 1), req.getInt("page_size", 10)));
        });
        // A daily video's menu collects it or, when collected, takes it out (code 2).
        signedIn("/API/Headles/collect", (req, u) -> {
            if (STATE.find("live_headles", "video_id", req.get("video_id")) == null) return fail("视频不存在");
            for (JSONObject v : mine("myself_collect_videos", u)) {
                if (!v.getString("video_id").equals(req.get("video_id"))) continue;
                boolean collected = "1".equals(v.getString("isCollect"));
                v.put("isCollect", collected ? "0" : "1");
                JSONObject o = okMsg(collected ? "已取消收藏" : "收藏成功", new JSONObject());
                if (collected) o.put("code", 2);
                return o;
            }
            STATE.insert("myself_collect_videos", row(u, "video_id", req.get("video_id"), "isCollect", "1"));
            return okMsg("收藏成功", new JSONObject());
        });
    }

    private static void registerPoints() {
        signedIn("/API/Jifen/list_head", (req, u) -> {
            JSONObject data = new JSONObject();
            data.put("user_name", u.getString("user_name"));
            List<JSONObject> gifts = mine("myself_point_gifts", u);
            data.put("num", gifts.isEmpty() ? "" : gifts.get(gifts.size() - 1).getString("num")); // the points of the user's last gift
            // Gifting shows once a friend has taken points from this user.
            data.put("is_zeng", gifts.isEmpty() ? "0" : "1");
            data.put("share_url", "https://api.app.example/mobile/jifen/zeng.html?code=" + u.getString("user_code"));
            return code0000(data);
        });
        // type 1 earned, 0 used (both grouped by month), 2 the records of friends taking gifted points.
        signedIn("/API/Jifen/index", (req, u) -> {
            JSONObject data = new JSONObject();
            data.put("count", u.getString("jifen"));
            String type = req.get("type");
            if ("2".equals(type)) {
                data.put("jifen", mine("myself_point_gifts", u));
                return code0000(data);
            }
            data.put("url", "https://api.app.example/mobile/jifen/rule.html");
            Map<String, JSONObject> months = new LinkedHashMap<>();
            List<JSONObject> records = mine("myself_points", u);
            records.sort(Comparator.comparing((JSONObject p) -> p.getString("time")).reversed());
            for (JSONObject p : records) {
                if (!p.getString("kind").equals(type)) continue;
                JSONObject month = months.computeIfAbsent(p.getString("time").substring(0, 7), k -> {
                    JSONObject m = new JSONObject();
                    m.put("time", k);
                    m.put("score", "0");
                    m.put("child", new JSONArray());
                    return m;
                });
                month.put("score", String.valueOf(month.getIntValue("score") + p.getIntValue("score")));
                JSONObject child = new JSONObject();
                child.put("title", p.getString("title"));
                child.put("time", p.getString("time"));
                child.put("score", p.getString("score"));
                month.getJSONArray("child").add(child);
            }
            data.put("jifen", new ArrayList<>(months.values()));
            return code0000(data);
        });
        // Svip_time is the number of months; the points held must cover them.
        signedIn("/API/Jifen/exchange_svip", (req, u) -> {
            int months = req.getInt("Svip_time", 0);
            if (months != 1 && months != 3 && months != 5) return fail("兑换选项错误");
            int cost = months * POINTS_PER_MONTH;
            if (u.getIntValue("jifen") < cost) return fail("积分不足，无法兑换");
            u.put("jifen", String.valueOf(u.getIntValue("jifen") - cost));
            LocalDateTime start = LocalDateTime.now();
            if ("1".equals(u.getString("is_svip")) && LocalDateTime.parse(u.getString("svip_time"), TIME).isAfter(start)) {
                start = LocalDateTime.parse(u.getString("svip_time"), TIME);
            }
            u.put("is_svip", "1");
            u.put("svip_time", start.plusMonths(months).format(TIME));
            STATE.insert("myself_points", row(u, "kind", "0", "title", "兑换" + months + "个月SVIP",
                    "time", now().substring(0, 16), "score", String.valueOf(cost)));
            return okMsg("兑换成功", new JSONObject());
        });
        signedIn("/API/User/user_huizhang", (req, u) -> {
            JSONObject data = new JSONObject();
            data.put("xingji_list", badges(u, "xingji"));
            data.put("chengjiu_list", badges(u, "chengjiu"));
            return ok(data);
        });
    }

    private static List<JSONObject> badges(JSONObject u, String kind) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject b : mine("myself_badges", u)) {
            if (b.getString("kind").equals(kind)) list.add(pick(b, "imgurl", "name"));
        }
        return list;
    }

    private static void registerSignUps() {
        signedIn("/API/User/baominglist", (req, u) -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject s : paged("myself_signups", u, req)) {
                JSONObject o = pick(s, "yuyue_id", "info_id", "createtime", "info_title", "info_pic");
                o.put("info_state", "1".equals(s.getString("stats")) ? "已签到" : "未签到");
                list.add(o);
            }
            return list.isEmpty() ? fail("暂无数据") : ok(list);
        });
        signedIn("/API/User/baomingxq", (req, u) -> {
            JSONObject s = STATE.find("myself_signups", "yuyue_id", req.get("yuyue_id"));
            if (s == null || !u.getString("user_id").equals(s.getString("user_id"))) return fail("预约不存在");
            JSONObject o = pick(s, "yuyue_id", "yuyue_code", "info_title", "info_time", "info_drss", "info_url");
            o.put("code_pic", FILE_HOST + "/Uploads/qr/" + s.getString("yuyue_code") + ".png");
            o.put("info_stats", s.getString("stats"));
            return ok(o);
        });
        // The QR sign-in: a user with the sweep power scans an attendee's booking code.
        signedIn("/API/Peixun/sweep", (req, u) -> {
            if (!"1".equals(u.getString("sweep_power"))) return fail("您没有扫码签到权限");
            JSONObject s = STATE.find("myself_signups", "yuyue_code", req.get("yuyue_code"));
            if (s == null) return fail("无效的签到码");
            JSONObject who = STATE.find("users", "user_id", s.getString("user_id"));
            JSONObject o = pick(s, "kai_time", "end_time", "city", "createtime", "stats", "yuyue_id");
            o.put("a_pic", FILE_HOST + "/Uploads/pic/event-" + s.getString("info_id") + ".png");
            o.put("a_title", s.getString("info_title"));
            o.put("user_name", who.getString("user_name"));
            o.put("user_tel", who.getString("user_tel"));
            return ok(o);
        });
        signedIn("/API/Peixun/signin", (req, u) -> {
            if (!"1".equals(u.getString("sweep_power"))) return fail("您没有扫码签到权限");
            JSONObject s = STATE.find("myself_signups", "yuyue_id", req.get("yuyue_id"));
            if (s == null) return fail("无效的签到码");
            if ("1".equals(s.getString("stats"))) return fail("已签到，请勿重复签到");
            s.put("stats", "1");
            return okMsg("签到成功", new JSONObject());
        });
    }

    // Helpers.

    /** A route for a signed-in user: the token names the user, or the reply asks to sign in again. */
    private static void signedIn(String path, BiFunction<StandInServer.Req, JSONObject, Object> handler) {
        route(path, req -> {
            JSONObject u = STATE.user(req.get("token"));
            return u == null ? fail("请重新登录") : handler.apply(req, u);
        });
    }

    /** The user's rows of a table. */
    private static List<JSONObject> mine(String table, JSONObject u) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : STATE.table(table)) {
            JSONObject r = (JSONObject) o;
            if (u != null && u.getString("user_id").equals(r.getString("user_id"))) list.add(r);
        }
        return list;
    }

    private static List<JSONObject> paged(String table, JSONObject u, StandInServer.Req req) {
        return page(mine(table, u), req.getInt("page", 1), req.getInt("page_size", 10));
    }

    /** A page of the user's collects (Index/shoucang's table) of those leixing. */
    private static List<JSONObject> collects(JSONObject u, StandInServer.Req req, String... leixing) {
        List<JSONObject> list = mine("collects", u);
        list.removeIf(c -> !Arrays.asList(leixing).contains(c.getString("leixing")));
        return page(list, req.getInt("page", 1), req.getInt("page_size", 10));
    }

    private static JSONObject row(JSONObject u, String... kv) {
        JSONObject r = new JSONObject();
        r.put("user_id", u.getString("user_id"));
        for (int i = 0; i < kv.length; i += 2) r.put(kv[i], kv[i + 1]);
        return r;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject();
        for (String k : keys) o.put(k, from.getString(k));
        return o;
    }

    private static JSONObject okMsg(String msg, Object data) {
        JSONObject o = ok(data);
        o.put("msg", msg);
        return o;
    }

    /** The points screens' shape: code "0000" as text. */
    private static JSONObject code0000(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", "0000");
        o.put("msg", "ok");
        o.put("data", data);
        return o;
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }
}
