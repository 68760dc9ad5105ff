// Part of the stand-in server: the routes of the Community tab (the Bbs controller and its kin).
// Tables: community_members (profiles; users 3 and 4 exist only here), community_circles,
// community_circle_members, community_topics, community_posts (check 1 passed, 0 under review),
// community_comments, community_zans (type 1 post, 2 official, 3 comment), community_collects,
// community_follows, community_shares, community_reports, community_pictures (the posts' uploaded
// pictures). These replies carry code "0000".
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;

import static stubserver.StandInServer.STATE;
import static stubserver.StandInServer.rows;
import static stubserver.StandInServer.page;
import static stubserver.StandInServer.route;

public final class CommunityRoutes {
    private static final int POSTS_PAGE = 5;
    private static final int COMMENTS_PAGE = 5;

    private CommunityRoutes() {
    }

    static void register() {
        route("/API/Bbs/index", req -> {
            String me = me(req);
            JSONObject data = new JSONObject(true);
            JSONArray topics = new JSONArray();
            for (JSONObject t : rows("community_topics", t -> true)) {
                JSONObject o = pick(t, "tId", "t_id", "title", "title", "intro", "intro", "longImg", "longImg", "shortImg", "shortImg");
                topics.add(o);
            }
            data.put("topic", topics);
            JSONArray circles = new JSONArray();
            for (JSONObject c : rows("community_circles", c -> true)) {
                JSONObject o = pick(c, "cId", "c_id", "title", "title", "img", "img");
                o.put("fans", members(c.getString("c_id")).size());
                o.put("isKeep", members(c.getString("c_id")).contains(me) ? 1 : 0);
                circles.add(o);
            }
            data.put("circle", circles);
            return ok(data);
        });
        // type 1 recommended (every passed post), 2 one circle's (c_id), 3 one topic's (t_id); newest first.
        route("/API/Bbs/post", req -> {
            String type = req.get("type");
            List<JSONObject> list = rows("community_posts", p -> live(p) && p.getIntValue("check") == 1
                    && ("2".equals(type) ? p.getString("c_id").equals(req.get("c_id"))
                    : !"3".equals(type) || p.getString("t_id").equals(req.get("t_id"))));
            Collections.reverse(list);
            JSONArray out = new JSONArray();
            for (JSONObject p : page(list, req.getInt("page", 1), POSTS_PAGE)) out.add(post(p, me(req)));
            return ok(out);
        });
        route("/API/Bbs/detail", req -> {
            JSONObject p = STATE.find("community_posts", "p_id", req.get("p_id"));
            if (p == null || !live(p)) return fail("帖子不存在或已删除");
            JSONObject data = new JSONObject(true);
            data.put("post", post(p, me(req)));
            JSONArray comments = new JSONArray();
            List<JSONObject> all = rows("community_comments", c -> c.getString("p_id").equals(p.getString("p_id")));
            for (JSONObject c : page(all, req.getInt("page", 1), COMMENTS_PAGE)) {
                JSONObject o = person(c.getString("user_id"));
                o.put("commentid", c.getString("comment_id"));
                o.put("content", c.getString("content"));
                o.put("zanCount", String.valueOf(zans("3", c.getString("comment_id")).size()));
                o.put("isZan", zans("3", c.getString("comment_id")).contains(me(req)) ? 1 : 0);
                comments.add(o);
            }
            data.put("comment", comments);
            return ok(data);
        });
        route("/API/Bbs/comment", req -> {
            String me = me(req);
            if (me == null) return fail("请先登录");
            JSONObject p = STATE.find("community_posts", "p_id", req.get("p_id"));
            if (p == null || !live(p)) return fail("帖子不存在或已删除");
            if (req.get("content").trim().isEmpty()) return fail("评论内容不能为空");
            STATE.insert("community_comments", row("comment_id", STATE.newId(), "p_id", p.getString("p_id"), "user_id", me,
                    "content", req.get("content").trim(), "create_time", now()));
            return okMsg("评论成功");
        });
        route("/API/Bbs/zan", req -> {
            String me = me(req);
            if (me == null) return fail("请先登录");
            JSONArray zans = STATE.table("community_zans");
            for (Object o : zans) {
                JSONObject z = (JSONObject) o;
                if (z.getString("user_id").equals(me) && z.getString("type").equals(req.get("type")) && z.getString("zan_id").equals(req.get("zan_id"))) {
                    zans.remove(z);
                    return okMsg("已取消点赞");
                }
            }
            zans.add(row("user_id", me, "type", req.get("type"), "zan_id", req.get("zan_id")));
            return okMsg("点赞成功");
        });
        route("/API/Bbs/collect", req -> {
            String me = me(req);
            if (me == null) return fail("请先登录");
            for (JSONObject c : rows("community_collects", c -> c.getString("user_id").equals(me) && c.getString("p_id").equals(req.get("p_id")))) {
                STATE.table("community_collects").remove(c);
                return okMsg("已取消收藏");
            }
            STATE.insert("community_collects", row("user_id", me, "p_id", req.get("p_id")));
            return okMsg("收藏成功");
        });
        route("/API/Bbs/share", req -> {
            String me = me(req);
            if (me == null) return fail("请先登录");
            if (STATE.find("community_posts", "p_id", req.get("p_id")) == null) return fail("帖子不存在或已删除");
            STATE.insert("community_shares", row("user_id", me, "p_id", req.get("p_id"), "create_time", now()));
            return okMsg("分享成功");
        });
        route("/API/Bbs/post_del", req -> {
            JSONObject p = STATE.find("community_posts", "p_id", req.get("p_id"));
            if (p == null || !live(p)) return fail("帖子不存在或已删除");
            if (!p.getString("user_id").equals(me(req))) return fail("只能删除自己的帖子");
            p.put("deleted", 1);
            return okMsg("删除成功");
        });
        route("/API/Bbs/report", req -> {
            String me = me(req);
            if (me == null) return fail("请先登录");
            if (!rows("community_reports", r -> r.getString("user_id").equals(me) && r.getString("p_id").equals(req.get("p_id"))).isEmpty()) {
                return fail("您已举报过该帖子");
            }
            STATE.insert("community_reports", row("user_id", me, "p_id", req.get("p_id"), "reported_id", req.get("user_id"), "content", req.get("content")));
            return okMsg("举报成功，我们会尽快处理");
        });
        route("/API/Bbs/topic", req -> {
            List<JSONObject> all = rows("community_topics", t -> true);
            JSONArray out = new JSONArray();
            for (JSONObject t : page(all, req.getInt("page", 1), req.getInt("page_size", 10))) {
                JSONObject o = pick(t, "tId", "t_id", "title", "title", "intro", "intro", "shortImg", "shortImg");
                o.put("postCount", String.valueOf(topicPosts(t).size()));
                o.put("viewCount", t.getString("views"));
                out.add(o);
            }
            return ok(row("topic", out));
        });
        route("/API/Bbs/topic_detail", req -> {
            JSONObject t = STATE.find("community_topics", "t_id", req.get("t_id"));
            if (t == null) return fail("话题不存在");
            t.put("views", t.getIntValue("views") + 1);
            JSONObject o = pick(t, "title", "title", "intro", "intro", "img", "longImg", "url", "url");
            o.put("postCount", String.valueOf(topicPosts(t).size()));
            o.put("viewCount", t.getString("views"));
            JSONArray circles = new JSONArray();
            for (Object id : t.getJSONArray("c_ids")) {
                circles.add(pick(STATE.find("community_circles", "c_id", (String) id), "cId", "c_id", "img", "img", "title", "title"));
            }
            o.put("circle", circles);
            return ok(row("topic", o));
        });
        route("/API/Bbs/circle", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject c : rows("community_circles", c -> true)) {
                JSONObject o = pick(c, "cId", "c_id", "img", "img", "title", "title");
                o.put("isKeep", members(c.getString("c_id")).contains(me(req)) ? 1 : 0);
                out.add(o);
            }
            return ok(row("circle", out));
        });
        route("/API/Bbs/circle_detail", req -> {
            JSONObject c = STATE.find("community_circles", "c_id", req.get("c_id"));
            if (c == null) return fail("圈子不存在");
            c.put("views", c.getIntValue("views") + 1);
            JSONObject o = pick(c, "img", "img", "title", "title", "intro", "intro", "notice", "notice", "url", "url");
            o.put("postCount", String.valueOf(rows("community_posts", p -> live(p) && p.getIntValue("check") == 1 && p.getString("c_id").equals(c.getString("c_id"))).size()));
            o.put("viewCount", c.getString("views"));
            o.put("isKeep", members(c.getString("c_id")).contains(me(req)) ? 1 : 0);
            return ok(row("circle", o));
        });
        route("/API/Bbs/circle_add", req -> {
            String me = me(req);
            if (me == null) return fail("请先登录");
            if (STATE.find("community_circles", "c_id", req.get("c_id")) == null) return fail("圈子不存在");
            if (members(req.get("c_id")).contains(me)) return fail("已加入该圈子");
            STATE.insert("community_circle_members", row("user_id", me, "c_id", req.get("c_id")));
            return okMsg("加入成功");
        });
        route("/API/Bbs/circle_del", req -> {
            String me = me(req);
            List<JSONObject> mine = rows("community_circle_members", m -> m.getString("user_id").equals(me) && m.getString("c_id").equals(req.get("c_id")));
            if (mine.isEmpty()) return fail("未加入该圈子");
            STATE.table("community_circle_members").removeAll(mine);
            return okMsg("已退出圈子");
        });
        route("/API/Bbs/circle_topic", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject t : rows("community_topics", t -> t.getJSONArray("c_ids").contains(req.get("c_id")))) {
                out.add(pick(t, "tId", "t_id", "title", "title"));
            }
            return ok(row("topic", out));
        });
        route("/API/Bbs/post_add", req -> {
            String me = me(req);
            if (me == null) return fail("请先登录");
            if (STATE.find("community_circles", "c_id", req.get("c_id")) == null) return fail("请选择圈子");
            if (req.get("content").trim().isEmpty()) return fail("请输入内容");
            JSONArray img = new JSONArray();
            img.addAll(pictures(req));
            STATE.insert("community_posts", row("p_id", STATE.newId(), "user_id", me, "c_id", req.get("c_id"), "t_id", req.get("t_id"),
                    "content", req.get("content"), "img", img, "files", String.join(",", req.files), "create_time", now(), "check", 0,
                    "check_advise", "", "cryptonym", req.getInt("cryptonym", 0), "deleted", 0));
            return okMsg("发布成功，请等待审核");
        });
        route("/API/Bbs/post_edit", req -> {
            JSONObject p = STATE.find("community_posts", "p_id", req.get("p_id"));
            if (p == null || !live(p) || !p.getString("user_id").equals(me(req))) return fail("帖子不存在或已删除");
            JSONObject o = pick(p, "tId", "t_id", "content", "content", "img", "img", "cryptonym", "cryptonym");
            o.put("circle", pick(STATE.find("community_circles", "c_id", p.getString("c_id")), "cId", "c_id", "img", "img", "title", "title"));
            return ok(row("post", o));
        });
        route("/API/Bbs/post_runedit", req -> {
            JSONObject p = STATE.find("community_posts", "p_id", req.get("p_id"));
            if (p == null || !live(p) || !p.getString("user_id").equals(me(req))) return fail("帖子不存在或已删除");
            if (req.get("content").trim().isEmpty()) return fail("请输入内容");
            JSONArray img = new JSONArray();
            if (!req.get("url_img").isEmpty()) img.addAll(Arrays.asList(req.get("url_img").split(",", -1)));
            img.addAll(pictures(req));
            p.putAll(row("c_id", req.get("c_id"), "t_id", req.get("t_id"), "content", req.get("content"), "img", img,
                    "cryptonym", req.getInt("cryptonym", 0), "check", 0));
            return okMsg("修改成功，请等待审核");
        });
        StandInServer.files("/Uploads/bbs/", name -> {
            JSONObject p = STATE.find("community_pictures", "name", name);
            return p == null ? null : (byte[]) p.get("bytes");
        });
        route("/API/Bbs/homepage", req -> {
            String uid = req.get("user_id");
            if (!exists(uid)) return fail("用户不存在");
            JSONObject m = STATE.find("community_members", "user_id", uid);
            if (m == null) m = row("qianming", "", "intro", "", "tags", new JSONArray(), "badge", 0);
            String me = me(req);
            JSONObject info = new JSONObject(true);
            JSONObject p = person(uid);
            info.put("useName", p.getString("userName"));
            info.put("userHead", p.getString("userHead"));
            info.put("userQianming", m.getString("qianming"));
            info.put("introDesc", m.getString("intro"));
            info.put("infoBg", "");
            info.put("url", "https://community.example/share/user/" + uid);
            info.put("isSelf", uid.equals(me) ? 1 : 0);
            info.put("iskeep", follows(me, uid) ? 1 : 0);
            info.put("vip", p.getIntValue("vip"));
            info.put("badge", m.getIntValue("badge"));
            info.put("postCount", userPosts(uid, me).size());
            info.put("commentCount", rows("community_comments", c -> c.getString("user_id").equals(uid)).size());
            info.put("shareCount", rows("community_shares", s -> s.getString("user_id").equals(uid)).size());
            info.put("fansCount", String.valueOf(rows("community_follows", f -> f.getString("follow_id").equals(uid)).size()));
            info.put("followCount", String.valueOf(rows("community_follows", f -> f.getString("user_id").equals(uid)).size()));
            info.put("tags", m.getJSONArray("tags"));
            JSONArray circles = new JSONArray();
            for (JSONObject c : rows("community_circle_members", c -> c.getString("user_id").equals(uid))) {
                circles.add(pick(STATE.find("community_circles", "c_id", c.getString("c_id")), "cId", "c_id", "img", "img", "title", "title"));
            }
            info.put("circle", circles);
            return ok(row("info", info));
        });
        route("/API/Bbs/homepage_post", req -> {
            JSONArray out = new JSONArray();
            for (JSONObject p : page(userPosts(req.get("user_id"), me(req)), req.getInt("page", 1), POSTS_PAGE)) out.add(post(p, me(req)));
            return ok(row("post", out));
        });
        route("/API/Bbs/homepage_comment", req -> {
            String uid = req.get("user_id");
            List<JSONObject> all = rows("community_comments", c -> c.getString("user_id").equals(uid));
            Collections.reverse(all);
            JSONArray out = new JSONArray();
            for (JSONObject c : page(all, req.getInt("page", 1), POSTS_PAGE)) {
                JSONObject o = person(uid);
                o.put("useId", uid);
                o.put("content", c.getString("content"));
                o.put("createTime", c.getString("create_time"));
                out.add(o);
            }
            return ok(row("comment", out));
        });
        route("/API/Bbs/homepage_share", req -> {
            String uid = req.get("user_id");
            List<JSONObject> all = rows("community_shares", s -> s.getString("user_id").equals(uid));
            Collections.reverse(all);
            JSONArray out = new JSONArray();
            for (JSONObject s : page(all, req.getInt("page", 1), POSTS_PAGE)) {
                JSONObject p = STATE.find("community_posts", "p_id", s.getString("p_id"));
                JSONObject o = person(uid);
                o.put("pId", p.getString("p_id"));
                o.put("content", p.getString("content"));
                o.put("createTime", s.getString("create_time"));
                o.put("shareUserName", person(p.getString("user_id")).getString("userName"));
                o.put("isDelete", live(p) ? 0 : 1);
                out.add(o);
            }
            return ok(row("share", out));
        });
        route("/API/Bbs/fans", req -> ok(row("user", users(req, "follow_id", "user_id"))));
        route("/API/Bbs/follow", req -> ok(row("user", users(req, "user_id", "follow_id"))));
        route("/API/Bbs/follow_add", req -> {
            String me = me(req);
            if (me == null) return fail("请先登录");
            String uid = req.get("user_id");
            if (uid.equals(me)) return fail("不能关注自己");
            if (!exists(uid)) return fail("用户不存在");
            if (follows(me, uid)) return fail("已关注");
            STATE.insert("community_follows", row("user_id", me, "follow_id", uid));
            return okMsg("关注成功");
        });
        route("/API/Bbs/follow_del", req -> {
            String me = me(req);
            List<JSONObject> mine = rows("community_follows", f -> f.getString("user_id").equals(me) && f.getString("follow_id").equals(req.get("user_id")));
            if (mine.isEmpty()) return fail("未关注");
            STATE.table("community_follows").removeAll(mine);
            return okMsg("已取消关注");
        });
    }

    /** For tests: how many rows of a table hold all the given (key, value) pairs. */
    public static int count(String table, String... kv) {
        synchronized (STATE) {
            return rows(table, r -> {
                for (int i = 0; i < kv.length; i += 2) if (!kv[i + 1].equals(r.getString(kv[i]))) return false;
                return true;
            }).size();
        }
    }

    /** The fans (who follows user_id) or the follows (whom user_id follows); isKeep is the viewer's: 0 none, 1 follows, 2 both ways. */
    private static JSONArray users(StandInServer.Req req, String key, String other) {
        String me = me(req);
        JSONArray out = new JSONArray();
        for (JSONObject f : rows("community_follows", f -> f.getString(key).equals(req.get("user_id")))) {
            String uid = f.getString(other);
            JSONObject o = person(uid);
            o.put("userId", uid);
            o.put("isKeep", follows(me, uid) ? (follows(uid, me) ? 2 : 1) : 0);
            o.put("isSelf", uid.equals(me) ? 1 : 0);
            out.add(o);
        }
        return out;
    }

    /** A user's posts, newest first; others see only the passed ones that are not anonymous, the owner sees those under review and anonymous too. */
    private static List<JSONObject> userPosts(String uid, String me) {
        List<JSONObject> list = rows("community_posts", p -> live(p) && p.getString("user_id").equals(uid)
                && (uid.equals(me) || p.getIntValue("check") == 1 && p.getIntValue("cryptonym") != 1));
        Collections.reverse(list);
        return list;
    }

    private static List<JSONObject> topicPosts(JSONObject t) {
        return rows("community_posts", p -> live(p) && p.getIntValue("check") == 1 && p.getString("t_id").equals(t.getString("t_id")));
    }

    private static JSONObject post(JSONObject p, String me) {
        String pid = p.getString("p_id");
        boolean hidden = p.getIntValue("cryptonym") == 1 && !p.getString("user_id").equals(me);
        JSONObject o = person(hidden ? "" : p.getString("user_id"));
        o.put("pId", pid);
        o.put("createTime", p.getString("create_time"));
        o.put("content", p.getString("content"));
        o.put("img", p.getJSONArray("img"));
        o.put("url", "https://community.example/share/post/" + pid);
        o.put("checkAdvise", p.getString("check_advise"));
        o.put("checkCount", String.valueOf(zans("2", pid).size()));
        o.put("zanCount", String.valueOf(zans("1", pid).size()));
        o.put("shareCount", String.valueOf(rows("community_shares", s -> s.getString("p_id").equals(pid)).size()));
        o.put("commentCount", String.valueOf(rows("community_comments", c -> c.getString("p_id").equals(pid)).size()));
        o.put("gfZan", zans("2", pid).contains(me) ? 1 : 0);
        o.put("postZan", zans("1", pid).contains(me) ? 1 : 0);
        o.put("isSelf", p.getString("user_id").equals(me) ? 1 : 0);
        o.put("check", p.getIntValue("check"));
        return o;
    }

    /** userId, userName, userHead, province, city and vip of a user ("" gives an anonymous author). */
    private static JSONObject person(String uid) {
        JSONObject u = STATE.find("users", "user_id", uid);
        JSONObject m = STATE.find("community_members", "user_id", uid);
        JSONObject o = new JSONObject(true);
        o.put("userId", uid);
        if (u != null) {
            o.put("userName", u.getString("user_nicheng").isEmpty() ? u.getString("user_name") : u.getString("user_nicheng"));
            o.putAll(pick(u, "userHead", "user_head", "province", "province", "city", "city"));
            o.put("vip", "1".equals(u.getString("is_svip")) ? 2 : 0);
        } else {
            o.putAll(m == null ? row("userName", "匿名用户", "userHead", "", "province", "", "city", "")
                    : pick(m, "userName", "name", "userHead", "head", "province", "province", "city", "city"));
            o.put("vip", 0);
        }
        return o;
    }

    private static boolean exists(String uid) {
        return STATE.find("users", "user_id", uid) != null || STATE.find("community_members", "user_id", uid) != null;
    }

    private static boolean follows(String who, String whom) {
        return who != null && !rows("community_follows", f -> f.getString("user_id").equals(who) && f.getString("follow_id").equals(whom)).isEmpty();
    }

    private static List<String> members(String cid) {
        List<String> ids = new ArrayList<>();
        for (JSONObject m : rows("community_circle_members", m -> m.getString("c_id").equals(cid))) ids.add(m.getString("user_id"));
        return ids;
    }

    private static List<String> zans(String type, String id) {
        List<String> ids = new ArrayList<>();
        for (JSONObject z : rows("community_zans", z -> z.getString("type").equals(type) && z.getString("zan_id").equals(id))) ids.add(z.getString("user_id"));
        return ids;
    }

    private static boolean live(JSONObject post) {
        return post.getIntValue("deleted") == 0;
    }

    /** A new object with the given (newKey, rowKey) pairs copied from the row. */
    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < keys.length; i += 2) o.put(keys[i], from.get(keys[i + 1]));
        return o;
    }

    /** Keeps each uploaded picture of the request and gives the URLs that serve them. */
    private static List<String> pictures(StandInServer.Req req) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < req.files.size(); i++) {
            String name = STATE.newId() + "-" + req.files.get(i);
            STATE.insert("community_pictures", row("name", name, "bytes", req.uploads.get(i)));
            urls.add(StandInServer.FILE_HOST + "/Uploads/bbs/" + name);
        }
        return urls;
    }

    private static JSONObject row(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** The signed-in user's id, or null. */
    private static String me(StandInServer.Req req) {
        JSONObject u = STATE.user(req.get("token"));
        return u == null ? null : u.getString("user_id");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static JSONObject ok(Object data) {
        JSONObject o = row("code", "0000", "msg", "ok");
        o.put("data", data);
        return o;
    }

    private static JSONObject okMsg(String msg) {
        return row("code", "0000", "msg", msg);
    }

    private static JSONObject fail(String msg) {
        return row("code", "1001", "msg", msg);
    }
}
