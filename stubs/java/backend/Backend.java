/*
 * Local replacement of the app's HTTP backend (the real one can't be had here). A plain JDK
 * HttpServer on 127.0.0.1 with in-memory state seeded from backend/seed.json. Every answer is the
 * code/msg/data envelope the app's beans read (code 1 = success). The areas register their paths
 * (AccountApi, ...). The start and the tests run it and point the app at it with the system
 * property pelteno.baseUrl.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public class Backend {
    public interface Handler {
        Object handle(Req r);
    }

    /** One request: its form fields, uploaded file and the user of its token. */
    public static class Req {
        public final String path;
        public final Map<String, String> p = new HashMap<>();
        public JSONObject user;
        public String fileName;
        public byte[] file;

        Req(String path) {
            this.path = path;
        }

        public String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v;
        }

        public int i(String key, int def) {
            try {
                return Integer.parseInt(s(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    private static Backend running;
    public final JSONObject seed;
    /** Tables of rows; each row is a JSONObject with an int "id". */
    public final Map<String, JSONArray> db = new ConcurrentHashMap<>();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Integer> ids = new HashMap<>();
    private HttpServer server;

    public Backend() {
        try (InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend/seed.json")) {
            seed = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (String table : seed.getJSONObject("tables").keySet()) {
            db.put(table, seed.getJSONObject("tables").getJSONArray(table));
        }
        AccountApi.register(this);
        TabsApi.register(this);
        DramaApi.register(this);
        MerchantApi.register(this);
        MoneyApi.register(this);
        StoreApi.register(this);
    }

    /** Starts a backend on a free local port and returns its base URL. */
    public static synchronized String start() throws IOException {
        if (running == null) {
            running = new Backend();
            running.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            running.server.createContext("/", running::serve);
            running.server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            running.server.start();
        }
        return "http://127.0.0.1:" + running.server.getAddress().getPort();
    }

    public static Backend get() {
        return running;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public JSONArray table(String name) {
        return db.computeIfAbsent(name, k -> new JSONArray());
    }

    public synchronized JSONObject insert(String table, JSONObject row) {
        int id = ids.merge(table, 1, Integer::sum);
        for (Object o : table(table)) id = Math.max(id, ((JSONObject) o).getIntValue("id") + 1);
        ids.put(table, id);
        row.put("id", id);
        table(table).add(row);
        return row;
    }

    public synchronized JSONObject find(String table, Predicate<JSONObject> test) {
        for (Object o : table(table)) {
            if (test.test((JSONObject) o)) return (JSONObject) o;
        }
        return null;
    }

    public synchronized List<JSONObject> all(String table, Predicate<JSONObject> test) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : table(table)) {
            if (test.test((JSONObject) o)) out.add((JSONObject) o);
        }
        return out;
    }

    /** The page of rows as the app's list beans read it: {total, per_page, current_page, data}. */
    public static JSONObject page(List<?> rows, Req r) {
        int page = Math.max(1, r.i("page", 1)), limit = Math.max(1, r.i("limit", 10));
        JSONObject out = new JSONObject();
        out.put("total", rows.size());
        out.put("per_page", limit);
        out.put("current_page", page);
        out.put("data", rows.subList(Math.min(rows.size(), (page - 1) * limit), Math.min(rows.size(), page * limit)));
        return out;
    }

    public static JSONObject ok(Object data) {
        return reply(1, "", data);
    }

    public static JSONObject fail(String msg) {
        return reply(0, msg, null);
    }

    public static JSONObject reply(int code, String msg, Object data) {
        JSONObject out = new JSONObject();
        out.put("code", code);
        out.put("msg", msg);
        out.put("data", data);
        return out;
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        try {
            Req r = new Req(ex.getRequestURI().getPath());
            parse(ex, r);
            String token = ex.getRequestHeaders().getFirst("token");
            if (token != null) r.user = find("users", u -> token.equals(u.getString("token")));
            Handler h = routes.get(r.path);
            if (h == null) {
                status = 404;
                answer = reply(404, "not found: " + r.path, null);
            } else if (r.path.startsWith("/api/prv/") && r.user == null) {
                answer = reply(401, "请先登录", null);
            } else {
                synchronized (this) {
                    answer = h.handle(r);
                }
            }
        } catch (RuntimeException e) {
            status = 500;
            answer = reply(500, String.valueOf(e), null);
        }
        // A byte[] answer is a stored file (an upload served back), sent as it is.
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : JSON.toJSONString(answer)).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(HttpExchange ex, Req r) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) form(query, r.p);
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, "--" + type.substring(type.indexOf("boundary=") + 9), r);
        } else {
            form(new String(body, StandardCharsets.UTF_8), r.p);
        }
    }

    private static void form(String s, Map<String, String> out) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            String name = attr(head, "name"), file = attr(head, "filename");
            if (file != null) {
                r.fileName = file;
                r.file = content.getBytes(StandardCharsets.ISO_8859_1);
            } else if (name != null) {
                r.p.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int start = i + key.length() + 3;
        return head.substring(start, head.indexOf('"', start));
    }
}
