/*
 * handle routes each exchange by path. Names under /files/ get generated placeholder bytes with
 * single-range support, / and /spider record a topic and a message, and every other path goes
 * through answer's switch once its trailing slashes are stripped and its query and body parameters
 * are merged and decoded. Each request rereads the data files, so edits show without a restart.
 * Answers share a code, message and data envelope: code 0 for success, 1 for a missing item, 404
 * for an unknown path, and 500 with the exception's text when handling throws.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.jalmezo.support.util.DesHelper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stands for the launcher's backend, which can't be had here: the API host (weather, cities, config, app catalogue,
 * self-update, home feed, ads, wallpapers), the file host its URLs point at (placeholder images, videos and APKs, with
 * Range) and the spider (statistics) host. It decodes the DES-encoded parameters and headers that
 * RequestSignAndEncryptInterceptor sends, and computes each answer from stubs/backend/data/*.json and the request.
 * Runs on 127.0.0.1 only: {@code new BackendServer(dataDir).start(0)}, then {@link #getPort()}, {@link #stop()}.
 */
public class BackendServer {

    private final File dataDir;
    private final List<String[]> spider = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private String base;

    public BackendServer(File dataDir) {
        this.dataDir = dataDir;
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
        base = "http://127.0.0.1:" + getPort();
        return this;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Each statistics upload that arrived, as {topic, message}. */
    public List<String[]> spiderMessages() {
        return new ArrayList<>(spider);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
                return;
            }
            boolean spiderHost = path.equals("/") || path.startsWith("/spider");
            Map<String, String> p = params(ex, !spiderHost);
            JsonObject answer = spiderHost ? spider(p) : answer(path.replaceAll("/+$", ""), p, ex);
            if (answer == null) {
                send(ex, 404, "application/json", env(404, "no such path " + path, null).toString().getBytes(UTF_8));
            } else {
                send(ex, 200, "application/json;charset=utf-8", answer.toString().getBytes(UTF_8));
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject answer(String path, Map<String, String> p, HttpExchange ex) throws Exception {
        switch (path) {
            case "/v1/weather/info": return weather(p, ex);
            case "/v2/weather/getcity": return ok(cities());
            case "/v1/core/config": return ok(config());
            case "/v1/core/downapp": return appInfo("packname", p.get("package"));
            case "/v1/core/downappid": return appInfo("appid", p.get("appid"));
            case "/v1/app/checkupdate": return ok(checkUpdate(p.get("packs")));
            case "/v1/apprcmd/rlist": return ok(recommendApps(p.getOrDefault("type", "2")));
            case "/v1/launch/selfupdate": return ok(selfUpdate(num(header(ex, "vcode"), 0)));
            case "/v1/home/recommend": return ok(homeRows());
            case "/v1/home/recommendlist": return homePage(num(p.get("page"), 1), num(p.get("nav_id"), 0));
            case "/v1/home/getcartad": return ok(ads());
            case "/v2/wall/init": return ok(wallTypes());
            case "/v1/wall/wallcate": return ok(wallList("single", p));
            case "/v1/wall/video": return ok(wallList("video", p));
            case "/v1/wall/combination": return ok(combinations(p));
            default: return null;
        }
    }

    // ---- requests

    private Map<String, String> params(HttpExchange ex, boolean encrypted) throws IOException {
        Map<String, String> p = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), p);
        String body = new String(ex.getRequestBody().readAllBytes(), UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            form(body, p);
        }
        if (encrypted) {
            p.replaceAll((k, v) -> des(v));
        }
        return p;
    }

