// Part of the stand-in server: the routes of the main screen, Home tab and Shop tab (home feed and
// banner, search, module lists, check-in masters, comments, episodes, posters).
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.Comparator;
import java.util.function.Predicate;

import static stubserver.StandInServer.STATE;
import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.route;

final class HomeRoutes {
    /** Rows a page for every paged list of this area. */
    static final int PAGE = 4;
    /** Home sections by the leixing that the "all" lists send. */
    private static final String[] SECTIONS = {"", "new_list", "workshop_list", "penetrate_list", "flag_list"};

    private HomeRoutes() {
    }

    static void register() {
        route("/API/Ad/get_adlist", req -> ok(where("home_ads", r -> r.getString("type_id").equals(req.get("type_id")))));
        route("/API/Index/plus_index", req -> {
            JSONObject user = STATE.user(req.get("token"));
            if (user == null) return code(1000, "请重新登录");
            JSONObject data = new JSONObject();
            data.put("is_sign", signedToday(user) ? 1 : 0);
            JSONObject card = new JSONObject();
            boolean svip = "1".equals(user.getString("is_svip"));
            card.put("desc", svip ? "您可赠送好友7天SVIP体验卡" : "邀请好友注册，双方各得SVIP体验");
            card.put("card", svip ? "立即赠送" : "立即邀请");
            data.put("clubcard", card);
            // The home feed's rows are the rows of each kind's own table that are marked home "1"; its headline
            // section is built for one row, the newest. Every daily talk is sent, as the music bar finds the
            // talk that 师道 全部 started among them.
            String uid = user.getString("user_id");
            JSONArray videos = new JSONArray();
            where("live_headles", HomeRoutes::onHome).stream().map(o -> (JSONObject) o).max(Comparator.comparing(r -> r.getString("createtime")))
                    .ifPresent(v -> videos.add(LiveRoutes.headline(v, uid)));
            data.put("toutiao", videos);
            data.put("index_zhibo", LiveRoutes.zhibos(uid, HomeRoutes::onHome));
            for (int i = 1; i < SECTIONS.length; i++) {
                String section = SECTIONS[i];
                data.put(section, courses(uid, r -> section.equals(r.getString("section"))));
            }
            data.put("sy_peixun", where("catalog_trainings", HomeRoutes::onHome));
            data.put("index_shidao", CatalogRoutes.teachdays(user, StandInServer.rows("catalog_teachday", r -> true)));
            data.put("android_check", STATE.table("home_versions").stream().map(o -> (JSONObject) o).max(Comparator.comparingInt(r -> r.getIntValue("version_no"))).get());
            JSONObject popup = STATE.find("home_popup", "id", "1");
            data.put("is_pop", popup.getString("is_pop"));
            data.put("popup", popup);
            return ok(data);
        });
        route("/API/Index/open_notification", req -> {
            JSONObject user = STATE.user(req.get("token"));
            if (user == null) return fail("请重新登录");
            user.put("notification", "1");
            return ok(new JSONObject());
        });
        route("/API/Index/index_search", req -> {
            String section = SECTIONS[Math.max(0, Math.min(SECTIONS.length - 1, req.getInt("leixing", 0)))];
            String title = req.get("a_title");
            String type = req.get("type"); // the item's type_lx, 0 for all
            return ok(page(courses(LiveRoutes.uid(req), r -> !"master".equals(r.getString("kind")) && (section.isEmpty() || section.equals(r.getString("section")))
                    && (type.isEmpty() || "0".equals(type) || type.equals(r.getString("type_lx")))
                    && r.getString("a_title").contains(title)), req.getInt("page", 1)));
        });
        // type 1 articles, 2 documents, 3 lessons (the item's type_lx)
        route("/API/TeachTrain/option_list", req -> ok(page(courses(LiveRoutes.uid(req), r -> r.getString("cids").equals(req.get("cid"))
                && r.getString("type_lx").equals(req.get("type")) && r.getString("a_title").contains(req.get("a_title"))),
                req.getInt("page", 1))));
        route("/API/TeachTrain/sub_teach_list", req -> teachList(req, ""));
        route("/API/Teacher/courseList", req -> teachList(req, req.get("courseCategoryId")));
        route("/API/Teacher/courseTypeData", req -> ok(where("home_categories", r -> r.getString("cid").equals(req.get("cid")))));
        route("/API/Master/index", req -> {
            JSONArray list = new JSONArray();
            // The talks are the master courses (cid 67), which the course page (Master/course_intro) reads too.
            for (Object o : courses(LiveRoutes.uid(req), r -> "master".equals(r.getString("kind")))) {
                JSONObject m = (JSONObject) o;
                m.put("url", "https://teacher.learning.example/Mobile/Master/detail?id=" + m.getString("a_id"));
                m.put("share_url", "https://teacher.learning.example/Mobile/Master/share?id=" + m.getString("a_id"));
                list.add(m);
            }
            JSONObject reply = code("0000", "ok");
            reply.put("data", page(list, req.getInt("page", 1)));
            return reply;
        });
        route("/API/Index/add_message", req -> {
            JSONObject user = STATE.user(req.get("token"));
            if (user == null) return code("1000", "请重新登录");
            if (req.get("content").trim().isEmpty()) return code("1001", "评论内容不能为空");
            JSONObject row = new JSONObject();
            row.put("id", STATE.newId());
            row.put("user_id", user.getString("user_id"));
            row.put("leixing", req.get("leixing"));
            row.put("a_id", req.get("a_id"));
            row.put("content", req.get("content"));
            STATE.insert("home_comments", row);
            return code("0000", "评论成功，审核后显示");
        });
        route("/API/Poster/studying", HomeRoutes::poster);
        route("/API/Poster/studied", HomeRoutes::poster);
    }

