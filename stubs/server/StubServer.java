// Stand-in for the app's server (which cannot be had): a JDK HttpServer answering /estudy/api/<path> with the
// app's envelope {code, message, total, data}, data held in memory as Gson trees seeded from stubs/server/data.json,
// and stored files served back at /files/<name>. Area classes (UserApi, HomeApi, ...) register their paths.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StubServer {

    /** Answers one API path; returns the envelope's data (a JsonElement or any object Gson can write). */
    public interface Handler {
        Object handle(Req r);
    }

    /** A refused request: answered with HTTP 200 and the app's code (102 = login needed, 10400 = rule refused). */
    public static class Refused extends RuntimeException {
        final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static Refused fail(String message) {
        return new Refused(10400, message);
    }

    /** One API call: parameters from the URL query and from a JSON body, the logged-in user if any. */
    public static class Req {
        public final String path;
        public final Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] raw;
        public String token;
        /** The logged-in user (stored object), or null on a guest path without a valid token. */
        public JsonObject user;
        /** Sent as the envelope's total; defaults to the size of a list answer. */
        public Integer total;

        Req(String path) {
            this.path = path;
        }

        /** A parameter from the query, else from the JSON body; null when absent. */
        public String p(String name) {
            String v = query.get(name);
            if (v == null && body.has(name) && !body.get(name).isJsonNull()) {
                JsonElement e = body.get(name);
                v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v;
        }

        public int i(String name, int def) {
            String v = p(name);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A parameter that must be present and non-blank, else refused with the given message. */
        public String need(String name, String message) {
            String v = p(name);
            if (v == null || v.trim().isEmpty()) {
                throw fail(message);
            }
            return v.trim();
        }

        public String userId() {
            return s(user, "id");
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RANDOM = new SecureRandom();
    static final long CODE_TTL_MS = 5 * 60 * 1000L;

    private HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> guest = new HashMap<>();
    private final Map<String, Handler> plain = new HashMap<>();
    private final Map<String, String[]> sessions = new HashMap<>();  // token -> {userId, issue time}
    private final Map<String, String[]> captchas = new HashMap<>();  // codeKey -> {code, expiry}
    private final Map<String, String[]> smsCodes = new HashMap<>();  // phone -> {code, expiry}
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> uploadTokens = new HashSet<>();
    private String lastCaptchaKey;
    private JsonObject data;

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::exchange);
        s.load(System.getProperty("stub.data", "stubs/server/data.json"));
        UserApi.register(s);
        HomeApi.register(s);
        CourseApi.register(s);
        EnrollApi.register(s);
        ExamApi.register(s);
        NoticeApi.register(s);
        AuditApi.register(s);
        ChatApi.register(s);
        s.route("qiniu/token", true, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("token", s.uploadToken());
            o.addProperty("domain", s.baseUrl() + "files");
            return o;
        });
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Stub server: " + s.baseUrl());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** This server's base URL, e.g. http://127.0.0.1:8765/ (the app's API is under estudy/api/). */
    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    /** Registers a path under /estudy/api/; guest paths need no token. */
    public void route(String path, boolean guestPath, Handler h) {
        routes.put(path, h);
        guest.put(path, guestPath);
    }

    /** Registers a path outside the API (a service an outside library asks): the handler's answer is the whole reply. */
    public void plainRoute(String path, Handler h) {
        plain.put("/" + path, h);
    }

    /** The whole in-memory data (collections by name), for area classes and tests. */
    public synchronized JsonObject data() {
        return data;
    }

    public synchronized void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
    }

    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** The SMS code last sent to this phone (the stand-in for reading the text message), or null. */
    public synchronized String lastSmsCode(String phone) {
        String[] c = smsCodes.get(phone);
        return c == null ? null : c[0];
    }

    /** The text of the captcha image issued under this key, or null. */
    public synchronized String captchaCode(String codeKey) {
        String[] c = captchas.get(codeKey);
        return c == null ? null : c[0];
    }

    public synchronized String lastCaptchaCode() {
        return captchaCode(lastCaptchaKey);
    }

    // ---------------------------------------------------------------- HTTP

    private synchronized void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/estudy/api/")) {
                api(ex, path.substring("/estudy/api/".length()));
            } else if (path.equals("/") && "POST".equals(ex.getRequestMethod())) {
                upload(ex);
            } else if (plain.containsKey(path)) {
                Req r = new Req(path);
                query(ex, r);
                reply(ex, 200, "application/json;charset=UTF-8", GSON.toJson(plain.get(path).handle(r)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                String name = path.substring(7);
                reply(ex, 200, contentType(name), files.get(name));
            } else {
                reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Handler h = routes.get(path);
        if (h == null) {
            reply(ex, 404, "text/plain", ("no such path: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Req r = new Req(path);
        query(ex, r);
        r.raw = readAll(ex.getRequestBody());
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            r.body = JsonParser.parseString(text).getAsJsonObject();
        }
        r.token = ex.getRequestHeaders().getFirst("X-Token");
        r.user = userOfToken(r.token);
        JsonObject env = new JsonObject();
        try {
            if (r.user == null && !guest.get(path)) {
                throw new Refused(102, "未登录或登录过期，请重新登录");
            }
            JsonElement d = GSON.toJsonTree(h.handle(r));
            env.addProperty("code", 10200);
            env.addProperty("message", "成功");
            env.addProperty("total", r.total != null ? r.total : d.isJsonArray() ? d.getAsJsonArray().size() : 0);
            env.add("data", d);
        } catch (Refused e) {
            env.addProperty("code", e.code);
            env.addProperty("message", e.getMessage());
            env.addProperty("total", 0);
        }
        reply(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    private static void query(HttpExchange ex, Req r) throws IOException {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                r.query.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /**
     * Qiniu's form upload (the app's QiNiuService posts here through the Qiniu SDK): multipart
     * token, key and file; the token must be one qiniu/token issued. The file is then served under
     * files/<key>.
     */
    private void upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(ex.getRequestBody());
        Map<String, byte[]> parts = new HashMap<>();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (int at = text.indexOf(boundary); at >= 0; ) {
            int next = text.indexOf(boundary, at + boundary.length());
            int head = text.indexOf("\r\n\r\n", at);
            if (next < 0 || head < 0) {
                break;
            }
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(text.substring(at, head));
            if (name.find()) {
                parts.put(name.group(1), Arrays.copyOfRange(body, head + 4, next - 2));
            }
            at = next;
        }
        JsonObject answer = new JsonObject();
        String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
        if (!uploadTokens.contains(token) || !parts.containsKey("file")) {
            answer.addProperty("error", "invalid upload token or no file");
            reply(ex, 401, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : "file_" + System.nanoTime();
        byte[] file = parts.get("file");
        putFile(key, file);
        answer.addProperty("key", key);
        try {
            answer.addProperty("hash", new BigInteger(1, MessageDigest.getInstance("SHA-1").digest(file)).toString(16));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        reply(ex, 200, "application/json", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** An upload token in Qiniu's form (access key, signature, encoded put policy), valid for this server's uploads. */
    String uploadToken() {
        String policy = "{\"scope\":\"study\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String token = "stub:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
        uploadTokens.add(token);
        return token;
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        return n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".html") ? "text/html;charset=UTF-8" : n.endsWith(".pdf") ? "application/pdf"
                : n.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
    }

    // ---------------------------------------------------------------- data

    /** Reads the data file ({base} becomes this server's URL), draws its placeholder images, stores its pages. */
    private void load(String file) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
        data = JsonParser.parseString(text.replace("{base}", baseUrl())).getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("images")) {
            JsonObject o = e.getAsJsonObject();
            putFile(s(o, "name"), placeholder(o.get("w").getAsInt(), o.get("h").getAsInt(), s(o, "color"), s(o, "text")));
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("pages").entrySet()) {
            putFile(e.getKey(), e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public JsonArray all(String collection) {
        return data.getAsJsonArray(collection);
    }

    public List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : all(collection)) {
            if (value != null && value.equals(s(e.getAsJsonObject(), field))) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    public JsonObject find(String collection, String field, String value) {
        List<JsonObject> list = where(collection, field, value);
        return list.isEmpty() ? null : list.get(0);
    }

    /** A fresh id for a collection: the largest numeric id + 1. */
    public String nextId(String collection) {
        long max = 0;
        for (JsonElement e : all(collection)) {
            max = Math.max(max, Long.parseLong(s(e.getAsJsonObject(), "id")));
        }
        return String.valueOf(max + 1);
    }

    public JsonObject setting() {
        return data.getAsJsonObject("settings");
    }

    /** A string field, "" when absent or null. */
    public static String s(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    public static int n(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? 0 : o.get(field).getAsInt();
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- tokens and codes

    public String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, new String[]{s(user, "id"), String.valueOf(System.currentTimeMillis())});
        return token;
    }

    private JsonObject userOfToken(String token) {
        String[] sess = token == null ? null : sessions.get(token);
        if (sess == null) {
            return null;
        }
        long ttl = Long.getLong("stub.tokenTtlMinutes", 24 * 60) * 60 * 1000;
        if (System.currentTimeMillis() - Long.parseLong(sess[1]) > ttl) {
            sessions.remove(token);
            return null;
        }
        return find("users", "id", sess[0]);
    }

    /** A new captcha: {codeKey, imgBase64} with the code drawn into a plain base64 PNG (no data: prefix). */
    public JsonObject newCaptcha() {
        String alphabet = "23456789ABCDEFGHJKLMNPQRSTUVWXYZ";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        }
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(240, 244, 250));
        g.fillRect(0, 0, 120, 44);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(200), RANDOM.nextInt(200), RANDOM.nextInt(200)));
            g.drawLine(RANDOM.nextInt(120), RANDOM.nextInt(44), RANDOM.nextInt(120), RANDOM.nextInt(44));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        for (int i = 0; i < 4; i++) {
            g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), 80 + RANDOM.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), 10 + i * 26, 32 + RANDOM.nextInt(6) - 3);
        }
        g.dispose();
        String key = UUID.randomUUID().toString().replace("-", "");
        captchas.put(key, new String[]{code.toString(), String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        lastCaptchaKey = key;
        JsonObject o = new JsonObject();
        o.addProperty("codeKey", key);
        o.addProperty("imgBase64", Base64.getEncoder().encodeToString(png(img)));
        return o;
    }

    /** Refuses unless imgcode is the unexpired text of the captcha issued as codeKey (case-insensitive). */
    public void checkCaptcha(String codeKey, String imgcode) {
        String[] c = codeKey == null ? null : captchas.get(codeKey);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis() || imgcode == null || !c[0].equalsIgnoreCase(imgcode.trim())) {
            throw fail("图形验证码错误或已过期");
        }
    }

    /** Issues a 6-digit code for the phone (replacing an earlier one) and "sends" it to the console. */
    public void sendSms(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        System.out.println("SMS to " + phone + ": " + code);
    }

    /** Refuses unless code is the unexpired code last sent to the phone. */
    public void checkSms(String phone, String code) {
        String[] c = phone == null ? null : smsCodes.get(phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis() || !c[0].equals(code == null ? "" : code.trim())) {
            throw fail("短信验证码错误或已过期");
        }
    }

    // ---------------------------------------------------------------- images

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain picture for seeded image files: a colour gradient with a short label. */
    static byte[] placeholder(int w, int h, String color, String text) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = Color.decode(color);
        g.setPaint(new GradientPaint(0, 0, c, w, h, c.brighter()));
        g.fillRect(0, 0, w, h);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(12, h / 8)));
        g.drawString(text, w / 12, h / 2 + h / 16);
        g.dispose();
        return png(img);
    }

    static {
        System.setProperty("java.awt.headless", "true");
    }
}