    private static void form(String s, Map<String, String> p) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                p.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
            }
        }
    }

    /** The protocol's DES decoding; a value that isn't DES-encoded (plain Base64 has no spaces) comes back as sent. */
    private static String des(String v) {
        try {
            return DesHelper.getInstance().decode(v.replace(' ', '+'));
        } catch (Exception e) {
            return v;
        }
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? null : des(v);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return def;
        }
    }

    // ---- answers

    private JsonObject spider(Map<String, String> p) {
        if (p.get("topic") == null || p.get("message") == null) {
            return env(1, "topic and message required", null);
        }
        spider.add(new String[]{p.get("topic"), p.get("message")});
        return ok(null);
    }

    private JsonObject weather(Map<String, String> p, HttpExchange ex) throws IOException {
        JsonObject d = data("weather");
        String city = p.get("city"), iso = header(ex, "isocode"), def = d.get("default").getAsString();
        JsonObject pick = null, fallback = null;
        for (JsonElement e : d.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            String name = c.get("city_en").getAsString();
            if (name.equalsIgnoreCase(def)) {
                fallback = c;
            }
            if (city != null ? name.equalsIgnoreCase(city) : pick == null && c.get("country_code").getAsString().equalsIgnoreCase(iso)) {
                pick = c;
            }
        }
        JsonObject c = pick != null ? pick : fallback;
        String lang = p.getOrDefault("lang", String.valueOf(header(ex, "lang"))).toLowerCase(Locale.ROOT);
        JsonObject names = d.getAsJsonObject("lang");
        String key = names.keySet().stream().filter(lang::startsWith).findFirst().orElse("en");
        ZoneId zone = ZoneId.of(c.get("timezone").getAsString());
        long now = System.currentTimeMillis() / 1000;
        int offset = zone.getRules().getOffset(Instant.ofEpochSecond(now)).getTotalSeconds();

        JsonObject info = new JsonObject();
        for (String f : new String[]{"city_en", "country_code", "country_en", "lat", "lon"}) {
            info.add(f, c.get(f));
        }
        info.addProperty("lang", key);
        JsonArray hourly = new JsonArray(), daily = new JsonArray();
        for (int i = 0; i < 24; i++) {
            hourly.add(sky(c, now - now % 3600 + i * 3600L, offset));
        }
        long localMidnight = now + offset - Math.floorMod(now + offset, 86400);
        for (int i = 0; i < 7; i++) {
            daily.add(sky(c, localMidnight + i * 86400L + 12 * 3600 - offset, offset));
        }
        JsonObject data = new JsonObject();
        data.add("cityinfo", info);
        data.add("current", sky(c, now, offset));
        data.add("hourly", hourly);
        data.add("daily", daily);
        data.addProperty("timezone", zone.getId());
        data.addProperty("timezone_offset", String.valueOf(offset));
        data.add("lang", names.get(key));
        return ok(data);
    }

    /** The city's weather at time t: its mean temperature, a day-to-day shift and a daily swing. */
    private static JsonObject sky(JsonObject c, long t, int offset) {
        long local = t + offset, day = Math.floorDiv(local, 86400);
        int seed = c.get("city_en").getAsString().hashCode();
        double range = c.get("range").getAsDouble();
        double mean = c.get("temp").getAsDouble() + Math.floorMod(day * 7 + seed, 5) - 2;
        double hour = Math.floorMod(local, 86400) / 3600.0;
        JsonArray skies = c.getAsJsonArray("sky");
        String main = skies.get(Math.floorMod(day + seed, skies.size())).getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("dt", t);
        o.addProperty("temp", Math.round((mean + range / 2 * Math.sin((hour - 9) / 12 * Math.PI)) * 10) / 10.0);
        o.addProperty("temp_min", mean - range / 2);
        o.addProperty("temp_max", mean + range / 2);
        o.addProperty("humidity", Math.min(100, c.get("humidity").getAsInt() + (main.equals("Rain") ? 15 : 0)));
        o.addProperty("speed", c.get("speed").getAsDouble());
        o.addProperty("deg", c.get("deg").getAsInt());
        o.addProperty("visibility", c.get("visibility").getAsInt() / (main.equals("Clear") ? 1 : 2));
        o.addProperty("weather", main);
        o.addProperty("icon", main.toLowerCase(Locale.ROOT));
        return o;
    }

    /** Continent (n, a) > country (n, b) > region (n, temp = its cities joined by "|"), from the weather cities. */
    private JsonArray cities() throws IOException {
        Map<String, Map<String, Map<String, List<String>>>> tree = new LinkedHashMap<>();
        for (JsonElement e : data("weather").getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            tree.computeIfAbsent(c.get("continent").getAsString(), k -> new LinkedHashMap<>())
                    .computeIfAbsent(c.get("country_en").getAsString(), k -> new LinkedHashMap<>())
                    .computeIfAbsent(c.get("region").getAsString(), k -> new ArrayList<>()).add(c.get("city_en").getAsString());
        }
        JsonArray out = new JsonArray();
        tree.forEach((continent, countries) -> {
            JsonArray a = new JsonArray();
            countries.forEach((country, regions) -> {
                JsonArray b = new JsonArray();
                regions.forEach((region, names) -> b.add(obj("n", region, "temp", String.join("|", names))));
                a.add(obj("n", country, "b", b));
            });
            out.add(obj("n", continent, "a", a));
        });
        return out;
    }

    private JsonObject config() throws IOException {
        JsonObject conf = data("home").getAsJsonObject("config");
        JsonArray bg = new JsonArray();
        for (JsonElement e : conf.getAsJsonArray("backgrounds")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("img", url("bg_" + o.get("id") + ".png"));
            o.addProperty("img_thumbnail", url("bg_" + o.get("id") + "_s.png"));
            bg.add(o);
        }
        return obj("is_showrec", conf.get("is_showrec"), "bg_list", bg);
    }

    private JsonObject appInfo(String field, String value) throws Exception {
        JsonObject a = find(data("apps").getAsJsonArray("apps"), field, value);
        return a == null ? env(1, "no app with " + field + " " + value, null) : ok(app(a));
    }

    /** The catalogue entry with the URL, size, length and md5 of its download file. */
    private JsonObject app(JsonObject a) throws Exception {
        JsonObject o = a.deepCopy();
        o.remove("rcmd");
        String pkg = a.get("packname").getAsString();
        o.addProperty("appico", url(pkg + ".png"));
        return download(o, pkg + "-" + a.get("appcode").getAsInt() + ".apk", "reurl", "appsize");
    }

    private JsonObject download(JsonObject o, String file, String mirror, String size) throws Exception {
        byte[] b = file(file);
        o.addProperty(size, String.format(Locale.US, "%.1fKB", b.length / 1024.0));
        o.addProperty("downurl", url(file));
        o.addProperty(mirror, url(file) + "?mirror=1");
        o.addProperty("reurl2", url(file) + "?mirror=2");
        o.addProperty("content_length", b.length);
        o.addProperty("md5v", md5(b));
        return o;
    }

    /** packs is "package|versionCode|package,…"; the answer lists the packages the catalogue holds newer. */
    private JsonObject checkUpdate(String packs) throws IOException {
        JsonArray apps = data("apps").getAsJsonArray("apps"), list = new JsonArray();
        for (String pack : packs == null ? new String[0] : packs.split(",")) {
            String[] f = pack.split("\\|");
            JsonObject a = f.length > 1 ? find(apps, "packname", f[0].trim()) : null;
            if (a != null && a.get("appcode").getAsInt() > num(f[1], Integer.MAX_VALUE)) {
                list.add(f[0].trim());
            }
        }
        return obj("list", list);
    }

    private JsonArray recommendApps(String type) throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : data("apps").getAsJsonArray("apps")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("rcmd").getAsString().equals(type)) {
                String pkg = a.get("packname").getAsString();
                out.add(obj("aid", a.get("appid"), "packagename", pkg, "name", a.get("apptitle"), "headerImage", url(pkg + "_header.png")));
            }
        }
        return out;
    }

    /** The newest launcher; update_mdl/isforce: 2 = forced (sent vcode below force_below), 1 = update, 0 = up to date. */
    private JsonObject selfUpdate(int vcode) throws Exception {
        JsonObject l = data("apps").getAsJsonObject("launcher"), o = l.deepCopy();
        int latest = l.get("vcode").getAsInt(), mdl = vcode < l.get("force_below").getAsInt() ? 2 : vcode < latest ? 1 : 0;
        o.remove("force_below");
        o.addProperty("update_mdl", String.valueOf(mdl));
        o.addProperty("isforce", mdl);
        o.addProperty("icon", url(l.get("packname").getAsString() + ".png"));
        return download(o, l.get("packname").getAsString() + "-" + latest + ".apk", "reurl1", "size");
    }

    /** The home rows, each with its first items (5 for row types 1-3, 3 for 4-5). */
    private JsonObject homeRows() throws IOException {
        JsonObject home = data("home");
        JsonArray rows = home.getAsJsonArray("rows"), list = new JsonArray();
        for (int r = 0; r < rows.size(); r++) {
            JsonObject row = rows.get(r).getAsJsonObject();
            List<JsonObject> items = rowItems(row, r);
            JsonArray shown = new JsonArray();
            items.subList(0, Math.min(items.size(), row.get("type").getAsInt() <= 3 ? 5 : 3)).forEach(shown::add);
            list.add(obj("id", row.get("id"), "name", row.get("name"), "type", row.get("type"), "items", shown));
        }
        return obj("page", obj("page", 1, "total", 1, "count", rows.size()), "list", list);
    }

    private JsonObject homePage(int page, int navId) throws IOException {
        JsonObject home = data("home");
        JsonArray rows = home.getAsJsonArray("rows");
        for (int r = 0; r < rows.size(); r++) {
            JsonObject row = rows.get(r).getAsJsonObject();
            if (row.get("id").getAsInt() == navId) {
                List<JsonObject> items = rowItems(row, r);
                JsonObject pg = paged(items.size(), page, home.get("page_size").getAsInt(), items::get);
                return ok(obj("page", obj("page", page, "total", pg.get("pageNum"), "count", items.size()), "list", pg.get("list")));
            }
        }
        return env(1, "no home row " + navId, null);
    }

    /** A row's content: its listed apps, or count items opened by its package. */
    private List<JsonObject> rowItems(JsonObject row, int rowIndex) throws IOException {
        JsonArray apps = data("apps").getAsJsonArray("apps"), pkgs = row.getAsJsonArray("packages");
        int id = row.get("id").getAsInt(), n = pkgs != null ? pkgs.size() : row.get("count").getAsInt();
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            String pkg = pkgs != null ? pkgs.get(i).getAsString() : row.get("package").getAsString();
            JsonObject app = find(apps, "packname", pkg);
            String source = app == null ? pkg : app.get("apptitle").getAsString();
            JsonObject o = obj("id", id * 1000 + i + 1, "name", pkgs != null ? source : row.get("name").getAsString() + " " + (i + 1),
                    "block_id", id, "row_id", rowIndex, "col_id", i, "source", source, "package", pkg);
            o.addProperty("pic", url("home_" + id + "_" + (i + 1) + ".png"));
            o.add("jump", jump(pkg));
            items.add(o);
        }
        return items;
    }

    private JsonArray ads() throws IOException {
        JsonArray out = new JsonArray();
        long today = System.currentTimeMillis() / 86400000L * 86400000L;
        for (JsonElement e : data("home").getAsJsonArray("ads")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject o = obj("id", a.get("id"), "title", a.get("title"), "material_type", a.get("material_type"),
                    "material_link", url("ad_" + a.get("id") + ".png"), "createTime", today, "endTime", today + a.get("days").getAsLong() * 86400000L);
            o.add("look_num", a.get("look_num"));
            o.add("jump", jump(a.get("package").getAsString()));
            out.add(o);
        }
        return out;
    }

    private static JsonObject jump(String pkg) {
        return obj("type", 1, "param", obj("startType", 0, "intentType", 1, "packageName", pkg,
                "actionObject", obj("actionString", "android.intent.action.MAIN")));
    }

    private JsonArray wallTypes() throws IOException {
        JsonArray out = new JsonArray();
        for (JsonElement e : data("wallpapers").getAsJsonArray("types")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("cat_img", url("wall_type_" + o.get("type") + ".png"));
            out.add(o);
        }
        return out;
    }

    /** One page of a picture or video category (catid, else the first), with the kind's category list. */
    private JsonObject wallList(String kind, Map<String, String> p) throws IOException {
        JsonObject d = data("wallpapers");
        JsonArray cats = d.getAsJsonArray(kind), cateList = new JsonArray();
        JsonObject cat = find(cats, "id", p.get("catid"));
        cat = cat != null ? cat : cats.get(0).getAsJsonObject();
        for (JsonElement e : cats) {
            cateList.add(obj("id", e.getAsJsonObject().get("id"), "cateName", e.getAsJsonObject().get("cateName")));
        }
        int id = cat.get("id").getAsInt();
        JsonObject data = paged(cat.get("count").getAsInt(), num(p.get("page"), 1), d.get("page_size").getAsInt(), i -> {
            String name = kind + "_" + id + "_" + (i + 1);
            JsonObject o = obj("id", id * 1000 + i + 1, "img", url(name + ".png"), "img_thumbnail", url(name + "_s.png"));
            if (kind.equals("video")) {
                o.addProperty("video_url", url(name + ".mp4"));
            }
            return o;
        });
        data.addProperty("curCateID", id);
        data.add("cateList", cateList);
        return data;
    }

    private JsonObject combinations(Map<String, String> p) throws IOException {
        JsonObject d = data("wallpapers");
        JsonObject set = find(d.getAsJsonArray("combination"), "id", p.get("catid"));
        JsonObject s = set != null ? set : d.getAsJsonArray("combination").get(0).getAsJsonObject();
        int id = s.get("id").getAsInt(), count = s.get("img_num").getAsInt();
        return paged(s.get("sets").getAsInt(), num(p.get("page"), 1), d.get("page_size").getAsInt(), i -> {
            String name = "combo_" + id + "_" + (i + 1);
            JsonArray img = new JsonArray();
            for (int k = 1; k <= count; k++) {
                img.add(obj("img", url(name + "_" + k + ".png"), "img_thumbnail", url(name + "_" + k + "_s.png")));
            }
            return obj("id", id * 1000 + i + 1, "cateid", id, "pic", url(name + ".png"), "pic_thumbnail", url(name + "_s.png"),
                    "img_num", count, "img", img);
        });
    }

    /** total, page, pageNum (the page count) and list, the page's items (pages count from 1). */
    private static JsonObject paged(int total, int page, int size, IntFunction<JsonObject> item) {
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(total, page * size); i++) {
            list.add(item.apply(i));
        }
        return obj("total", total, "page", page, "pageNum", (total + size - 1) / size, "list", list);
    }

    // ---- files

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] b = name.matches("[\\w.-]+") ? file(name) : null;
        if (b == null) {
            send(ex, 404, "text/plain", "no such file".getBytes(UTF_8));
            return;
        }
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "application/vnd.android.package-archive";
        int from = 0, to = b.length - 1, code = 200;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range == null ? "" : range.trim());
        if (m.matches()) {
            from = num(m.group(1), 0);
            to = m.group(2).isEmpty() ? to : Math.min(to, num(m.group(2), to));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + b.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + b.length);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, code, type, Arrays.copyOfRange(b, from, to + 1));
    }

    /** The placeholder behind a file name: a small solid PNG coloured by the name, or a few KB of text for .apk/.mp4. */
    static byte[] file(String name) throws IOException {
        if (name.endsWith(".png")) {
            return png(name.hashCode() | 0x404040);
        }
        if (!name.endsWith(".apk") && !name.endsWith(".mp4")) {
            return null;
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; s.length() < 3000; i++) {
            s.append(name).append(" placeholder part ").append(i).append('\n');
        }
        return s.toString().getBytes(UTF_8);
    }

    private static byte[] png(int rgb) throws IOException {
        int w = 16, h = 9;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * w);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        }
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(UTF_8));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- helpers

    private JsonObject data(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, name + ".json").toPath()), UTF_8)).getAsJsonObject();
    }

    private String url(String file) {
        return base + "/files/" + file;
    }

    private static JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value == null ? null : value.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String md5(byte[] b) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(b)));
    }

    /** A JSON object from name, value pairs. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number
                    ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonObject ok(JsonElement data) {
        return env(0, "ok", data);
    }

    private static JsonObject env(int code, String message, JsonElement data) {
        JsonObject o = obj("code", code, "message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }
}
