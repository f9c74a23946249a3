/*
 * Stand-in for the app's backend: answers every call of com.cydatro.config.net.service.MyService
 * for one user, on 127.0.0.1 only, with its state in memory seeded from /backend.json.
 */
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Serves every request through handle: paths under /img/ get a generated single-colour PNG, paths
 * under /page/ a small HTML page, paths under /files/ the stored bytes, and any other path goes to
 * answer, whose JSON envelope carries message, time, status and an optional response, or a 404
 * when no case matches. Query and urlencoded body parameters share one map, and the body's value
 * wins on a shared key. The seeded data tree and the file map are changed in place under a lock on
 * this instance. A NumberFormatException becomes a 400 reply and other runtime errors a 500.
 */
public class StubBackend {
    private final HttpServer server;
    private final JsonObject data;
    private final JsonObject user;
    private final List<String> feedback = new ArrayList<>();
    /** Files served under /files/: the update APK and the uploaded head images. */
    private final Map<String, byte[]> files = new HashMap<>();
    private int heads;

    private StubBackend(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        this.user = data.getAsJsonObject("user");
        files.put(data.getAsJsonObject("update").get("apk").getAsString(),
                "PK\3\4 stand-in apk".getBytes(StandardCharsets.ISO_8859_1));
    }

    /**
     * Starts serving on 127.0.0.1; port 0 takes any free port (see getPort).
     */
    public static StubBackend start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = StubBackend.class.getResourceAsStream("/backend.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubBackend backend = new StubBackend(server, data);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8360);
        System.out.println("Stand-in backend on http://127.0.0.1:" + backend.getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            Map<String, String> p = params(ex.getRequestURI().getRawQuery());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                p.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            if (path.startsWith("/page/")) {
                send(ex, 200, "text/html; charset=utf-8",
                        ("<html><body><h1>" + path.substring(6) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] file;
                synchronized (this) {
                    file = files.get(path.substring(7));
                }
                if (file == null) {
                    sendJson(ex, 404, reply(404, "没有这个文件", null));
                } else {
                    send(ex, 200, path.endsWith(".apk") ? "application/vnd.android.package-archive" : "image/png", file);
                }
                return;
            }
            JsonObject answer;
            synchronized (this) {
                answer = answer(path, p, body, type);
            }
            if (answer == null) {
                sendJson(ex, 404, reply(404, "没有这个接口", null));
            } else {
                sendJson(ex, 200, answer);
            }
        } catch (NumberFormatException e) {
            sendJson(ex, 400, reply(400, "参数错误: " + e.getMessage(), null));
        } catch (RuntimeException e) {
            sendJson(ex, 500, reply(500, "服务器错误: " + e, null));
        }
    }

    /**
     * One call's answer, or null for an unknown path. A refusal is a normal answer whose status
     * is not 200.
     */
    private JsonObject answer(String path, Map<String, String> p, byte[] body, String type) {
        switch (path) {
            case "/app/base_info": {
                JsonObject info = new JsonObject();
                info.add("ad_switch", data.get("ad_switch"));
                return ok("ok", info);
            }
            case "/game/list":
                return ok("ok", data.getAsJsonArray("games"));
            case "/common/notify": {
                JsonArray tips = new JsonArray();
                JsonArray seeded = data.getAsJsonObject("tips").getAsJsonArray(String.valueOf(p.get("type")));
                if (seeded != null) {
                    for (JsonElement tip : seeded) {
                        JsonObject row = new JsonObject();
                        row.add("tip", tip);
                        tips.add(row);
                    }
                }
                return ok("ok", tips);
            }
            case "/skin/list": {
                int game = Integer.parseInt(p.get("game"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject skin : list("skins")) {
                    if (skin.get("game").getAsInt() == game) {
                        rows.add(skin);
                    }
                }
                return ok("ok", page(rows, p, "img_url"));
            }
            case "/skin/search": {
                String kw = p.get("kw") == null ? "" : p.get("kw").trim().toLowerCase();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject skin : list("skins")) {
                    if (!kw.isEmpty() && skin.get("skin_name").getAsString().toLowerCase().contains(kw)) {
                        rows.add(skin);
                    }
                }
                return ok("ok", page(rows, p, "img_url"));
            }
            case "/skin/like": {
                int id = Integer.parseInt(p.get("skin_id"));
                List<JsonObject> all = list("skins");
                all.addAll(list("activities"));
                for (JsonObject skin : all) {
                    if (skin.get("skin_id").getAsInt() == id) {
                        boolean like = !skin.get("is_like").getAsBoolean();
                        skin.addProperty("is_like", like);
                        return ok(like ? "点赞成功" : "已取消点赞", null);
                    }
                }
                return reply(404, "没有这个皮肤", null);
            }
            case "/gold/add": {
                int gold = Integer.parseInt(p.get("task"));
                return addGold(gold > 0 ? gold : data.get("reward_gold").getAsInt());
            }
            case "/gold/fake":
                return addGold(data.get("interstitial_gold").getAsInt());
            case "/news/list":
                return ok("ok", page(list("news"), p, "imageIcon", "pageUrl"));
            case "/active/list": {
                // A liked activity skin leaves the list, as it does on the screen.
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject skin : list("activities")) {
                    if (!skin.get("is_like").getAsBoolean()) {
                        rows.add(skin);
                    }
                }
                return ok("ok", page(rows, p, "img_url"));
            }
            case "/active/exchange":
                return exchange(String.valueOf(p.get("direction")));
            case "/user/detail": {
                JsonObject detail = user.deepCopy();
                detail.addProperty("headurl", url(user.get("headurl").getAsString()));
                return ok("ok", detail);
            }
            case "/user/task": {
                List<String> types = Arrays.asList(String.valueOf(p.get("types")).split(","));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject task : list("tasks")) {
                    if (types.contains(task.get("type").getAsString())) {
                        rows.add(task);
                    }
                }
                return ok("ok", rows(rows, "task_icon"));
            }
            case "/user/sign_in":
                newSignInWeek();
                return ok("ok", data.getAsJsonArray("sign_in"));
            case "/user/sign_in/receive": {
                newSignInWeek();
                int id = Integer.parseInt(p.get("id"));
                for (JsonObject day : list("sign_in")) {
                    if (day.get("id").getAsInt() == id) {
                        if (day.get("has_signin").getAsBoolean()) {
                            return reply(400, "这一天已经签到过了", null);
                        }
                        day.addProperty("has_signin", true);
                        day.addProperty("time", now());
                        add("goldnum", day.get("reward_num").getAsInt());
                        return ok("签到成功", null);
                    }
                }
                return reply(404, "没有这一天", null);
            }
            case "/user/name": {
                String name = p.get("username") == null ? "" : p.get("username").trim();
                if (name.length() > 10) {
                    return reply(400, "名字太长", null);
                }
                // An empty name leaves the saved one as it is.
                if (!name.isEmpty()) {
                    user.addProperty("username", name);
                }
                return ok("保存成功", null);
            }
            case "/user/head": {
                byte[] head = type == null ? null : part(body, type, "head");
                if (head == null || head.length == 0) {
                    return reply(400, "没有收到头像", null);
                }
                String name = "head_" + (++heads) + ".png";
                files.put(name, head);
                user.addProperty("headurl", "/files/" + name);
                return ok("头像已保存", null);
            }
            case "/user/bind": {
                String qq = p.get("user_id");
                if (!"0".equals(p.get("type"))) {
                    return reply(400, "暂不支持该登录方式", null);
                }
                if (qq == null || qq.isEmpty()) {
                    return reply(400, "缺少QQ账号", null);
                }
                if (!user.get("qqid").getAsString().isEmpty()) {
                    return reply(400, "已经绑定过QQ", null);
                }
                user.addProperty("qqid", qq);
                return ok("绑定成功", null);
            }
            case "/user/invite": {
                String code = p.get("invite_code") == null ? "" : p.get("invite_code").trim();
                if (code.length() != 16) {
                    return reply(400, "请填写正确邀请码", null);
                }
                if (!user.get("beinvitedcode").getAsString().isEmpty()) {
                    return reply(400, "已经填写过邀请码", null);
                }
                if (code.equals(user.get("invitecode").getAsString())) {
                    return reply(400, "不能填写自己的邀请码", null);
                }
                user.addProperty("beinvitedcode", code);
                return ok("邀请码已保存", null);
            }
            case "/user/feedback": {
                String content = p.get("feedback_content");
                if (content == null || content.trim().isEmpty()) {
                    return reply(400, "请输入反馈内容", null);
                }
                feedback.add(content);
                return ok("反馈成功!", null);
            }
            case "/user/records":
                return ok("ok", page(list("records"), p, "img_url"));
            case "/app/update": {
                JsonObject update = new JsonObject();
                update.add("new_version", data.getAsJsonObject("update").get("new_version"));
                update.addProperty("apk_file_url", url("/files/" + data.getAsJsonObject("update").get("apk").getAsString()));
                return ok("ok", update);
            }
            default:
                return null;
        }
    }

    /**
     * Adds gold to the balance; the first task not yet done counts one more go.
     */
    private JsonObject addGold(int gold) {
        add("goldnum", gold);
        for (JsonObject task : list("tasks")) {
            if (task.get("do_num").getAsInt() < task.get("total").getAsInt()) {
                task.addProperty("do_num", task.get("do_num").getAsInt() + 1);
                break;
            }
        }
        return ok("获取金币成功", null);
    }

    /**
     * "0" turns the rate's active points into its gold, "1" the other way; each one is recorded
     * with its gold as the price.
     */
    private JsonObject exchange(String direction) {
        int active = data.getAsJsonObject("exchange").get("active").getAsInt();
        int gold = data.getAsJsonObject("exchange").get("gold").getAsInt();
        String what;
        if ("0".equals(direction)) {
            if (user.get("activenum").getAsInt() < active) {
                return reply(400, "活跃度不足，需要" + active + "活跃度", null);
            }
            add("activenum", -active);
            add("goldnum", gold);
            what = "活跃度兑换金币";
        } else if ("1".equals(direction)) {
            if (user.get("goldnum").getAsInt() < gold) {
                return reply(400, "金币不足，需要" + gold + "金币", null);
            }
            add("goldnum", -gold);
            add("activenum", active);
            what = "金币兑换活跃度";
        } else {
            return reply(400, "未知的兑换方向", null);
        }
        JsonArray records = data.getAsJsonArray("records");
        JsonObject record = new JsonObject();
        record.addProperty("record_id", records.size() + 1);
        record.addProperty("skin_name", what);
        record.addProperty("img_url", "/img/exchange.png");
        record.addProperty("skin_price", String.valueOf(gold));
        record.addProperty("exchange_time", now());
        // Newest first.
        JsonArray sorted = new JsonArray();
        sorted.add(record);
        sorted.addAll(records);
        data.add("records", sorted);
        return ok("兑换成功", null);
    }

    /**
     * Starts a new week (every day unsigned, time empty) when the last sign-in was before
     * yesterday, or when all seven days are signed and the last one was not today.
     */
    private void newSignInWeek() {
        String last = "";
        boolean full = true;
        for (JsonObject day : list("sign_in")) {
            String time = day.get("time").getAsString();
            last = time.compareTo(last) > 0 ? time : last;
            full &= day.get("has_signin").getAsBoolean();
        }
        String yesterday = LocalDate.now().minusDays(1).toString();
        if (!last.isEmpty() && last.compareTo(yesterday) < 0 || full && !last.startsWith(LocalDate.now().toString())) {
            for (JsonObject day : list("sign_in")) {
                day.addProperty("has_signin", false);
                day.addProperty("time", "");
            }
        }
    }

    private void add(String balance, int amount) {
        user.addProperty(balance, user.get(balance).getAsInt() + amount);
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : data.getAsJsonArray(name)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /**
     * Page "page" (from 0) of "size" rows.
     */
    private JsonArray page(List<JsonObject> rows, Map<String, String> p, String... urlKeys) {
        int page = Integer.parseInt(p.get("page"));
        int size = Integer.parseInt(p.get("size"));
        int from = Math.min(rows.size(), page * size);
        return rows(rows.subList(from, Math.min(rows.size(), from + size)), urlKeys);
    }

    /**
     * Copies of the rows with the paths under urlKeys made into this server's URLs.
     */
    private JsonArray rows(List<JsonObject> rows, String... urlKeys) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject copy = row.deepCopy();
            for (String key : urlKeys) {
                copy.addProperty(key, url(row.get(key).getAsString()));
            }
            out.add(copy);
        }
        return out;
    }

    /**
     * An empty path stays empty (no image).
     */
    private String url(String path) {
        return path.isEmpty() ? "" : "http://127.0.0.1:" + getPort() + path;
    }

    private JsonObject ok(String message, JsonElement response) {
        return reply(200, message, response);
    }

    private JsonObject reply(int status, String message, JsonElement response) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("time", now());
        o.addProperty("status", status);
        if (response != null) {
            o.add("response", response);
        }
        return o;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * A 48x48 PNG in a colour picked by its path.
     */
    private static byte[] png(String path) throws IOException {
        BufferedImage image = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
        for (int x = 0; x < 48; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * The content of the multipart/form-data part called name, or null.
     */
    private static byte[] part(byte[] body, String contentType, String name) {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        // ISO-8859-1 keeps every byte as one char, so binary content survives the split.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String piece : text.split(Pattern.quote(boundary))) {
            int end = piece.indexOf("\r\n\r\n");
            if (end >= 0 && piece.substring(0, end).contains("name=\"" + name + "\"")) {
                String content = piece.substring(end + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static Map<String, String> params(String encoded) throws UnsupportedEncodingException {
        Map<String, String> p = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return p;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return p;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject answer) throws IOException {
        send(ex, code, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
