// Stand-in for the app's backend: a replacement written from the app's callers and models.
// This file is the HTTP server (JDK HttpServer on 127.0.0.1), the router and the hooks tests call directly.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

/**
 * In-process REST server. Every Retrofit path lives under /api/ (base URL http://127.0.0.1:PORT/api/);
 * /callback/** records push-notification callbacks and /checkout/{invoice} is the (never paying) checkout page.
 * Requests are handled one at a time under the store's lock.
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** An HTTP error with the JSON body {"success":false,"message":...} that the app's ApiCaller reads. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One parsed request. path params, query and form values are URL-decoded. */
    static final class Req {
        String method, path;
        final Map<String, String> params = new LinkedHashMap<>();
        Map<String, List<String>> query = new LinkedHashMap<>(), form = new LinkedHashMap<>();
        JsonObject body;
        Headers headers;
        String token;           // plain api-token header value, or null
        Store.User user;        // resolved, enabled user, or null
        boolean disabledUser;   // the token belongs to a disabled account

        String query(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        Integer queryInt(String name) {
            return toInt(name, query(name));
        }

        boolean queryFlag(String name) {
            String v = query(name);
            return v != null && (v.equals("1") || v.equalsIgnoreCase("true"));
        }

        List<Integer> queryInts(String name) {
            List<Integer> out = new ArrayList<>();
            for (String key : new String[] {name + "[]", name}) {
                for (String v : query.getOrDefault(key, List.of())) {
                    for (String part : v.split(",")) if (!part.isBlank()) out.add(toInt(name, part.trim()));
                }
            }
            return out;
        }

        String form(String name) {
            List<String> v = form.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        Integer formInt(String name) {
            return toInt(name, form(name));
        }

        int pathInt(String name) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (NumberFormatException e) {
                throw new ApiError(404, "Not found: " + name + " " + params.get(name));
            }
        }

        String header(String name) {
            return headers == null ? null : headers.getFirst(name);
        }

        JsonObject requireBody() {
            if (body == null) throw new ApiError(400, "A JSON request body is required");
            return body;
        }

        private static Integer toInt(String name, String v) {
            if (v == null || v.isBlank() || v.equals("null")) return null;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(422, "Parameter " + name + " must be a whole number");
            }
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final boolean needsUser;
        final Function<Req, JsonObject> handler;

        Route(String method, String pattern, boolean needsUser, Function<Req, JsonObject> handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.needsUser = needsUser;
            this.handler = handler;
        }

        boolean matches(String[] path, Map<String, String> params) {
            if (path.length != segments.length) return false;
            for (int i = 0; i < path.length; i++) {
                String s = segments[i];
                if (s.startsWith("{")) params.put(s.substring(1, s.length() - 1), path[i]);
                else if (!s.equals(path[i])) return false;
            }
            return true;
        }
    }

    private final int requestedPort;
    final Seed seed;
    final Store store = new Store();
    private final Api api;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    /** Loads the seed from -Dbackend.seed or stubs/server/seed.json (relative to the working directory). */
    public BackendServer(int port) {
        this(port, Seed.defaultPath());
    }

    public BackendServer(int port, Path seedFile) {
        this.requestedPort = port;
        this.seed = new Seed(seedFile);
        this.api = new Api(this, seed, store);
        api.register();
        api.seedUsers();
    }

    /** Creates and starts a server; port 0 picks a free port (see {@link #port()}). */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer(port);
        s.start();
        return s;
    }

    public synchronized void start() {
        if (http != null) return;
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + requestedPort, e);
        }
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        executor.shutdownNow();
        http = null;
    }

    /** The bound port (useful after constructing with port 0). */
    public synchronized int port() {
        return http == null ? requestedPort : http.getAddress().getPort();
    }

    /** The Retrofit base URL, http://127.0.0.1:PORT/api/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    // ---- hooks for tests (Java calls only; no HTTP endpoint does this) ----

    /**
     * Marks the user's pending membership of that package paid and active (creating one if the user has
     * none pending). userId may be the login id (e-mail / mobile) or the numeric user id.
     */
    public boolean markMembershipPaid(String userId, long packageId) {
        synchronized (store) {
            return api.markPaid(userId, (int) packageId);
        }
    }

    /** The last OTP generated for that mobile number by POST otp-sent, or null. */
    public String lastOtp(String mobile) {
        synchronized (store) {
            Store.Pending p = store.otps.get(mobile);
            return p == null ? null : p.pin;
        }
    }

    /** The protocol cipher configured from seed.json (to encrypt passwords or decrypt apiToken in tests). */
    public ProtocolCipher cipher() {
        return seed.cipher;
    }

    /** Marks a stored report corrected, so it shows up in GET corrected-reports. */
    public boolean markReportCorrected(int reportId) {
        synchronized (store) {
            for (Store.Report r : store.reports) {
                if (r.id == reportId) {
                    r.status = 1;
                    r.updatedAt = System.currentTimeMillis();
                    return true;
                }
            }
            return false;
        }
    }

    /** Paths (with query) of every /callback/ hit so far. */
    public List<String> callbackHits() {
        synchronized (store) {
            return new ArrayList<>(store.callbackHits);
        }
    }

    /** Messages posted to /api/app/feedback so far. */
    public List<String> feedbackMessages() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (JsonObject f : store.feedback) out.add(f.get("message").getAsString());
            return out;
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer server = new BackendServer(port);
        server.start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("backend stand-in listening on " + server.baseUrl() + " (seed " + server.seed.path + ")");
    }

    // ---- routing ----

    void route(String method, String pattern, boolean needsUser, Function<Req, JsonObject> handler) {
        routes.add(new Route(method, pattern, needsUser, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String contentType = "application/json; charset=utf-8";
        String out;
        try {
            String raw = ex.getRequestURI().getRawPath();
            Req req = parse(ex);
            if (raw.startsWith("/checkout/")) {
                contentType = "text/html; charset=utf-8";
                synchronized (store) {
                    out = api.checkoutPage(decode(raw.substring("/checkout/".length())));
                }
            } else if (raw.startsWith("/callback/") || raw.startsWith("/api/callback/")) {
                String q = ex.getRequestURI().getRawQuery();
                synchronized (store) {
                    out = GSON.toJson(api.callback(raw + (q == null ? "" : "?" + q)));
                }
            } else if (raw.startsWith("/api/")) {
                out = GSON.toJson(dispatch(req, raw.substring("/api/".length())));
            } else {
                throw new ApiError(404, "Not found: " + raw);
            }
        } catch (ApiError e) {
            status = e.status;
            out = GSON.toJson(error(e.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(error("Internal error: " + e));
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private JsonObject dispatch(Req req, String relPath) {
        String[] raw = relPath.endsWith("/") ? relPath.substring(0, relPath.length() - 1).split("/", -1) : relPath.split("/", -1);
        String[] path = new String[raw.length];
        for (int i = 0; i < raw.length; i++) path[i] = decode(raw[i]);
        req.path = String.join("/", path);
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = new LinkedHashMap<>();
            if (!r.matches(path, params)) continue;
            pathKnown = true;
            if (!r.method.equals(req.method)) continue;
            req.params.putAll(params);
            synchronized (store) {
                resolveUser(req, r.needsUser);
                return r.handler.apply(req);
            }
        }
        throw new ApiError(pathKnown ? 405 : 404, (pathKnown ? "Method not allowed: " : "Not found: ") + req.method + " /api/" + req.path);
    }

    private void resolveUser(Req req, boolean needsUser) {
        String token = req.header("api-token");
        req.token = token == null || token.isBlank() ? null : token.trim();
        Store.User u = store.userForToken(req.token);
        req.disabledUser = u != null && !u.enabled;
        req.user = u != null && u.enabled ? u : null;
        if (!needsUser) return;
        if (req.token == null) throw new ApiError(401, "Authentication required: send the api-token header");
        if (u == null) throw new ApiError(401, "Invalid or expired token");
        if (!u.enabled) throw new ApiError(403, "Your account has been disabled");
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req req = new Req();
        req.method = ex.getRequestMethod().toUpperCase();
        req.headers = ex.getRequestHeaders();
        req.query = parsePairs(ex.getRequestURI().getRawQuery());
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String type = String.valueOf(req.headers.getFirst("Content-Type")).toLowerCase();
        if (type.contains("application/x-www-form-urlencoded")) {
            req.form = parsePairs(body);
        } else if (!body.isBlank()) {
            try {
                JsonElement e = JsonParser.parseString(body);
                if (e.isJsonObject()) req.body = e.getAsJsonObject();
                else throw new ApiError(400, "The request body must be a JSON object");
            } catch (JsonParseException e) {
                throw new ApiError(400, "Malformed JSON body");
            }
        }
        return req;
    }

    private static Map<String, List<String>> parsePairs(String raw) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq));
            String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B").replace("%2b", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new ApiError(400, "Bad URL encoding");
        }
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    /** Stores a report by that user on a seed question, as POST reports would; returns its id. */
    public int addReport(String userId, int questionId, String remarks) {
        synchronized (store) {
            Store.Report rep = new Store.Report();
            rep.id = store.nextId();
            rep.userId = store.findUser(userId).id;
            rep.questionId = questionId;
            rep.remarks = remarks;
            rep.createdAt = rep.updatedAt = System.currentTimeMillis();
            store.reports.add(rep);
            return rep.id;
        }
    }

    /** Results stored so far, one line each: "exam=<id or null> correct=<n> wrong=<n> mark=<m> rating=<r>". */
    public List<String> storedResults() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.Result x : store.results) {
                out.add("exam=" + x.examId + " correct=" + x.correct + " wrong=" + x.wrong + " mark=" + x.mark + " rating=" + x.rating);
            }
            return out;
        }
    }

    /** Reports stored so far, one line each: "question=<id> correct=<text> remarks=<text>". */
    public List<String> storedReports() {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.Report x : store.reports) {
                out.add("question=" + x.questionId + " correct=" + x.correct + " remarks=" + x.remarks);
            }
            return out;
        }
    }

    /** Sets one field of what GET app-info answers (status, min_version, current_version, lenden, ...). */
    public void setAppInfo(String field, Object value) {
        synchronized (store) {
            if (value instanceof Boolean) seed.appInfo.addProperty(field, (Boolean) value);
            else if (value instanceof Number) seed.appInfo.addProperty(field, (Number) value);
            else seed.appInfo.addProperty(field, value == null ? null : value.toString());
        }
    }

    /** Ids of the questions that user has marked for review (POST favourites, dropped by PUT favourites). */
    public List<Integer> markedQuestions(String userId) {
        synchronized (store) {
            return new ArrayList<>(store.marksOf(store.findUser(userId).id).keySet());
        }
    }

    /** Marks those seed questions for review by that user, as POST favourites would. */
    public void markForReview(String userId, int... questionIds) {
        synchronized (store) {
            Map<Integer, Store.Mark> marks = store.marksOf(store.findUser(userId).id);
            for (int q : questionIds) {
                Store.Mark m = new Store.Mark();
                m.id = store.nextId();
                m.questionId = q;
                m.createdAt = System.currentTimeMillis();
                marks.put(q, m);
            }
        }
    }
}
