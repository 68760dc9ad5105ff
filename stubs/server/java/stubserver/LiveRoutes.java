// Part of the stand-in server: the routes of live lessons, videos and courses.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StandInServer.STATE;
import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.route;

public final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register() {
        zhibo();
        common();
    }

    // ---- collect, ads, the end-of-course poster and study time, which these screens share ----

    private static void common() {
        route("/API/Index/shoucang", req -> {
            String uid = uid(req);
            if (uid == null) return fail("请重新登录");
            if (collected(uid, req.get("a_id"), req.get("leixing"))) return fail("已收藏");
            JSONObject c = new JSONObject(true);
            c.put("user_id", uid);
            c.put("a_id", req.get("a_id"));
            c.put("kc_id", req.get("kc_id"));
            c.put("leixing", req.get("leixing"));
            c.put("info_name", req.get("info_name"));
            STATE.insert("collects", c);
            return ok(new JSONObject());
        });
        route("/API/Index/shoucangqx", req -> {
            String uid = uid(req);
            boolean removed = STATE.table("collects").removeIf(o -> ((JSONObject) o).getString("user_id").equals(uid)
                    && ((JSONObject) o).getString("a_id").equals(req.get("a_id")) && ((JSONObject) o).getString("leixing").equals(req.get("leixing")));
            return removed ? ok(new JSONObject()) : fail("未收藏");
        });
        route("/API/Ad/get_adinfo", req -> {
            JSONObject data = new JSONObject(true);
            data.put("ad_id", req.get("ad_id"));
            data.put("pic", "/ad/" + req.get("ad_id") + ".png");
            return ok(data);
        });
    }

    // ---- live lessons (the Zhibo controller): zb_state 1 upcoming, 2 ended (replay), 3 live now ----

    private static void zhibo() {
        route("/API/Zhibo/index", req -> {
            String uid = uid(req);
            JSONObject data = new JSONObject(true);
            // A section with no lessons is left out, as the screen expects of a missing key.
            section(data, "mf_zhibo", zhibos(uid, r -> "1".equals(r.getString("mf"))));
            section(data, "new_zhibo", first(zhibos(uid, r -> true), 4));
            section(data, "yugao_zhibo", zhibos(uid, r -> "1".equals(r.getString("zb_state"))));
            section(data, "bixiu_zhibo", zhibos(uid, r -> "1".equals(r.getString("bixiu"))));
            section(data, "zhibo_list", zhibos(uid, r -> "3".equals(r.getString("zb_state"))));
            return ok(data);
        });
        route("/API/Zhibo/new_index", req -> {
            List<JSONObject> page = page(zhibos(uid(req), r -> true), req.getInt("page", 1), 8);
            return page.isEmpty() ? ok(null) : ok(page);
        });
        route("/API/Zhibo/zbyylist", req -> pageOrNone(zhibos(uid(req), r -> "1".equals(r.getString("zb_state"))), req));
        route("/API/Zhibo/zbjslist", req -> pageOrNone(zhibos(uid(req), r -> "2".equals(r.getString("zb_state"))), req));
        route("/API/Zhibo/searchlist", req -> {
            String kw = req.get("keyword");
            return pageOrNone(zhibos(uid(req), r -> r.getString("a_title").contains(kw)), req);
        });
        route("/API/Zhibo/zhibojj", req -> {
            JSONObject row = STATE.find("live_zhibo", "a_id", req.get("a_id"));
            if (row == null) return fail("直播不存在");
            JSONObject data = zhibo(row, uid(req));
            data.put("zhibo_biji", rows("live_notes", r -> "zhibo".equals(r.getString("kind")) && row.getString("a_id").equals(r.getString("a_id"))));
            data.put("zhibo_pinglun", first(comments("zhibo", row.getString("a_id")), 1));
            JSONArray ppt = new JSONArray();
            for (JSONObject p : rows("live_ppt", r -> row.getString("a_id").equals(r.getString("a_id")))) ppt.add(p);
            data.put("ppt_images", ppt);
            return ok(data);
        });
        route("/API/Zhibo/zhibo_yuyue", req -> {
            JSONObject row = STATE.find("live_zhibo", "a_id", req.get("a_id"));
            String uid = uid(req);
            if (row == null || uid == null) return fail("预约失败");
            if (!yuyue(uid, row.getString("a_id"))) {
                JSONObject y = new JSONObject();
                y.put("user_id", uid);
                y.put("a_id", row.getString("a_id"));
                STATE.insert("live_yuyue", y);
                row.put("yuyue_num", String.valueOf(Integer.parseInt(row.getString("yuyue_num")) + 1));
            }
            JSONObject data = new JSONObject();
            data.put("yuyue_num", row.getString("yuyue_num"));
            return ok(data);
        });
        route("/API/Zhibo/kechenglist", req -> {
            String uid = uid(req);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject r : rows("live_kecheng", r -> req.get("a_id").equals(r.getString("a_id")))) {
                JSONObject c = (JSONObject) r.clone();
                c.put("if_buy", bought(uid, "zhibo", r.getString("a_id")) ? "1" : "0");
                c.put("if_shoucang", "0");
                list.add(c);
            }
            return pageOrNone(list, req);
        });
        route("/API/Zhibo/bijilist", req -> {
            List<JSONObject> list = rows("live_notes", r -> "zhibo".equals(r.getString("kind")) && req.get("a_id").equals(r.getString("a_id")));
            return pageOrNone(list, req);
        });
        route("/API/Zhibo/pinglunlist", req -> pageOrNone(comments("zhibo", req.get("a_id")), req));
        route("/API/Zhibo/pinglunadd", req -> addComment(req, "zhibo", req.get("a_id"), "0") == null ? fail("请重新登录") : ok(new JSONObject()));
    }

    private static void section(JSONObject data, String key, List<JSONObject> list) {
        if (!list.isEmpty()) data.put(key, list);
    }

    /** A live lesson as the screens read it, with the user's purchase, collect and reservation. */
    private static JSONObject zhibo(JSONObject row, String uid) {
        JSONObject z = new JSONObject(true);
        String aId = row.getString("a_id");
        String title = row.getString("a_title");
        z.put("a_pic", "");
        z.put("big_pic", "");
        z.put("teacher_head", "");
        z.put("teacher_miaoshu", row.getString("teacher_name") + "，" + row.getString("teacher_zhiwei") + "，从事英语教学多年");
        z.put("a_content", title + "：本课讲解课堂实用方法");
        z.put("shoucang_num", "0");
        z.put("kc_fujian", "");
        z.put("mulu_fujian", "");
        z.put("zb_dress", "");
        z.put("peixun_weburl", "");
        z.put("zb_statems", "");
        z.put("is_shareweixin", "0");
        z.put("only_buy", "0");
        z.put("trial", "0");
        z.put("playback", "0");
        z.put("kc_total", "0");
        z.put("c_name", "在线直播");
        z.put("shareweb", "https://app.example/share/zhibo/" + aId);
        z.put("zhibo_bijiweburl", "");
        z.put("ppt_content", title + "课件");
        z.putAll(row);
        z.put("if_buy", bought(uid, "zhibo", aId) ? "1" : "0");
        z.put("if_shoucang", collected(uid, aId, "3") ? "1" : "0");
        z.put("if_yuyue", yuyue(uid, aId) ? "1" : "0");
        z.put("unlock", "0");
        return z;
    }

    private static List<JSONObject> zhibos(String uid, Predicate<JSONObject> which) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows("live_zhibo", which)) list.add(zhibo(r, uid));
        return list;
    }

    private static boolean yuyue(String uid, String aId) {
        return !rows("live_yuyue", r -> r.getString("user_id").equals(uid) && r.getString("a_id").equals(aId)).isEmpty();
    }

    // ---- comments: one table for every kind (zhibo, ...), newest first ----

    private static List<JSONObject> comments(String kind, String aId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject r : rows("live_comments", r -> kind.equals(r.getString("kind")) && aId.equals(r.getString("a_id")))) {
            JSONObject c = (JSONObject) r.clone();
            JSONObject u = STATE.find("users", "user_id", r.getString("user_id"));
            c.put("user_name", u == null ? "" : u.getString("user_nicheng"));
            c.put("user_head", "");
            c.put("is_svip", u == null ? "0" : u.getString("is_svip"));
            list.add(0, c);
        }
        return list;
    }

    /** Adds the signed-in user's comment; null when nobody is signed in. */
    private static JSONObject addComment(StandInServer.Req req, String kind, String aId, String star) {
        String uid = uid(req);
        if (uid == null) return null;
        JSONObject c = new JSONObject(true);
        c.put("pinglun_id", STATE.newId());
        c.put("kind", kind);
        c.put("a_id", aId);
        c.put("kc_id", req.get("kc_id"));
        c.put("user_id", uid);
        c.put("content", req.get("content"));
        c.put("star", star);
        c.put("createtime", "2024-07-01 10:00");
        return STATE.insert("live_comments", c);
    }

    // ---- purchases and collects ----

    private static boolean bought(String uid, String kind, String aId) {
        return uid != null && !rows("live_buys", r -> uid.equals(r.getString("user_id")) && kind.equals(r.getString("kind")) && aId.equals(r.getString("a_id"))).isEmpty();
    }

    private static boolean collected(String uid, String aId, String leixing) {
        return uid != null && !rows("collects", r -> uid.equals(r.getString("user_id")) && aId.equals(r.getString("a_id")) && leixing.equals(r.getString("leixing"))).isEmpty();
    }

    /** For tests: records that a user bought an item (kind "zhibo", ...), as a finished payment would. */
    public static void buy(String userId, String kind, String aId) {
        synchronized (STATE) {
            JSONObject b = new JSONObject();
            b.put("user_id", userId);
            b.put("kind", kind);
            b.put("a_id", aId);
            STATE.insert("live_buys", b);
        }
    }

    // ---- helpers ----

    private static String uid(StandInServer.Req req) {
        JSONObject u = STATE.user(req.get("token"));
        return u == null ? null : u.getString("user_id");
    }

    private static List<JSONObject> rows(String table, Predicate<JSONObject> which) {
        List<JSONObject> list = new ArrayList<>();
        for (Object o : STATE.table(table)) {
            if (which.test((JSONObject) o)) list.add((JSONObject) o);
        }
        return list;
    }

    private static List<JSONObject> first(List<JSONObject> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    private static List<JSONObject> page(List<JSONObject> list, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** A page by the request's page and page_size; code 1 "暂无数据" past the end, as the lists read it. */
    private static Object pageOrNone(List<JSONObject> list, StandInServer.Req req) {
        List<JSONObject> p = page(list, req.getInt("page", 1), req.getInt("page_size", 10));
        return p.isEmpty() ? fail("暂无数据") : ok(p);
    }
}
