// Part of the stand-in server: the routes of the catalogues (international textbooks, Europe courses,
// graded reading, selected projects, offline trainings, documents and course resources, audio) and of
// the Textbooks tab. Tables: catalog_cates (categories and zones by kind), catalog_items (contents by
// kind), catalog_columns (columns of a zone), catalog_sifts (the three column filters), catalog_trainings,
// catalog_kcdocs, catalog_teachday, catalog_albums, catalog_tracks; collects and teachday_learn hold what users did.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static stubserver.StandInServer.STATE;
import static stubserver.StandInServer.rows;
import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.route;

final class CatalogRoutes {
    /** The type that the buy dialog sends with a content's share-to-unlock, by its kind; its screens collect it under the same leixing. */
    private static final Map<String, String> SHARE_TYPES = Map.of("jiaocai", "1", "ketang", "2", "yuedu", "5", "xiangmu", "8");

    private CatalogRoutes() {
    }

    static void register() {
        // Lists of one kind, with that kind's categories: filtered by cid, type, age, title, month; ordered
        route("/API/Jiaocai/jiaocailist", req -> list(req, "jiaocai", "jiaocai_list"));
        route("/API/Textbook/search_jiaocailist", req -> list(req, "jiaocai", "jiaocai_list"));
        route("/API/Ketang/ketanglist", req -> list(req, "ketang", "ketang_list"));
        route("/API/Yuedu/yuedulist", req -> list(req, "yuedu", "yuedu_list"));
        route("/API/Xiangmu/xiangmulist", req -> list(req, "xiangmu", "xiangmu_list"));
        // Column pages: the header of a category, its columns and the contents of one column
        route("/API/Ketang/col_index", CatalogRoutes::colIndex);
        route("/API/Yuedu/col_index", CatalogRoutes::colIndex);
        route("/API/Jiaocai/col_index", CatalogRoutes::colIndex);
        route("/API/Textbook/col_index", CatalogRoutes::colIndex);
        route("/API/Jiaocai/col_list", CatalogRoutes::columns);
        route("/API/Textbook/col_list", CatalogRoutes::columns);
        route("/API/Yuedu/col_list", CatalogRoutes::columns);
        route("/API/Textbook/col_catelist", req -> ok(cates("textbook")));
        route("/API/Ketang/col_ketanglist", req -> items(req, "ketang", "ketang_list",
                r -> r.getString("cid").equals(req.get("cid")) && req.get("sx_age").equals(r.getString("sx_age"))));
        route("/API/Jiaocai/col_jiaocailist", req -> items(req, "jiaocai", "jiaocai_list", inColumn(req)));
        route("/API/Textbook/col_jiaocailist", req -> items(req, "jiaocai", "jiaocai_list", inColumn(req)));
        route("/API/Yuedu/col_yuedulist", req -> items(req, "yuedu", "yuedu_list", inColumn(req)));
        route("/API/Yuedu/hot_yuedulist", req -> {
            List<JSONObject> rows = rows("catalog_items", r -> "yuedu".equals(r.getString("kind")) && r.getString("cid").equals(req.get("cid")));
            rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("read_num")).reversed());
            return ok(map("yuedu_list", views(page(rows, req), req)));
        });
        // One content with its page images, by a_id
        route("/API/Jiaocai/jiaocaiwd", req -> detail(req, "jiaocai"));
        route("/API/Ketang/ketangwd", req -> detail(req, "ketang"));
        route("/API/Yuedu/yueduwd", req -> detail(req, "yuedu"));
        route("/API/Xiangmu/xiangmuwd", req -> detail(req, "xiangmu"));
        // A document that the Home lists hand out (home_courses, kind doc)
        route("/API/TeachTrain/doc", req -> {
            JSONObject row = document(req.get("a_id"));
            if (row == null || !"doc".equals(row.getString("kind"))) return fail("内容不存在");
            JSONObject info = view(row, req);
            info.put("leixing", "4");
            return ok(map("info", info, "imglist", images(row)));
        });
        // A share link for the chosen contents ("5,9,")
        route("/API/Jiaocai/details", req -> req.get("a_id").replace(",", "").isEmpty() ? fail("请选择文章")
                : ok(map("ShareUrl", "https://api.example/Mobile/Jiaocai/share?ids=" + req.get("a_id"))));
        // Collect and cancel, by a_id and leixing, for the signed-in user
        // Collecting (Index/shoucang, shoucangqx) is LiveRoutes' and keeps the same "collects" table.
        // Offline trainings: yytype 0 those open for booking, 1 those ended; an empty page has no list
        route("/API/Peixun/peixunlist", req -> {
            String ended = "1".equals(req.get("yytype")) ? "1" : "0";
            List<JSONObject> rows = page(rows("catalog_trainings", r -> ended.equals(r.getString("if_end"))
                    && (req.get("cid").isEmpty() || req.get("cid").equals(r.getString("cid")))), req);
            return ok(rows.isEmpty() ? new JSONObject() : map("peixun_list", rows));
        });
        // Course resources of a course, and their files
        route("/API/TeachTrain/docs_list", CatalogRoutes::docs);
        route("/API/Master/docs_list", CatalogRoutes::docs);
        for (String ext : new String[]{"pdf", "docx", "pptx", "xlsx"}) {
            route("/Uploads/kc/sample." + ext, req -> ("stand-in " + ext + " document\n").getBytes(StandardCharsets.UTF_8));
        }
        // Each document's file where fj_drss names it (Home documents and catalogue contents): a one-page PDF made from its row
        StandInServer.files("/Uploads/doc/", name -> {
            JSONObject row = document(name.replace(".pdf", ""));
            return row == null ? null : pdf(row);
        });
        // Audio: an album with its tracks, the daily teacher talks and what the user listened to
        route("/API/Yiting/yitingxq", req -> {
            JSONObject album = STATE.find("catalog_albums", "a_id", req.get("a_id"));
            JSONObject user = STATE.user(req.get("token"));
            if (album == null) return fail("音频不存在");
            JSONObject info = (JSONObject) album.clone();
            info.put("if_shoucang", user != null && collect(user, req.get("a_id"), "9") != null ? 1 : 0);
            return ok(map("yiting_info", info, "zhangjie_list", rows("catalog_tracks", r -> r.getString("a_id").equals(req.get("a_id")))));
        });
        route("/API/Yiting/yitingxj", CatalogRoutes::tracks);
        route("/API/Zhibo/music_list", CatalogRoutes::tracks);
        route("/API/Teachday/TeachdayList", req -> ok(teachdays(STATE.user(req.get("token")), page(rows("catalog_teachday", r -> true), req))));
        route("/API/Teachday/learn", req -> {
            JSONObject user = STATE.user(req.get("token"));
            if (user == null) return fail("请先登录");
            if (!learned(user, req.get("a_id"))) STATE.insert("teachday_learn", map("user_id", user.getString("user_id"), "a_id", req.get("a_id")));
            return ok(new JSONObject());
        });
        route("/API/Record/teachday", req -> STATE.user(req.get("token")) == null ? fail("请先登录") : ok(new JSONObject()));
    }

    private static JSONObject list(StandInServer.Req req, String kind, String key) {
        Predicate<JSONObject> p = r -> (req.get("cid").isEmpty() || req.get("cid").equals(r.getString("cid")))
                && (req.get("type").isEmpty() || req.get("type").equals(r.getString("type_lx")))
                && (req.get("age_id").isEmpty() || req.get("age_id").equals(r.getString("age_id")))
                && r.getString("a_title").contains(req.get("a_title"))
                && view(r, req).getString("createtime").startsWith(req.get("ym_time"));
        List<JSONObject> rows = rows("catalog_items", r -> kind.equals(r.getString("kind")) && p.test(r));
        if ("1".equals(req.get("orderlx"))) rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("read_num")).reversed());
        if ("2".equals(req.get("orderlx"))) rows.sort(Comparator.comparingInt((JSONObject r) -> r.getIntValue("shoucang_num")).reversed());
        if ("xiangmu".equals(kind)) rows.sort(Comparator.comparing((JSONObject r) -> r.getString("createtime")).reversed());
        return ok(map("cate_list", cates(kind), key, views(page(rows, req), req)));
    }

    private static JSONObject items(StandInServer.Req req, String kind, String key, Predicate<JSONObject> p) {
        return ok(map(key, views(page(rows("catalog_items", r -> kind.equals(r.getString("kind")) && p.test(r)), req), req)));
    }

    private static Predicate<JSONObject> inColumn(StandInServer.Req req) {
        return r -> req.get("col_id").equals(r.getString("col_id"));
    }

    private static JSONObject colIndex(StandInServer.Req req) {
        JSONObject cate = null;
        for (JSONObject c : rows("catalog_cates", r -> r.getString("cid").equals(req.get("cid")))) cate = c;
        if (cate == null) return fail("专区不存在");
        return ok(map("class", cate, "sift", STATE.table("catalog_sifts")));
    }

    /** The columns of a zone; a filter at level 2 keeps the columns with that sift id. */
    private static JSONObject columns(StandInServer.Req req) {
        List<JSONObject> rows = rows("catalog_columns", r -> {
            if (!r.getString("cid").equals(req.get("cid"))) return false;
            for (int i = 1; i <= 3; i++) {
                String sift = req.get("sift_type" + i);
                if (!sift.isEmpty() && !sift.equals(r.getString("sift_type" + i))) return false;
            }
            return true;
        });
        return ok(new JSONArray(new ArrayList<>(page(rows, req))));
    }

    private static JSONObject detail(StandInServer.Req req, String kind) {
        JSONObject row = STATE.find("catalog_items", "a_id", req.get("a_id"));
        if (row == null || !kind.equals(row.getString("kind"))) return fail("内容不存在");
        return ok(map(kind + "_info", view(row, req), kind + "_imglist", images(row)));
    }

    /** A document by a_id: a home_courses row of kind doc, else a catalogue content (catalog_items). */
    private static JSONObject document(String aId) {
        JSONObject row = STATE.find("home_courses", "a_id", aId);
        return row != null && "doc".equals(row.getString("kind")) ? row : STATE.find("catalog_items", "a_id", aId);
    }

    private static JSONObject docs(StandInServer.Req req) {
        return ok(new JSONArray(new ArrayList<>(page(rows("catalog_kcdocs", r -> r.getString("a_id").equals(req.get("a_id"))), req))));
    }

    private static JSONObject tracks(StandInServer.Req req) {
        List<JSONObject> rows = rows("catalog_tracks", r -> r.getString("a_id").equals(req.get("a_id")));
        return rows.isEmpty() ? fail("暂无音频") : ok(new JSONArray(new ArrayList<>(rows)));
    }

    private static JSONArray cates(String kind) {
        return new JSONArray(new ArrayList<>(rows("catalog_cates", r -> kind.equals(r.getString("kind")))));
    }

    /** A content as the lists and details send it: the stored fields over the defaults, and whether the user bought and collected it. */
    static JSONObject view(JSONObject row, StandInServer.Req req) {
        String id = row.getString("a_id");
        JSONObject o = map("only_buy", "0", "is_shareweixin", "0");
        o.put("unlock", LiveRoutes.unlocked(LiveRoutes.uid(req), SHARE_TYPES.getOrDefault(row.getString("kind"), ""), id) ? "1" : "0");
        o.put("is_new", "0");
        o.put("a_pic", "");
        JSONObject cate = STATE.find("catalog_cates", "cid", row.getString("cid"));
        o.put("class_title", cate == null ? "" : cate.getString("class_title"));
        o.put("description", row.getString("a_title") + "的简介");
        o.put("fj_drss", "/Uploads/doc/" + id + ".pdf");
        o.put("createtime", "2024-01-15");
        o.put("shareweb", "https://api.example/Mobile/share?id=" + id);
        o.putAll(row);
        o.put("if_buy", LiveRoutes.bought(LiveRoutes.uid(req), row.getString("kind"), row) ? "1" : "0"); // an order keeps it under its kind
        JSONObject user = STATE.user(req.get("token"));
        // A document (kind doc) is collected as leixing 4, which TeachTrain/doc hands its screen.
        o.put("if_shoucang", user != null && collect(user, id, SHARE_TYPES.getOrDefault(row.getString("kind"), "4")) != null ? "1" : "0");
        return o;
    }

    private static JSONArray views(List<JSONObject> rows, StandInServer.Req req) {
        JSONArray a = new JSONArray();
        for (JSONObject r : rows) a.add(view(r, req));
        return a;
    }

    private static JSONArray images(JSONObject row) {
        JSONArray a = new JSONArray();
        int pages = row.containsKey("pages") ? row.getIntValue("pages") : 3;
        for (int i = 0; i < pages; i++) a.add(map("image_url", ""));
        return a;
    }

    /** A one-page PDF that names the document and its page count. */
    private static byte[] pdf(JSONObject row) {
        String text = "BT /F1 18 Tf 72 760 Td (Document " + row.getString("a_id") + ", " + images(row).size() + " pages) Tj ET";
        String[] objects = {"<</Type/Catalog/Pages 2 0 R>>", "<</Type/Pages/Kids[3 0 R]/Count 1>>",
                "<</Type/Page/Parent 2 0 R/MediaBox[0 0 595 842]/Contents 4 0 R/Resources<</Font<</F1 5 0 R>>>>>>",
                "<</Length " + text.length() + ">>\nstream\n" + text + "\nendstream", "<</Type/Font/Subtype/Type1/BaseFont/Helvetica>>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        String end = "trailer\n<</Size 6/Root 1 0 R>>\nstartxref\n" + pdf.length() + "\n%%EOF\n";
        return (pdf.toString() + xref + end).getBytes(StandardCharsets.US_ASCII);
    }

    private static JSONObject collect(JSONObject user, String aId, String leixing) {
        for (Object o : STATE.table("collects")) {
            JSONObject c = (JSONObject) o;
            if (user.getString("user_id").equals(c.getString("user_id")) && aId.equals(c.getString("a_id"))
                    && leixing.equals(c.getString("leixing"))) return c;
        }
        return null;
    }

    /** The daily teacher talks of rows, each with the user's collect (leixing 80) and learn status (2 learned, 3 not). */
    static JSONArray teachdays(JSONObject user, List<JSONObject> rows) {
        JSONArray data = new JSONArray();
        for (JSONObject row : rows) {
            JSONObject o = (JSONObject) row.clone();
            o.put("is_collect", user != null && collect(user, row.getString("a_id"), "80") != null ? "1" : "0");
            o.put("learn_status", user != null && learned(user, row.getString("a_id")) ? 2 : 3);
            data.add(o);
        }
        return data;
    }

    private static boolean learned(JSONObject user, String aId) {
        return STATE.table("teachday_learn").stream().anyMatch(o -> user.getString("user_id").equals(((JSONObject) o).getString("user_id"))
                && aId.equals(((JSONObject) o).getString("a_id")));
    }

    /** One page by the page and page_size that the app sends (10 a page when it sends no size). */
    private static List<JSONObject> page(List<JSONObject> rows, StandInServer.Req req) {
        return StandInServer.page(rows, Math.max(1, req.getInt("page", 1)), req.getInt("page_size", 10));
    }

    private static JSONObject map(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
