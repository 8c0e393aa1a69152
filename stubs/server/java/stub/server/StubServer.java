/*
 * Stand-in for the app's server, whose base address is StringConstants.defaultString (its first
 * value is hidden). It answers the endpoints the app calls, in the form the callers parse (bare
 * JSON read by fastjson), computing each answer from stubs/server/data/stub-data.json and the
 * request, and serves the media that the download and playback code fetch. Listens on 127.0.0.1
 * only. Start: StubServer.start(port) (0 picks a free port) returns the base URL; stop() ends it.
 * From the command line: see README.md, "Stand-in server".
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class StubServer {
    private static StubServer running;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final JSONObject data;
    private final JSONArray titles;
    private final StubMedia media = new StubMedia();
    private final Set<String> tokens = new HashSet<>();
    private final List<Map<String, String>> events = new ArrayList<>();
    /** Answers to list requests, per kind ("video"/"short"); delCache and every change drop them. */
    private final Map<String, Map<String, String>> cache = new HashMap<>();
    /** Bandwidth limit of /media/ answers in bytes per second, 0 for none: -Dstub.rate=N, or throttle(N). */
    private volatile long mediaRate = Long.getLong("stub.rate", 0L);
    /** Requests for each /media/ path, counted as they come in: requests(path). */
    private final Map<String, Integer> asked = new java.util.concurrent.ConcurrentHashMap<>();

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port) and returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (running == null) running = new StubServer(port, dataFile());
        return running.base;
    }

    /** Limits the running server's /media/ answers to bytesPerSecond (0: no limit), as a slow video link would. */
    public static synchronized void throttle(long bytesPerSecond) {
        running.mediaRate = bytesPerSecond;
    }

    /** How many requests the running server had for the /media/ path. */
    public static synchronized int requests(String path) {
        return running.asked.getOrDefault(path, 0);
    }

    public static synchronized void stop() {
        if (running != null) {
            running.http.stop(0);
            running.pool.shutdownNow();
            running = null;
        }
    }

    /** Command line: one argument, the port. Runs until the process is ended. */
    public static void main(String[] args) throws IOException, InterruptedException {
        String url = start(Integer.parseInt(args[0]));
        System.out.println("Stand-in server at " + url + " (data " + dataFile() + ")");
        Thread.currentThread().join();
    }

    /** The data file: -Dstub.data=..., else stubs/server/data/stub-data.json under the project directory. */
    private static Path dataFile() {
        String given = System.getProperty("stub.data");
        if (given != null) return Paths.get(given);
        Path rel = Paths.get("stubs", "server", "data", "stub-data.json");
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            if (Files.exists(dir.resolve(rel))) return dir.resolve(rel);
        }
        return rel;
    }

    private StubServer(int port, Path dataFile) throws IOException {
        data = JSON.parseObject(Files.readString(dataFile, StandardCharsets.UTF_8), Feature.OrderedField);
        titles = data.getJSONArray("titles");
        for (int i = 0; i < titles.size(); i++) buildSources(titles.getJSONObject(i));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(16, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = params(ex);
            if (path.startsWith("/media/") || path.startsWith("/pic/")) {
                media(ex, path);
                return;
            }
            Answer a;
            synchronized (this) {
                a = route(path, p);
            }
            send(ex, a.status, a.type, a.body.replace("{base}", base).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, JSON_TYPE, ("{\"code\":500,\"msg\":" + JSON.toJSONString(String.valueOf(e)) + "}").getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Answer route(String path, Map<String, String> p) {
        switch (path) {
            case "/appconfig": return json(data.get("appconfig"));
            case "/update": {
                // the app keeps the answer and asks again when its "time" is more than a minute old
                JSONObject u = (JSONObject) data.getJSONObject("update").clone();
                u.put("time", System.currentTimeMillis());
                return json(u);
            }
            case "/logevent": return logEvent(p);
            case "/video/debug": return debug(p);
            case "/complete/search": return suggest(p.get("q"));
        }
        if (path.startsWith("/page/")) return page(path.substring(6));
        String[] parts = path.split("/", 3);
        if (parts.length == 3 && ("video".equals(parts[1]) || "short".equals(parts[1]))) {
            Answer a = kindRoute(parts[1], parts[2], p);
            if (a != null) return a;
        }
        // The ad config is asked for with the app's "appid" (its path is one of the code's hidden strings).
        if (p.containsKey("appid")) return json(data.get("adconfig"));
        return error(404, "not found: " + path);
    }

    private Answer kindRoute(String kind, String op, Map<String, String> p) {
        JSONObject k = data.getJSONObject(kind);
        switch (op) {
            // ---- reads
            case "types": return json(k.get("types"));
            case "hotsearch": {
                // One answer for its two readers: the home's promoted card (EpgItem: the first entry's fields) and
                // the search screen's hot words (HotSearchData.list: the entries' titles, in order).
                JSONArray hot = k.getJSONArray("hotsearch");
                JSONObject r = (JSONObject) hot.getJSONObject(0).clone();
                r.put("list", hot.stream().map(h -> ((JSONObject) h).getString("title")).toArray());
                return json(r);
            }
            case "recommend/tab": {
                JSONObject r = new JSONObject(true);
                r.put("list", tabsOnly(k.getJSONArray("recommend_tabs")));
                r.put("review", k.getBooleanValue("review"));
                return json(r);
            }
            case "rank/tab": return json(listOf(tabsOnly(k.getJSONArray("rank_tabs"))));
            case "recommend/list": return cached(kind, op + p.get("id"), () -> recommendList(kind, p.get("id")));
            case "rank/list": return cached(kind, op + p.get("id"), () -> rankList(kind, p.get("id")));
            case "search": return cached(kind, op + p, () -> search(kind, p));
            case "list/v3": return cached(kind, op + p, () -> encrypted(filter(kind, p, true)));
            case "homelist": return cached(kind, op + p, () -> filter(kind, p, false));
            case "detail": {
                JSONObject t = find(p.get("id"));
                return t == null ? error(404, "no such id") : json(detail(t));
            }
            case "rate": return rate(kind, p);
            case "playsource": return json(k.getJSONArray("playsources").stream()
                    .map(s -> ((JSONObject) s).getString("name")).toArray());
            // ---- writes, each with the token from /video/debug
            case "delete_video": case "deleterank": case "modify": case "add_recommend":
            case "update_img": case "delCache": case "playsource/set": case "modify_link": {
                if (p.get("token") == null || !tokens.contains(p.get("token"))) return error(403, "无效token");
                Answer a = write(kind, op, p);
                if (a.status == 200) cache.clear();
                return a;
            }
        }
        return null;
    }

    private Answer write(String kind, String op, Map<String, String> p) {
        JSONObject k = data.getJSONObject(kind);
        switch (op) {
            case "delete_video": {
                JSONObject t = find(p.get("id"));
                if (t == null) return error(404, "no such id");
                titles.remove(t);
                for (Object tab : k.getJSONArray("rank_tabs")) ((JSONObject) tab).getJSONArray("ids").remove(t.getString("id"));
                return ok("deleted " + t.getString("id"));
            }
            case "deleterank": {
                // the short package has one rank list and sends no tabId
                JSONObject tab = rankTab(k, p.get("tabId"));
                if (tab == null || !tab.getJSONArray("ids").remove(p.get("id"))) return error(404, "not in this rank");
                return ok("removed " + p.get("id") + " from rank " + tab.get("id"));
            }
            case "modify": {
                JSONObject t = find(p.get("id"));
                if (t == null) return error(404, "no such id");
                // the form names classa/classb stand for the fields class_a/class_b
                for (String f : new String[]{"name", "tab", "group_title", "pic", "classa", "classb", "year", "score",
                        "rate_count", "actor", "director", "area", "latest", "update_time", "group_position",
                        "pub_date", "content", "play"}) {
                    if (p.get(f) != null) t.put(f.startsWith("class") ? "class_" + f.charAt(5) : f, p.get(f));
                }
                normalize(t);
                return json(listFields(t));
            }
            case "add_recommend": {
                JSONObject in = JSON.parseObject(p.get("json"));
                JSONObject t = find(in.getString("id"));
                if (t == null) return error(404, "no such id");
                for (String f : new String[]{"name", "tab", "tab_position", "group_title", "group_position", "tag", "pic", "latest"}) {
                    if (in.get(f) != null) t.put(f, in.get(f));
                }
                normalize(t);
                return json(listFields(t));
            }
            case "update_img": {
                JSONObject t = find(p.get("id"));
                if (t == null) return error(404, "no such id");
                // a new placeholder picture, named after the id and the name sent
                t.put("pic", "{base}/pic/" + t.getString("id") + "-" + Integer.toHexString(String.valueOf(p.get("name")).hashCode()) + ".png");
                return json(listFields(t));
            }
            case "delCache": {
                Map<String, String> c = cache.get(kind);
                return ok("cleared " + (c == null ? 0 : c.size()) + " cached answers");
            }
            case "playsource/set": {
                // the app sends the source names in their new order
                List<String> order = JSON.parseArray(p.get("json"), String.class);
                JSONArray sources = k.getJSONArray("playsources");
                JSONArray sorted = new JSONArray();
                for (String name : order) {
                    for (Object s : sources) if (name.equals(((JSONObject) s).getString("name"))) sorted.add(s);
                }
                for (Object s : sources) if (!sorted.contains(s)) sorted.add(s);
                k.put("playsources", sorted);
                return ok("ok");
            }
            case "modify_link": {
                // the source named "source" of title oldVodId takes its episodes from title newVodId
                JSONObject from = find(p.get("newVodId"));
                JSONObject to = find(p.get("oldVodId"));
                if (from == null || to == null) return error(404, "no such id");
                JSONObject src = source(from, p.get("source"));
                if (src == null) return error(404, "no such source");
                JSONObject old = source(to, p.get("source"));
                JSONArray urls = to.getJSONArray("url");
                if (old != null) urls.set(urls.indexOf(old), src.clone());
                else urls.add(src.clone());
                return ok("ok");
            }
        }
        return error(404, op);
    }

    private Answer debug(Map<String, String> p) {
        if (!data.getJSONObject("settings").getString("password").equals(p.get("password"))) return error(403, "密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JSONObject r = new JSONObject(true);
        r.put("code", 0);
        r.put("token", token);
        return json(r);
    }

    private Answer logEvent(Map<String, String> p) {
        if (!p.isEmpty()) events.add(p);
        JSONObject r = new JSONObject(true);
        r.put("code", 0);
        r.put("list", events);
        return json(r);
    }

    private Answer rate(String kind, Map<String, String> p) {
        JSONObject t = find(p.get("id"));
        if (t == null) return error(404, "no such id");
        double given;
        try {
            given = Double.parseDouble(p.get("score"));
        } catch (RuntimeException e) {
            return error(400, "bad score");
        }
        int count = t.getIntValue("rate_count");
        double score = (t.getDoubleValue("score") * count + given) / (count + 1);
        t.put("score", Math.round(score * 10) / 10.0);
        t.put("rate_count", count + 1);
        cache.clear();
        // the app shows the reply as it comes (a toast), so it is the message itself
        return new Answer(200, "text/plain; charset=utf-8", "评分成功，当前评分 " + t.get("score"));
    }

    // ---------------------------------------------------------------- lists

    private String recommendList(String kind, String tabId) {
        // groups of the tab by group_title, ordered by tab_position, items by group_position
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        ofKind(kind).stream().filter(t -> String.valueOf(tabId).equals(t.getString("tab")))
                .sorted(Comparator.comparingInt((JSONObject t) -> t.getIntValue("tab_position"))
                        .thenComparingInt(t -> t.getIntValue("group_position")))
                .forEach(t -> groups.computeIfAbsent(t.getString("group_title"), g -> new ArrayList<>()).add(listFields(t)));
        JSONArray list = new JSONArray();
        groups.forEach((name, items) -> {
            JSONObject g = new JSONObject(true);
            g.put("name", name);
            g.put("list", items);
            list.add(g);
        });
        return JSON.toJSONString(listOf(list), SerializerFeature.DisableCircularReferenceDetect);
    }

    private String rankList(String kind, String tabId) {
        JSONObject tab = rankTab(data.getJSONObject(kind), tabId);
        JSONArray list = new JSONArray();
        if (tab != null) {
            for (Object id : tab.getJSONArray("ids")) {
                JSONObject t = find((String) id);
                if (t != null) list.add(listFields(t));
            }
        }
        return JSON.toJSONString(listOf(list));
    }

    private String search(String kind, Map<String, String> p) {
        String word = p.getOrDefault("keyword", "").trim().toLowerCase();
        List<JSONObject> hits = new ArrayList<>();
        if (!word.isEmpty()) {
            for (JSONObject t : ofKind(kind)) if (t.getString("name").toLowerCase().contains(word)) hits.add(t);
        }
        return JSON.toJSONString(listOf(page(hits, p)));
    }

    /**
     * The filtered list: every parameter carries the id of an entry in the kind's types (classa in
     * list, classb in that entry's child, area, year, sort); an entry named "全部", a missing id
     * or "null" filters nothing.
     */
    private String filter(String kind, Map<String, String> p, boolean withClassA) {
        JSONObject types = data.getJSONObject(kind).getJSONObject("types");
        JSONObject classA = withClassA ? entry(types.getJSONArray("list"), p.get("classa")) : null;
        JSONArray children = classA != null ? classA.getJSONArray("child") : null;
        if (!withClassA) {
            for (Object o : types.getJSONArray("list")) if ("短剧".equals(((JSONObject) o).getString("name"))) children = ((JSONObject) o).getJSONArray("child");
        }
        String a = name(classA);
        String b = name(entry(children, p.get("classb")));
        String area = name(entry(types.getJSONArray("area"), p.get("area")));
        String year = name(entry(types.getJSONArray("year"), p.get("year")));
        JSONObject sort = entry(types.getJSONArray("sort"), p.get("sort"));
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject t : ofKind(kind)) {
            if (a != null && !a.equals(t.getString("class_a"))) continue;
            if (b != null && !String.valueOf(t.getString("class_b")).contains(b)) continue;
            if (area != null && !area.equals(t.getString("area"))) continue;
            if (year != null && !year.equals(String.valueOf(t.getIntValue("year")))) continue;
            hits.add(t);
        }
        if (sort != null && sort.getString("by") != null) {
            String by = sort.getString("by");
            Comparator<JSONObject> c = "update_time".equals(by)
                    ? Comparator.comparing((JSONObject t) -> String.valueOf(t.getString(by)))
                    : Comparator.comparingDouble((JSONObject t) -> t.getDoubleValue(by));
            hits.sort(c.reversed());
        }
        return JSON.toJSONString(listOf(page(hits, p)));
    }

    /** A small web page for the in-app web view: a title's name and a video element with its MP4 address. */
    private Answer page(String id) {
        JSONObject t = find(id);
        if (t == null) return error(404, "no such id");
        String name = t.getString("name");
        return new Answer(200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><title>" + name + "</title></head><body><h1>"
                + name + "</h1><video controls src=\"{base}/media/mp4/" + id + ".mp4\"></video></body></html>");
    }

    /** The search suggestions the app asks for in the toolbar XML form. */
    private Answer suggest(String q) {
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
        String word = q == null ? "" : q.trim().toLowerCase();
        for (Object o : titles) {
            String name = ((JSONObject) o).getString("name");
            if (!word.isEmpty() && name.toLowerCase().contains(word)) {
                sb.append("<CompleteSuggestion><suggestion data=\"").append(name.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")).append("\"/></CompleteSuggestion>");
            }
        }
        return new Answer(200, "text/xml; charset=utf-8", sb.append("</toplevel>").toString());
    }

    /** Base64 of AES/ECB/PKCS5 with the key the app holds, as CommonUtils.decryptAes reads it. */
    private String encrypted(String json) {
        try {
            Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            byte[] key = data.getJSONObject("settings").getString("list_key").getBytes(StandardCharsets.UTF_8);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            // {base} is filled in before encryption, since the answer's text can't be changed afterwards
            return Base64.getEncoder().encodeToString(c.doFinal(json.replace("{base}", base).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- titles

    private List<JSONObject> ofKind(String kind) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : titles) if (kind.equals(((JSONObject) o).getString("kind"))) out.add((JSONObject) o);
        return out;
    }

    /** Ids are unique over both kinds (the app asks /short/rate for any title). */
    private JSONObject find(String id) {
        for (Object o : titles) if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        return null;
    }

    /** A title as lists carry it: everything but its play sources. */
    private static JSONObject listFields(JSONObject t) {
        JSONObject o = new JSONObject(true);
        o.putAll(t);
        o.remove("url");
        return o;
    }

    /** The detail: the title with its play sources in the kind's play-source order. */
    private JSONObject detail(JSONObject t) {
        List<String> order = new ArrayList<>();
        for (Object s : data.getJSONObject(t.getString("kind")).getJSONArray("playsources")) order.add(((JSONObject) s).getString("name"));
        JSONArray urls = new JSONArray(new ArrayList<>(t.getJSONArray("url")));
        urls.sort(Comparator.comparingInt((Object s) -> {
            int i = order.indexOf(((JSONObject) s).getString("name"));
            return i < 0 ? order.size() : i;
        }));
        JSONObject o = new JSONObject(true);
        o.putAll(t);
        o.put("url", urls);
        return o;
    }

    /**
     * Builds a title's play sources ({name, list: episodes {url, sort, sort_desc, source_alias}})
     * from its "sources" and "episodes", pointing at this server's media; its cover likewise.
     */
    private void buildSources(JSONObject t) {
        if (t.get("pic") == null) t.put("pic", "{base}/pic/" + t.getString("id") + ".png");
        if (t.get("url") != null) return;
        String kind = t.getString("kind");
        JSONArray urls = new JSONArray();
        for (Object name : t.getJSONArray("sources")) {
            JSONObject def = null;
            for (Object s : data.getJSONObject(kind).getJSONArray("playsources")) if (name.equals(((JSONObject) s).getString("name"))) def = (JSONObject) s;
            JSONArray episodes = new JSONArray();
            for (int e = 1; e <= t.getIntValue("episodes"); e++) {
                String media = def.getString("media");
                String stem = t.getString("id") + "-" + def.getString("alias") + "-" + e;
                JSONObject ep = new JSONObject(true);
                ep.put("url", "{base}/media/" + media + "/" + stem + ("mp4".equals(media) ? ".mp4" : "/index.m3u8"));
                ep.put("sort", e);
                ep.put("sort_desc", t.getIntValue("episodes") == 1 ? "正片" : "第" + e + "集");
                ep.put("source_alias", def.getString("alias"));
                ep.put("source", name);
                episodes.add(ep);
            }
            JSONObject src = new JSONObject(true);
            src.put("name", name);
            src.put("list", episodes);
            urls.add(src);
        }
        t.remove("sources");
        t.remove("episodes");
        t.put("url", urls);
    }

    /** Numbers sent as text by the edit forms are kept as numbers. */
    private static void normalize(JSONObject t) {
        for (String f : new String[]{"year", "rate_count", "group_position", "tab_position", "play"}) {
            if (t.get(f) instanceof String) t.put(f, parseInt((String) t.get(f)));
        }
        if (t.get("score") instanceof String) {
            try {
                t.put("score", Double.parseDouble(t.getString("score")));
            } catch (NumberFormatException e) {
                t.put("score", 0);
            }
        }
    }

    private static JSONObject source(JSONObject t, String name) {
        for (Object s : t.getJSONArray("url")) if (((JSONObject) s).getString("name").equals(name)) return (JSONObject) s;
        return null;
    }

    private static JSONObject rankTab(JSONObject kind, String tabId) {
        JSONArray tabs = kind.getJSONArray("rank_tabs");
        if (tabId == null) return tabs.isEmpty() ? null : tabs.getJSONObject(0);
        for (Object o : tabs) if (tabId.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        return null;
    }

    private static JSONArray tabsOnly(JSONArray tabs) {
        JSONArray out = new JSONArray();
        for (Object o : tabs) {
            JSONObject t = new JSONObject(true);
            t.put("id", ((JSONObject) o).get("id"));
            t.put("name", ((JSONObject) o).get("name"));
            out.add(t);
        }
        return out;
    }

    private static JSONObject entry(JSONArray entries, String id) {
        if (entries == null || id == null) return null;
        for (Object o : entries) if (id.equals(((JSONObject) o).getString("id"))) return (JSONObject) o;
        return null;
    }

    private static String name(JSONObject entry) {
        return entry == null || "全部".equals(entry.getString("name")) ? null : entry.getString("name");
    }

    /** Pages count from 0: page n holds items n*limit to n*limit+limit-1 (limit defaults to 20). */
    private static List<JSONObject> page(List<JSONObject> all, Map<String, String> p) {
        int page = Math.max(0, parseInt(p.get("page")));
        int limit = parseInt(p.get("limit"));
        if (limit <= 0) limit = 20;
        List<JSONObject> out = new ArrayList<>();
        for (int i = page * limit; i < Math.min(all.size(), page * limit + limit); i++) out.add(listFields(all.get(i)));
        return out;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- answers

    private static final String JSON_TYPE = "application/json; charset=utf-8";

    private static final class Answer {
        final int status;
        final String type;
        final String body;

        Answer(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private interface Body {
        String make();
    }

    private Answer cached(String kind, String key, Body body) {
        Map<String, String> c = cache.computeIfAbsent(kind, k -> new HashMap<>());
        String text = c.computeIfAbsent(key, k -> body.make());
        return new Answer(200, key.startsWith("list/v3") ? "text/plain; charset=utf-8" : JSON_TYPE, text);
    }

    private static JSONObject listOf(Object list) {
        JSONObject o = new JSONObject(true);
        o.put("list", list);
        return o;
    }

    private static Answer json(Object o) {
        return new Answer(200, JSON_TYPE, JSON.toJSONString(o, SerializerFeature.DisableCircularReferenceDetect));
    }

    private static Answer ok(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", 0);
        o.put("msg", msg);
        return json(o);
    }

    private static Answer error(int status, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("code", status);
        o.put("msg", msg);
        return new Answer(status, JSON_TYPE, JSON.toJSONString(o));
    }

    /** Query parameters and a form-encoded body, together. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        addForm(p, ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) addForm(p, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        return p;
    }

    private static void addForm(Map<String, String> p, String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            p.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    // ---------------------------------------------------------------- media

    /**
     * /media/hls/NAME/index.m3u8 and segN.ts; /media/hls-aes/NAME/index.m3u8, key.key and segN.ts
     * (AES-128); /media/mp4/NAME.mp4; /pic/NAME.png. NAME only tells episodes apart.
     */
    private void media(HttpExchange ex, String path) throws IOException {
        asked.merge(path, 1, Integer::sum);
        String file = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = null;
        String type = "application/octet-stream";
        if (path.startsWith("/pic/") && file.endsWith(".png")) {
            body = StubMedia.cover(file);
            type = "image/png";
        } else if (path.startsWith("/media/mp4/") && file.endsWith(".mp4")) {
            body = media.mp4;
            type = "video/mp4";
        } else if (path.startsWith("/media/hls/") || path.startsWith("/media/hls-aes/")) {
            boolean aes = path.startsWith("/media/hls-aes/");
            if (file.equals("index.m3u8")) {
                body = StubMedia.playlist(aes).getBytes(StandardCharsets.UTF_8);
                type = "application/vnd.apple.mpegurl";
            } else if (aes && file.equals("key.key")) {
                body = StubMedia.HLS_KEY;
            } else if (file.matches("seg\\d+\\.ts") && parseInt(file.substring(3, file.length() - 3)) < StubMedia.SEGMENTS) {
                int i = parseInt(file.substring(3, file.length() - 3));
                body = aes ? media.encryptedSegments[i] : media.segments[i];
                type = "video/mp2t";
            }
        }
        if (body == null) {
            send(ex, 404, JSON_TYPE, "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=") || range.contains(",")) {
            send(ex, 200, type, body, path.startsWith("/media/") ? mediaRate : 0);
            return;
        }
        // one range: bytes=a-b, bytes=a- or bytes=-n
        String[] ab = range.substring(6).trim().split("-", -1);
        long total = body.length;
        long from;
        long to;
        if (ab[0].isEmpty()) {
            from = Math.max(0, total - parseInt(ab[1]));
            to = total - 1;
        } else {
            from = Long.parseLong(ab[0]);
            to = ab[1].isEmpty() ? total - 1 : Math.min(Long.parseLong(ab[1]), total - 1);
        }
        if (from >= total || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + total);
            send(ex, 416, type, new byte[0]);
            return;
        }
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
        byte[] part = new byte[(int) (to - from + 1)];
        System.arraycopy(body, (int) from, part, 0, part.length);
        send(ex, 206, type, part, path.startsWith("/media/") ? mediaRate : 0);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        send(ex, status, type, body, 0);
    }

    /** With a rate, the body goes out in pieces of a tenth of it per second, each after its time. */
    private static void send(HttpExchange ex, int status, String type, byte[] body, long rate) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(status, -1);
            return;
        }
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            int piece = rate > 0 ? (int) Math.max(1, rate / 10) : Math.max(1, body.length);
            for (int off = 0; off < body.length; off += piece) {
                int n = Math.min(piece, body.length - off);
                out.write(body, off, n);
                out.flush();
                if (rate > 0) {
                    try {
                        Thread.sleep(n * 1000L / rate);
                    } catch (InterruptedException e) {
                        throw new IOException(e);
                    }
                }
            }
        }
    }
}
