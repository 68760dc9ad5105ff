// Part of the stand-in server: the routes of live lessons, videos and courses.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StandInServer.STATE;
import static stubserver.StandInServer.rows;
import static stubserver.StandInServer.page;
import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.route;

final class LiveRoutes {
    private LiveRoutes() {
    }

    static void register() {
        zhibo();
        common();
        courses("TeachTrain", "teachtrain");
        courses("Master", "master");
        headlines();
        college();
        homeVideos();
    }

    // ---- collect, ads, the end-of-course poster and study time, which these screens share ----

    private static void common() {
        route("/API/Index/shoucang", req -> {
            String uid = uid(req);
            if (uid == null) return fail("请重新登录");
            if (collected(uid, req.get("a_id"), req.get("leixing"), req.get("kc_id"))) return fail("已收藏");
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
                    && ((JSONObject) o).getString("a_id").equals(req.get("a_id")) && ((JSONObject) o).getString("leixing").equals(req.get("leixing"))
                    && ((JSONObject) o).getString("kc_id").equals(req.get("kc_id")));
            return removed ? ok(new JSONObject()) : fail("未收藏");
        });
        route("/API/Poster/copywriter", req -> {
            JSONObject u = STATE.user(req.get("token"));
            if (u == null) return fail("请重新登录");
            JSONObject data = new JSONObject(true);
            data.put("content", "恭喜" + u.getString("user_nicheng") + "完成本课学习");
            // The days on which Poster/studytime recorded study time for the user.
            data.put("times", String.valueOf(rows("poster_studytimes", r -> u.getString("user_id").equals(r.getString("user_id"))).stream()
                    .map(r -> r.getString("day")).distinct().count()));
            data.put("study_time", String.valueOf(u.getIntValue("study_seconds") / 3600));
            return code("0000", "ok", data);
        });
        route("/API/Poster/studytime", req -> {
            JSONObject u = STATE.user(req.get("token"));
            if (u == null) return fail("请重新登录");
            u.put("study_seconds", u.getIntValue("study_seconds") + req.getInt("times", 0));
            if (req.getInt("times", 0) > 0) STATE.add("poster_studytimes", "user_id", u.getString("user_id"), "day", LocalDate.now().toString());
            return ok(new JSONObject());
        });
        route("/API/Ad/get_adinfo", req -> {
            JSONObject data = new JSONObject(true);
            data.put("ad_id", req.get("ad_id"));
            data.put("pic", "");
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
            String kw = req.get("kwd");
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
                c.put("if_buy", bought(uid, "zhibo", STATE.find("live_zhibo", "a_id", r.getString("a_id"))) ? "1" : "0");
                c.put("if_shoucang", collected(uid, r.getString("a_id"), "3") ? "1" : "0");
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

    // ---- courses (TeachTrain, and Master for cid 67): intro, chapters, exercises, answers, comments ----

    private static void courses(String controller, String kind) {
        String base = "/API/" + controller + "/";
        route(base + "course_intro", req -> {
            JSONObject c = course(kind, req.get("a_id"));
            if (c == null) return code("1001", "课程不存在", null);
            String uid = uid(req);
            JSONObject info = (JSONObject) c.clone();
            info.put("if_buy", bought(uid, kind, c) ? 1 : 0);
            info.put("unlock", unlocked(uid, c.getString("leixing"), c.getString("a_id")) ? "1" : "0");
            info.put("share_weburl", "https://app.example/share/course/" + c.getString("a_id"));
            List<JSONObject> comments = comments(kind, c.getString("a_id"));
            int stars = 0;
            for (JSONObject m : comments) stars += m.getIntValue("star");
            JSONObject count = new JSONObject(true);
            count.put("pinglun_count", String.valueOf(comments.size()));
            count.put("avg_star", comments.isEmpty() ? null : String.valueOf(stars / comments.size()));
            JSONObject data = new JSONObject(true);
            data.put("info", info);
            data.put("pinglun_count", count);
            data.put("pinglun_list", first(comments, 3));
            return code("0000", "ok", data);
        });
        route(base + "course_list", req -> {
            JSONObject c = course(kind, req.get("a_id"));
            if (c == null) return code("1001", "课程不存在", null);
            String uid = uid(req);
            int buy = bought(uid, kind, c) ? 1 : 0;
            JSONArray list = new JSONArray();
            for (JSONObject k : rows("live_course_kc", r -> c.getString("a_id").equals(r.getString("a_id")))) {
                JSONObject item = (JSONObject) k.clone();
                item.put("kc_pic", "");
                item.put("big_pic", "");
                item.put("kc_audio", "");
                item.put("if_shoucang", collected(uid, c.getString("a_id"), "55") ? 1 : 0);
                item.put("if_buy", buy);
                list.add(item);
            }
            JSONArray images = new JSONArray();
            for (JSONObject k : rows("live_ppt", r -> ("course" + c.getString("a_id")).equals(r.getString("a_id")))) {
                JSONObject img = new JSONObject(true);
                img.put("a_id", c.getString("a_id"));
                img.put("image_url", k.getString("image_url"));
                images.add(img);
            }
            JSONObject data = new JSONObject(true);
            data.put("ppt_content", c.getString("a_title") + "课件");
            data.put("has_docs", rows("catalog_kcdocs", r -> c.getString("a_id").equals(r.getString("a_id"))).isEmpty() ? "0" : "1");
            data.put("total_shichang", list.size() * 15 + "分钟");
            data.put("kecheng_list", list);
            data.put("images_list", images);
            return code("0000", "ok", data);
        });
        route(base + "exercises", req -> {
            String uid = uid(req);
            String aId = req.get("a_id");
            List<JSONObject> questions = rows("live_exercises", r -> kind.equals(r.getString("kind")) && aId.equals(r.getString("a_id")));
            JSONArray question = new JSONArray();
            JSONArray answer = new JSONArray();
            boolean answered = !questions.isEmpty();
            for (JSONObject q : questions) {
                JSONObject qq = new JSONObject();
                qq.put("content", q.getString("content"));
                question.add(qq);
                JSONObject a = new JSONObject(true);
                a.put("id", q.getString("e_id"));
                a.put("content", q.getString("content"));
                JSONArray arr = new JSONArray();
                for (JSONObject ans : answers(q.getString("e_id"), uid)) {
                    if ("1".equals(ans.getString("handpick"))) arr.add(camel(ans));
                }
                a.put("answerArr", arr);
                answer.add(a);
                if (rows("live_answers", r -> q.getString("e_id").equals(r.getString("e_id")) && r.getString("user_id").equals(uid)).isEmpty()) answered = false;
            }
            JSONObject data = new JSONObject(true);
            data.put("isAnswer", answered ? 1 : 0);
            data.put("question", question);
            data.put("answer", answer);
            return code("0000", "ok", data);
        });
        route(base + "answer_list", req -> {
            String uid = uid(req);
            JSONArray list = new JSONArray();
            for (JSONObject q : rows("live_exercises", r -> kind.equals(r.getString("kind")) && req.get("a_id").equals(r.getString("a_id")))) {
                JSONObject item = new JSONObject(true);
                item.put("id", q.getString("e_id"));
                item.put("content", q.getString("content"));
                List<JSONObject> mine = rows("live_answers", r -> q.getString("e_id").equals(r.getString("e_id")) && r.getString("user_id").equals(uid));
                item.put("user_answer", mine.isEmpty() ? "" : mine.get(0).getString("content"));
                list.add(item);
            }
            return code("0000", "ok", list);
        });
        route(base + "submit_answer_all", req -> {
            String uid = uid(req);
            if (uid == null) return code("1000", "请重新登录", null);
            JSONArray given = JSONArray.parseArray(req.get("content"));
            for (Object o : given) {
                if (((JSONObject) o).getString("content") == null || ((JSONObject) o).getString("content").trim().isEmpty()) return code("1002", "请完成所有题目", null);
            }
            for (Object o : given) {
                JSONObject g = (JSONObject) o;
                STATE.table("live_answers").removeIf(r -> ((JSONObject) r).getString("e_id").equals(g.getString("e_id")) && ((JSONObject) r).getString("user_id").equals(uid));
                JSONObject a = new JSONObject(true);
                a.put("id", STATE.newId());
                a.put("e_id", g.getString("e_id"));
                a.put("user_id", uid);
                a.put("content", g.getString("content"));
                a.put("create_time", "2024-07-01 10:00");
                a.put("handpick", "0");
                STATE.insert("live_answers", a);
            }
            return code("0000", "提交成功", null);
        });
        route(base + "all_handpick", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject a : answers(req.get("e_id"), uid(req))) list.add(a);
            return code("0000", "ok", list);
        });
        route(base + "answer_praise", req -> {
            String uid = uid(req);
            if (uid == null) return code("1000", "请重新登录", null);
            String id = req.get("answer_id");
            if (STATE.table("live_praise").removeIf(r -> ((JSONObject) r).getString("answer_id").equals(id) && ((JSONObject) r).getString("user_id").equals(uid))) {
                return code("0000", "已取消", null);
            }
            JSONObject z = new JSONObject();
            z.put("answer_id", id);
            z.put("user_id", uid);
            STATE.insert("live_praise", z);
            return code("0000", "点赞成功", null);
        });
        route(base + "all_comment", req -> {
            JSONObject a = STATE.find("live_answers", "id", req.get("answer_id"));
            if (a == null) return code("1001", "回答不存在", null);
            JSONObject info = new JSONObject(true);
            info.put("user_name", name(a.getString("user_id")));
            info.put("user_head", "");
            info.put("content", a.getString("content"));
            info.put("create_time", a.getString("create_time"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : rows("live_ans_comments", r -> a.getString("id").equals(r.getString("answer_id")))) {
                JSONObject m = new JSONObject(true);
                m.put("user_name", "1".equals(c.getString("hide_name")) ? "匿名用户" : name(c.getString("user_id")));
                m.put("user_head", "");
                m.put("content", c.getString("content"));
                m.put("create_time", c.getString("create_time"));
                m.put("is_svip", 0);
                list.add(m);
            }
            JSONObject data = new JSONObject(true);
            data.put("info", info);
            data.put("comment_list", page(list, req.getInt("page", 1), 10));
            return code("0000", "ok", data);
        });
        route(base + "answer_comment", req -> {
            String uid = uid(req);
            if (uid == null) return code("1000", "请重新登录", null);
            if (STATE.find("live_answers", "id", req.get("answer_id")) == null) return code("1001", "回答不存在", null);
            if (req.get("content").trim().isEmpty()) return code("1002", "请输入评论内容", null);
            JSONObject c = new JSONObject(true);
            c.put("answer_id", req.get("answer_id"));
            c.put("user_id", uid);
            c.put("content", req.get("content"));
            c.put("hide_name", req.get("hide_name"));
            c.put("create_time", "2024-07-01 10:00");
            STATE.insert("live_ans_comments", c);
            return code("0000", "评论成功", null);
        });
        route(base + "add_message", req -> {
            if (course(kind, req.get("a_id")) == null) return code("1001", "课程不存在", null);
            if (req.get("content").trim().isEmpty()) return code("1002", "请输入内容", null);
            int star = req.getInt("star", 0);
            if (star < 1 || star > 5) return code("1002", "请评分", null);
            return addComment(req, kind, req.get("a_id"), String.valueOf(star)) == null ? code("1000", "请重新登录", null) : code("0000", "评论成功", null);
        });
        route(base + "pinglunlist", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : page(comments(kind, req.get("a_id")), req.getInt("page", 1), 10)) {
                JSONObject m = new JSONObject(true);
                m.put("user_name", c.getString("user_name"));
                m.put("user_head", "");
                m.put("content", c.getString("content"));
                m.put("createtime", c.getString("createtime"));
                m.put("star", c.getString("star"));
                m.put("is_reply", 0);
                m.put("is_svip", c.getIntValue("is_svip"));
                list.add(m);
            }
            return code("0000", "ok", list);
        });
    }

    static JSONObject course(String kind, String aId) {
        JSONObject c = STATE.find("home_courses", "a_id", aId);
        return c != null && kind.equals(c.getString("kind")) ? c : null;
    }

    /** The answers to one exercise, with their praise and comment counts for the user. */
    private static List<JSONObject> answers(String eId, String uid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject a : rows("live_answers", r -> eId.equals(r.getString("e_id")))) {
            JSONObject m = new JSONObject(true);
            String id = a.getString("id");
            m.put("id", id);
            m.put("user_name", name(a.getString("user_id")));
            m.put("user_head", "");
            m.put("content", a.getString("content"));
            m.put("create_time", a.getString("create_time"));
            m.put("comment_num", String.valueOf(rows("live_ans_comments", r -> id.equals(r.getString("answer_id"))).size()));
            m.put("zan_num", String.valueOf(rows("live_praise", r -> id.equals(r.getString("answer_id"))).size()));
            m.put("if_zan", rows("live_praise", r -> id.equals(r.getString("answer_id")) && r.getString("user_id").equals(uid)).isEmpty() ? 0 : 1);
            m.put("is_svip", 0);
            m.put("handpick", a.getString("handpick"));
            list.add(m);
        }
        return list;
    }

    /** An answer under the exercise list's own key names. */
    private static JSONObject camel(JSONObject a) {
        JSONObject m = new JSONObject(true);
        m.put("id", a.getString("id"));
        m.put("userName", a.getString("user_name"));
        m.put("userHead", "");
        m.put("content", a.getString("content"));
        m.put("create_time", a.getString("create_time"));
        m.put("commentNum", a.getString("comment_num"));
        m.put("zanNum", a.getString("zan_num"));
        m.put("if_zan", a.getIntValue("if_zan"));
        m.put("isSvip", 0);
        return m;
    }

    private static String name(String uid) {
        JSONObject u = STATE.find("users", "user_id", uid);
        return u == null ? "" : u.getString("user_nicheng");
    }

    /** The shape of the replies that compare code with "0000". */
    private static JSONObject code(String code, String msg, Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", code);
        o.put("msg", msg);
        if (data != null) o.put("data", data);
        return o;
    }

    // ---- headline videos (the Headles controller) and their related videos ----

    private static void headlines() {
        route("/API/Headles/index_list", req -> {
            String uid = uid(req);
            JSONArray list = new JSONArray();
            for (JSONObject v : rows("live_headles", r -> true)) list.add(headline(v, uid));
            return ok(list);
        });
        route("/API/Headles/index_detail", req -> {
            JSONObject v = STATE.find("live_headles", "video_id", req.get("video_id"));
            if (v == null) return fail("视频不存在");
            JSONArray list = new JSONArray();
            list.add(headline(v, uid(req)));
            return ok(list);
        });
        route("/API/Video/teachtrain", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject v : rows("live_headles", r -> !r.getString("video_id").equals(req.get("videoId")))) {
                JSONObject m = new JSONObject(true);
                m.put("video_id", v.getString("video_id"));
                m.put("a_title", v.getString("video_title"));
                m.put("a_pic", "");
                m.put("read_num", v.getString("video_read_num"));
                m.put("kc_total", "1");
                m.put("buy_price", "0.00");
                m.put("teacher_name", v.getString("teacher_name"));
                m.put("teacher_title", "英语教师");
                m.put("video_note", v.getString("video_note"));
                list.add(m);
            }
            return ok(list);
        });
        route("/API/Headles/pinglunshow", req -> {
            JSONArray list = new JSONArray();
            for (JSONObject c : comments("headles", req.get("video_id"))) {
                JSONObject m = new JSONObject(true);
                m.put("user_name", c.getString("user_name"));
                m.put("user_head", "");
                m.put("content", c.getString("content"));
                m.put("createtime", c.getString("createtime"));
                list.add(m);
            }
            return ok(list);
        });
        route("/API/Headles/pinglunadd", req -> {
            if (STATE.find("live_headles", "video_id", req.get("video_id")) == null) return fail("视频不存在");
            if (req.get("content").trim().isEmpty()) return fail("请输入评论内容");
            return addComment(req, "headles", req.get("video_id"), "0") == null ? fail("请重新登录") : ok(new JSONObject());
        });
        // Headles/collect (the video menu's collect and cancel) is MyselfRoutes', on its "myself_collect_videos" table.
    }

    static JSONObject headline(JSONObject v, String uid) {
        JSONObject m = (JSONObject) v.clone();
        m.put("video_img", "");
        m.put("isCollect", uid != null && !rows("myself_collect_videos", r -> uid.equals(r.getString("user_id"))
                && v.getString("video_id").equals(r.getString("video_id")) && "1".equals(r.getString("isCollect"))).isEmpty() ? "1" : "0");
        m.put("shareUrl", "https://app.example/share/video/" + v.getString("video_id"));
        return m;
    }

    // ---- the teachers' college (the Xueyuan controller): teachers, their courses, notes, comments ----

    private static void college() {
        route("/API/Xueyuan/xueyuanlist", req -> {
            String uid = uid(req);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject t : rows("live_teachers", r -> true)) list.add(teacher(t, uid));
            return pageOrNone(list, req);
        });
        route("/API/Xueyuan/xueyuanjj", req -> {
            JSONObject t = STATE.find("live_teachers", "a_id", req.get("a_id"));
            return t == null ? fail("老师不存在") : ok(teacher(t, uid(req)));
        });
        route("/API/Xueyuan/kechenglist", req -> {
            String uid = uid(req);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject k : rows("live_teacher_kc", r -> req.get("a_id").equals(r.getString("a_id")))) {
                JSONObject m = (JSONObject) k.clone();
                m.put("xueyuan_id", k.getString("a_id"));
                m.put("kc_pic", "");
                m.put("big_pic", "");
                m.put("if_shoucang", collected(uid, k.getString("a_id"), "26", k.getString("kc_id")) ? "1" : "0");
                m.put("if_buy", bought(uid, "xueyuan", STATE.find("live_teachers", "a_id", k.getString("a_id"))) ? "1" : "0");
                list.add(m);
            }
            return pageOrNone(list, req);
        });
        route("/API/Xueyuan/kechengjj", req -> {
            JSONObject k = STATE.find("live_teacher_kc", "kc_id", req.get("kc_id"));
            if (k == null) return fail("课程不存在");
            JSONObject t = STATE.find("live_teachers", "a_id", k.getString("a_id"));
            JSONObject m = (JSONObject) k.clone();
            m.put("kc_pic", "");
            m.put("teacher_head", "");
            m.put("teacher_name", t.getString("teacher_name"));
            m.put("teacher_miaoshu", t.getString("teacher_miaoshu"));
            m.put("buy_price", t.getString("buy_price"));
            m.put("if_buy", bought(uid(req), "xueyuan", t) ? "1" : "0");
            m.put("shareweb", "https://app.example/share/kecheng/" + k.getString("kc_id"));
            return ok(m);
        });
        route("/API/Xueyuan/bijilist", req -> pageOrNone(rows("live_notes", r -> "xueyuan".equals(r.getString("kind")) && req.get("a_id").equals(r.getString("a_id"))), req));
        route("/API/Xueyuan/pinglunlist", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject c : comments("xueyuan", req.get("a_id"))) {
                if (req.get("kc_id").isEmpty() || req.get("kc_id").equals(c.getString("kc_id"))) list.add(c);
            }
            return pageOrNone(list, req);
        });
        route("/API/Xueyuan/pinglunadd", req -> {
            if (req.get("content").trim().isEmpty()) return fail("请填写内容");
            return addComment(req, "xueyuan", req.get("a_id"), "0") == null ? fail("请重新登录") : ok(new JSONObject());
        });
    }

    private static JSONObject teacher(JSONObject t, String uid) {
        JSONObject m = (JSONObject) t.clone();
        m.put("a_pic", "");
        m.put("big_pic", "");
        m.put("teacher_head", "");
        m.put("if_buy", bought(uid, "xueyuan", t) ? "1" : "0");
        m.put("if_shoucang", collected(uid, t.getString("a_id"), "6") ? "1" : "0");
        m.put("unlock", unlocked(uid, "6", t.getString("a_id")) ? "1" : "0");
        m.put("shareweb", "https://app.example/share/xueyuan/" + t.getString("a_id"));
        return m;
    }

    // ---- the home video page: the videos (type_lx 3) among the catalogue's textbooks (Jiaocai), classes
    // (Ketang), reading (Yuedu), festivals (Huodong) and projects (Xiangmu), with their comments (Textbook/add_message) ----

    private static void homeVideos() {
        String[][] kinds = {{"Jiaocai/jiaocaisp", "jiaocai"}, {"Ketang/ketangsp", "ketang"}, {"Yuedu/yuedusp", "yuedu"}, {"Huodong/huodongsp", "huodong"}, {"Xiangmu/xiangmusp", "xiangmu"}};
        for (String[] k : kinds) {
            Predicate<JSONObject> video = r -> k[1].equals(r.getString("kind")) && "3".equals(r.getString("type_lx"));
            route("/API/" + k[0], req -> {
                JSONObject v = STATE.find("catalog_items", "a_id", req.get("a_id"));
                if (v == null || !video.test(v)) return fail("视频不存在");
                JSONObject data = CatalogRoutes.view(v, req);
                JSONArray like = new JSONArray();
                for (JSONObject o : rows("catalog_items", r -> video.test(r) && !r.getString("a_id").equals(v.getString("a_id")))) like.add(CatalogRoutes.view(o, req));
                data.put("like_list", like);
                data.put("pinglun_list", comments("homevideo", v.getString("a_id")));
                return ok(data);
            });
        }
        route("/API/Textbook/add_message", req -> {
            if (STATE.find("catalog_items", "a_id", req.get("a_id")) == null) return fail("视频不存在");
            if (req.get("content").trim().isEmpty()) return fail("请填写内容");
            return addComment(req, "homevideo", req.get("a_id"), "0") == null ? fail("请重新登录") : ok(new JSONObject());
        });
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
        z.put("zb_statems", new String[]{"", "即将开始", "回放", "直播中"}[Integer.parseInt(row.getString("zb_state"))]);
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
        z.put("if_buy", bought(uid, "zhibo", row) ? "1" : "0");
        z.put("if_shoucang", collected(uid, aId, "3") ? "1" : "0");
        z.put("if_yuyue", yuyue(uid, aId) ? "1" : "0");
        z.put("unlock", unlocked(uid, "3", aId) ? "1" : "0");
        return z;
    }

    static List<JSONObject> zhibos(String uid, Predicate<JSONObject> which) {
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

    static boolean bought(String uid, String kind, String aId) {
        return uid != null && !rows("live_buys", r -> uid.equals(r.getString("user_id")) && kind.equals(r.getString("kind")) && aId.equals(r.getString("a_id"))).isEmpty();
    }

    /** Whether the user owns the item: it is priced 0, or the user bought it. */
    static boolean bought(String uid, String kind, JSONObject item) {
        return item.getDoubleValue("buy_price") == 0 || bought(uid, kind, item.getString("a_id"));
    }

    /** Whether the user unlocked the item by a share (User/share_weixin keeps it with the type that the buy dialog sends). */
    static boolean unlocked(String uid, String type, String aId) {
        return uid != null && !rows("pay_shares", r -> uid.equals(r.getString("user_id")) && type.equals(r.getString("type")) && aId.equals(r.getString("a_id"))).isEmpty();
    }

    private static boolean collected(String uid, String aId, String leixing) {
        return uid != null && !rows("collects", r -> uid.equals(r.getString("user_id")) && aId.equals(r.getString("a_id")) && leixing.equals(r.getString("leixing"))).isEmpty();
    }

    private static boolean collected(String uid, String aId, String leixing, String kcId) {
        return uid != null && !rows("collects", r -> uid.equals(r.getString("user_id")) && aId.equals(r.getString("a_id"))
                && leixing.equals(r.getString("leixing")) && kcId.equals(r.getString("kc_id"))).isEmpty();
    }

    // ---- helpers ----

    static String uid(StandInServer.Req req) {
        JSONObject u = STATE.user(req.get("token"));
        return u == null ? null : u.getString("user_id");
    }

    private static List<JSONObject> first(List<JSONObject> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    /** A page by the request's page and page_size; code 1 "暂无数据" past the end, as the lists read it. */
    private static Object pageOrNone(List<JSONObject> list, StandInServer.Req req) {
        List<JSONObject> p = page(list, req.getInt("page", 1), req.getInt("page_size", 10));
        return p.isEmpty() ? fail("暂无数据") : ok(p);
    }
}
