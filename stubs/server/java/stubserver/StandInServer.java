// Stand-in for the app's server: HTTPS on 127.0.0.1:443 and HTTP on :80, whatever the host, one route
// for each path that the app calls. Its state sits in memory (State), seeded from stubs/server/data.
// Built as test code, never into the app. Each reply has the shape that the app's parsing code reads.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.Function;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandInServer {

    /** One request: its path and every parameter it sent (query, form, multipart or a JSON body). */
    public static final class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<String> files = new ArrayList<>();
        /** The bytes of each file, in the order of files. */
        public final List<byte[]> uploads = new ArrayList<>();
        public String body = "";

        Req(String path) {
            this.path = path;
        }

        public String get(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        public int getInt(String key, int dflt) {
            try {
                return Integer.parseInt(get(key).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    public interface Route {
        Object handle(Req req);
    }

    private static final Map<String, Route> ROUTES = new HashMap<>();
    private static final Map<String, Function<String, byte[]>> FILES = new HashMap<>();
    /** The host of the files that the routes hand out. */
    static final String FILE_HOST = "https://api.example";
    private static boolean started;
    public static final State STATE = new State();

    private StandInServer() {
    }

    public static void route(String path, Route route) {
        ROUTES.put(path.toLowerCase(), route);
    }

    /** Serves each file under prefix, made by make from the rest of its path (null: no such file). */
    public static void files(String prefix, Function<String, byte[]> make) {
        FILES.put(prefix, make);
    }

    /** Starts both listeners once per JVM. */
    public static synchronized void startOnce() throws Exception {
        if (started) return;
        Routes.registerAll();
        STATE.reset();
        SSLContext ssl = SSLContext.getInstance("TLS");
        KeyStore ks = KeyStore.getInstance("JKS");
        File keys = Keys.ensure();
        try (InputStream in = new FileInputStream(keys)) {
            ks.load(in, Keys.PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, Keys.PASSWORD);
        ssl.init(kmf.getKeyManagers(), null, null);
        // Sets up the JDK's TLS tables now, before Robolectric puts Conscrypt first among the JVM's
        // security providers (the JDK's TLS code then fails to start with Conscrypt's EC parameters).
        ssl.createSSLEngine();
        String address = System.getProperty("stub.address", "127.0.0.1");
        HttpsServer https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        HttpServer http = HttpServer.create(new InetSocketAddress(address, 80), 0);
        for (HttpServer s : new HttpServer[]{https, http}) {
            s.createContext("/", StandInServer::serve);
            s.setExecutor(Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            s.start();
        }
        started = true;
    }

    private static void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        String type = "application/json; charset=utf-8";
        try {
            Req req = read(ex);
            Route route = ROUTES.get(req.path.toLowerCase());
            for (Map.Entry<String, Function<String, byte[]>> f : FILES.entrySet()) {
                if (route == null && req.path.startsWith(f.getKey())) route = r -> f.getValue().apply(r.path.substring(f.getKey().length()));
            }
            Object reply = null;
            if (route != null) {
                synchronized (STATE) {
                    reply = route.handle(req);
                }
            }
            if (reply == null) {
                status = 404;
                reply = fail("no such route: " + req.path);
            }
            if (reply instanceof byte[]) {
                out = (byte[]) reply;
                String guessed = URLConnection.guessContentTypeFromName(req.path);
                type = guessed == null ? "application/octet-stream" : guessed;
            } else {
                out = (reply instanceof String ? (String) reply : JSON.toJSONString(reply)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = JSON.toJSONString(fail(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req req = new Req(ex.getRequestURI().getPath());
        parseQuery(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (ctype.startsWith("multipart/")) {
            parseMultipart(body, ctype.substring(ctype.indexOf("boundary=") + 9), req);
        } else {
            req.body = new String(body, StandardCharsets.UTF_8).trim();
            if (ctype.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(req.body, req.params);
            } else if (req.body.startsWith("{")) {
                JSONObject json = JSON.parseObject(req.body);
                for (String k : json.keySet()) req.params.put(k, json.getString(k));
            }
        }
        return req;
    }

    private static void parseQuery(String q, Map<String, String> into) throws IOException {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            String value = part.substring(head + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            String name = between(headers, "name=\"", "\"");
            String file = between(headers, "filename=\"", "\"");
            if (file != null) {
                req.files.add(file);
                req.uploads.add(value.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                req.params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String between(String s, String from, String to) {
        int i = s.indexOf(from);
        if (i < 0) return null;
        int j = s.indexOf(to, i + from.length());
        return j < 0 ? null : s.substring(i + from.length(), j);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        return buf.toByteArray();
    }

    /** The rows of a table that the predicate keeps, in table order. */
    static List<JSONObject> rows(String table, java.util.function.Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : STATE.table(table)) {
            if (keep.test((JSONObject) o)) out.add((JSONObject) o);
        }
        return out;
    }

    /** Page number page (from 1) of size rows; empty past the end. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A PNG picture of width x height: text as a QR code on the background colour. */
    static byte[] picture(String text, int width, int height, int background) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : background);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's success shape: code 0 and the data. */
    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("msg", "ok");
        o.put("data", data);
        return o;
    }

    /** The app's failure shape: a non-zero code and the message the screens show. */
    public static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", 1);
        o.put("msg", msg);
        return o;
    }

    static String readData(String name) {
        try {
            return new String(Files.readAllBytes(new File(Keys.root(), "stubs/server/data/" + name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