    /** The course rows that match, with the fields every list reads and whether the user bought each. */
    static JSONArray courses(String uid, Predicate<JSONObject> match) {
        JSONArray list = new JSONArray();
        for (Object o : STATE.table("home_courses")) {
            JSONObject r = (JSONObject) o;
            if (!match.test(r)) continue;
            JSONObject c = (JSONObject) r.clone();
            for (String k : new String[]{"a_pic", "big_pic", "fj_drss", "tag", "a_note", "teacher_id", "createtime"}) c.putIfAbsent(k, "");
            for (String k : new String[]{"only_buy", "is_shareweixin", "file_type", "kc_total", "shoucang_num"}) c.putIfAbsent(k, "0");
            c.put("if_buy", LiveRoutes.bought(uid, r.getString("kind"), r) ? "1" : "0");
            c.put("unlock", LiveRoutes.unlocked(uid, r.getString("leixing"), r.getString("a_id")) ? "1" : "0");
            c.putIfAbsent("weburl", "https://teacher.learning.example/Mobile/Ketang/article?id=" + c.getString("a_id"));
            c.put("share_weburl", "https://teacher.learning.example/Mobile/Share/article?id=" + c.getString("a_id"));
            list.add(c);
        }
        return list;
    }

    private static Object teachList(StandInServer.Req req, String category) {
        JSONArray all = courses(LiveRoutes.uid(req), r -> r.getString("cids").equals(req.get("cid"))
                && (category.isEmpty() || category.equals(r.getString("category"))));
        JSONArray page = page(all, req.getInt("page", 1));
        if (page.isEmpty()) return fail("暂无数据");
        JSONObject data = new JSONObject();
        data.put("total_count", all.size());
        data.put("teach_list", page);
        return ok(data);
    }

    private static Object poster(StandInServer.Req req) {
        if (STATE.user(req.get("token")) == null) return code("1000", "请重新登录");
        if (STATE.findAny("a_id", req.get("a_id"), "a_title") == null) return code("1001", "课程不存在");
        JSONObject data = new JSONObject();
        data.put("url", StandInServer.FILE_HOST + "/Uploads/pic/poster-" + req.get("type") + "-" + req.get("a_id") + ".png");
        JSONObject reply = code("0000", "ok");
        reply.put("data", data);
        return reply;
    }

    private static JSONArray where(String table, Predicate<JSONObject> match) {
        JSONArray list = new JSONArray();
        for (Object o : STATE.table(table)) {
            if (match.test((JSONObject) o)) list.add(o);
        }
        return list;
    }

    private static JSONArray page(JSONArray list, int page) {
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * PAGE; i >= 0 && i < list.size() && i < page * PAGE; i++) out.add(list.get(i));
        return out;
    }

    private static boolean onHome(JSONObject row) {
        return "1".equals(row.getString("home"));
    }

    private static boolean signedToday(JSONObject user) {
        for (Object o : STATE.table("home_signs")) {
            JSONObject s = (JSONObject) o;
            if (s.getString("user_id").equals(user.getString("user_id")) && LocalDate.now().toString().equals(s.getString("date"))) return true;
        }
        return false;
    }

    private static JSONObject code(Object code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        return o;
    }
}
