// Part of the stand-in server: sign-in, registration, password and phone binding (the Pass controller),
// the user info and the sign-in record.
package stubserver;

import com.alibaba.fastjson.JSONObject;

import static stubserver.StandInServer.STATE;
import static stubserver.StandInServer.fail;
import static stubserver.StandInServer.ok;
import static stubserver.StandInServer.route;

final class PassRoutes {
    private PassRoutes() {
    }

    static void register() {
        route("/API/Pass/get_telcode", req -> {
            String phone = req.get("user_tel");
            if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
            boolean known = STATE.find("users", "user_tel", phone) != null;
            String kind = req.get("code_lx");
            if ("reg".equals(kind) && known) return fail("该手机号已注册");
            if ("back".equals(kind) && !known) return fail("该手机号未注册");
            return code(phone);
        });
        route("/API/Pass/get_telcode_bind", req -> {
            String phone = req.get("user_tel");
            if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
            return code(phone);
        });
        route("/API/Pass/code_login", req -> {
            if (!codeMatches(req)) return fail("验证码错误");
            JSONObject user = STATE.find("users", "user_tel", req.get("user_tel"));
            if (user == null) user = newUser(req.get("user_tel"), "", req.get("user_tel"));
            return ok(signedIn(user));
        });
        route("/API/Pass/do_login", req -> {
            JSONObject user = STATE.find("users", "user_tel", req.get("user_tel"));
            if (user == null || !user.getString("user_pwd").equals(req.get("user_pwd"))) return fail("手机号或密码错误");
            return ok(signedIn(user));
        });
        route("/API/Pass/do_reg", req -> {
            if (STATE.find("users", "user_tel", req.get("user_tel")) != null) return fail("该手机号已注册");
            if (!codeMatches(req)) return fail("验证码错误");
            JSONObject user = newUser(req.get("user_tel"), req.get("user_pwd"), req.get("user_name"));
            for (String k : new String[]{"user_sex", "user_weixin", "province", "city", "area"}) user.put(k, req.get(k));
            return ok(signedIn(user));
        });
        route("/API/Pass/do_backpwd", req -> {
            JSONObject user = STATE.find("users", "user_tel", req.get("user_tel"));
            if (user == null) return fail("该手机号未注册");
            if (!codeMatches(req)) return fail("验证码错误");
            user.put("user_pwd", req.get("user_pwd"));
            return ok(signedIn(user));
        });
        route("/API/Pass/new_third_login", req -> {
            JSONObject bind = bind(req.get("oauth"), req.get("openid"));
            if (bind == null) {
                JSONObject data = new JSONObject();
                data.put("status", "1");
                return ok(data);
            }
            return ok(signedIn(STATE.find("users", "user_id", bind.getString("user_id"))));
        });
        route("/API/Pass/bind_tel", req -> {
            if (!codeMatches(req)) return fail("验证码错误");
            JSONObject user = STATE.find("users", "user_tel", req.get("user_tel"));
            if (user == null) user = newUser(req.get("user_tel"), "", req.get("user_tel"));
            if (bind(req.get("oauth"), req.get("openid")) == null) {
                JSONObject bind = new JSONObject();
                bind.put("oauth", req.get("oauth"));
                bind.put("openid", req.get("openid"));
                bind.put("user_id", user.getString("user_id"));
                STATE.insert("binds", bind);
            }
            return ok(signedIn(user));
        });
        route("/API/Pass/update_xinxi", req -> {
            JSONObject user = STATE.find("users", "user_id", req.get("user_id"));
            if (user == null) return fail("用户不存在");
            for (String k : new String[]{"info_school", "info_zhiwei", "info_jiaoling", "info_jiaocai"}) user.put(k, req.get(k));
            return ok(new JSONObject());
        });
        route("/API/User/userinfo", req -> {
            JSONObject user = STATE.user(req.get("token"));
            if (user == null) {
                // code 1000: the session is over, the me page goes back to sign-in
                JSONObject expired = fail("请重新登录");
                expired.put("code", 1000);
                return expired;
            }
            JSONObject data = (JSONObject) user.clone();
            data.remove("user_pwd");
            MyselfRoutes.addCounts(data);
            // With an item, the points discount that buying it offers.
            JSONObject item = PayRoutes.discounted(req.get("a_id"));
            if (item != null) {
                data.put("discount", item.getString("discount"));
                data.put("useing_the_integral", item.getString("useing_the_integral"));
            }
            return ok(data);
        });
        route("/API/Record/login", req -> STATE.user(req.get("token")) == null ? fail("请重新登录") : ok(new JSONObject()));
    }

    private static JSONObject code(String phone) {
        JSONObject data = new JSONObject();
        data.put("user_tel", phone);
        data.put("send_code", STATE.newCode(phone));
        return ok(data);
    }

    private static boolean codeMatches(StandInServer.Req req) {
        String sent = STATE.codes.get(req.get("user_tel"));
        return sent != null && sent.equals(req.get("send_code"));
    }

    private static JSONObject bind(String oauth, String openid) {
        for (Object o : STATE.table("binds")) {
            JSONObject b = (JSONObject) o;
            if (b.getString("oauth").equals(oauth) && b.getString("openid").equals(openid)) return b;
        }
        return null;
    }

    private static JSONObject newUser(String phone, String password, String name) {
        JSONObject user = new JSONObject();
        user.put("user_id", STATE.newId());
        user.put("user_tel", phone);
        user.put("user_pwd", password);
        user.put("user_name", name);
        user.put("user_nicheng", name);
        user.put("user_head", "");
        user.put("user_code", "YP" + user.getString("user_id"));
        user.put("user_codeimg", StandInServer.FILE_HOST + "/Uploads/qr/" + user.getString("user_code") + ".png");
        user.put("is_svip", "0");
        user.put("balance", "0.00");
        user.put("jifen", "0");
        user.put("sweep_power", "0");
        return STATE.insert("users", user);
    }

    /** The signed-in user's data as the sign-in screens store it, with status "2" and a new token. */
    private static JSONObject signedIn(JSONObject user) {
        JSONObject data = (JSONObject) user.clone();
        data.remove("user_pwd");
        data.put("status", "2");
        data.put("user_token", STATE.signIn(user));
        return data;
    }
}
