// Part of the stand-in server: its state in memory. Each stubs/server/data/<table>.json file seeds one
// table (a JSON array of rows); SMS codes and sign-in tokens are made per request.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public final class State {
    private final Map<String, JSONArray> tables = new HashMap<>();
    /** phone -> the last SMS code sent to it */
    final Map<String, String> codes = new HashMap<>();
    /** token -> user_id */
    final Map<String, String> tokens = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 1000;

    /** Drops every change and loads the seed again. */
    public synchronized void reset() {
        tables.clear();
        codes.clear();
        tokens.clear();
        File[] files = new File(Keys.root(), "stubs/server/data").listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            for (File f : files) {
                tables.put(f.getName().replace(".json", ""), JSON.parseArray(StandInServer.readData(f.getName())));
            }
        }
    }

    JSONArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JSONArray());
    }

    JSONObject find(String table, String key, String value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value != null && value.equals(row.getString(key))) return row;
        }
        return null;
    }

    /** The first row found in any table whose key is value and that has the field, or null. */
    JSONObject findAny(String key, String value, String field) {
        for (String name : tables.keySet()) {
            JSONObject row = find(name, key, value);
            if (row != null && row.containsKey(field)) return row;
        }
        return null;
    }

    JSONObject insert(String table, JSONObject row) {
        table(table).add(row);
        return row;
    }

    String newId() {
        return String.valueOf(++nextId);
    }

    String newCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        return code;
    }

    /** A new token that names the user. */
    String signIn(JSONObject user) {
        String token = "token-" + user.getString("user_id") + "-" + (tokens.size() + 1);
        tokens.put(token, user.getString("user_id"));
        return token;
    }

    /** The user that a token names, or null. */
    JSONObject user(String token) {
        return find("users", "user_id", tokens.get(token));
    }

    // For tests, which share this class with the server (it is kept out of Robolectric's sandbox).

    /** Sets one field of a row, found by key, e.g. a purchase or a balance. */
    public synchronized void set(String table, String key, String value, String field, String newValue) {
        find(table, key, value).put(field, newValue);
    }

    /** Adds a row made of key, value pairs, e.g. a purchase. */
    public synchronized void add(String table, String... keyValues) {
        JSONObject row = new JSONObject();
        for (int i = 0; i < keyValues.length; i += 2) row.put(keyValues[i], keyValues[i + 1]);
        insert(table, row);
    }

    public synchronized String get(String table, String key, String value, String field) {
        JSONObject row = find(table, key, value);
        return row == null ? null : row.getString(field);
    }

    /** Signs a seeded user in and returns the token (tests store it as the app's session). */
    public synchronized String signInAs(String userId) {
        return signIn(find("users", "user_id", userId));
    }

    /** The user_id that a token names, or null. */
    public synchronized String userOf(String token) {
        return tokens.get(token);
    }

    public synchronized String lastCode(String phone) {
        return codes.get(phone);
    }
}
