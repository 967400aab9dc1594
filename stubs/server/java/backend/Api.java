// Stand-in for the app's backend: a replacement written from the app's callers and models.
// This file holds the endpoint handlers: every method of network/ApiService.java plus feedback and callbacks.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Answers the app's REST calls from seeded catalogue data (Seed) and in-memory records (Store).
 * register binds each verb and path to a handler, and each handler checks its query, form or body,
 * throws ApiError with an HTTP status on bad input, and otherwise returns a JsonObject started by
 * Views.ok. Handlers of routes flagged true read r.user without a null check, while open routes
 * call requireAccess before premium topics, exams and quizzes. OTP and PIN codes are printed on
 * the console rather than sent. Apart from seeded users, a membership becomes active only through
 * markPaid, because the checkout page takes no payment.
 */
final class Api {
    private static final String PHONE = "^(\\+88)?01[3-9]\\d{8}$";
    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    private static final long DAY = 24L * 3600_000L;

    private final BackendServer server;
    private final Seed seed;
    private final Store store;
    private final Views views;

    Api(BackendServer server, Seed seed, Store store) {
        this.server = server;
        this.seed = seed;
        this.store = store;
        this.views = new Views(seed, store);
    }

    /** Routes: (verb, path under /api/, needs a logged-in user, handler). */
    void register() {
        // accounts and sessions
        server.route("POST", "otp-sent", false, this::otpSent);
        server.route("POST", "otp-verify", false, this::otpVerify);
        server.route("POST", "register-request", false, this::registerRequest);
        server.route("POST", "register", false, this::register);
        server.route("POST", "login", false, this::login);
        server.route("POST", "fb-login", false, this::fbLogin);
        server.route("POST", "reset-password-request", false, this::resetPasswordRequest);
        server.route("PUT", "reset-password", false, this::resetPassword);
        server.route("PUT", "change-password", true, this::changePassword);
        server.route("GET", "user-info", true, this::userInfo);
        server.route("PUT", "update-user", true, this::updateUser);
        server.route("GET", "user-search/{id}", true, this::userSearch);
        // app configuration
        server.route("GET", "app-info", false, r -> Views.copyWithout(seed.appInfo));
        server.route("GET", "app-urls", false, this::appUrls);
        server.route("GET", "notice", false, this::notices);
        server.route("GET", "math-unicode", false, this::mathUnicode);
        // catalogues
        server.route("GET", "categories", false, this::categories);
        server.route("GET", "exam-types", false, this::examTypeList);
        server.route("GET", "exam-types/{exam_type}", false, this::examType);
        server.route("GET", "course-types", false, this::courseTypes);
        server.route("GET", "course-types/{course_type}/exam-types", false, this::courseTypeExamTypes);
        server.route("GET", "lesson-types", false, this::lessonTypes);
        server.route("GET", "lessons", false, this::lessons);
        server.route("GET", "packages", false, this::packages);
        // questions
        server.route("GET", "questions/{type}", false, this::questions);
        server.route("POST", "questions/search", false, this::search);
        server.route("GET", "questions/results/{result_id}", true, this::questionResults);
        // marked-for-review questions
        server.route("POST", "favourites", true, this::markFavourite);
        server.route("PUT", "favourites", true, this::removeFavourite);
        server.route("GET", "favourite-questions", true, r -> favouriteList(r, false));
        server.route("GET", "favourites/exam", true, r -> favouriteList(r, true));
        server.route("GET", "favourite-counts", true, this::favouriteCounts);
        // live exams and results
        server.route("GET", "exams", false, this::exams);
        server.route("GET", "exams/{id}", false, this::examQuestions);
        server.route("POST", "exams/{id}/results", true, this::postExamResult);
        server.route("GET", "exams/{id}/top", false, this::meritList);
        server.route("GET", "exam-results", true, this::examResults);
        server.route("POST", "results", true, this::postResult);
        server.route("GET", "results", true, this::results);
        server.route("GET", "statistics/result/all", true, this::statAll);
        server.route("GET", "statistics/result/daily", true, this::statDaily);
        server.route("GET", "statistics/result/category", true, this::statCategory);
        // reports
        server.route("POST", "reports", true, this::postReport);
        server.route("GET", "reports", true, this::reports);
        server.route("GET", "corrected-reports", true, this::correctedReports);
        // reading progress and quiz
        server.route("GET", "category-progress", true, this::getProgress);
        server.route("POST", "category-progress", true, this::postProgress);
        server.route("GET", "quiz/level", true, this::quizLevels);
        server.route("GET", "quiz/questions/{category_id}", false, this::quizQuestions);
        server.route("POST", "quiz/score", true, this::quizScore);
        // packages and memberships
        server.route("POST", "promo-codes/{code}/verify/{packageID}", true, this::verifyPromo);
        server.route("POST", "memberships/{id}", true, this::purchase);
        server.route("GET", "memberships/lendens", true, this::lendens);
        server.route("GET", "memberships/{id}", true, this::membershipDetails);
        server.route("GET", "memberships/{id}/cancel", true, this::cancelMembership);
        // outside Retrofit: FeedbackFragment's own HttpURLConnection POST
        server.route("POST", "app/feedback", true, this::feedback);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    // =====================================================================================
    // Accounts
    // =====================================================================================

    void seedUsers() {
        for (JsonObject o : seed.users) {
            Store.User u = new Store.User();
            u.id = o.has("id") ? o.get("id").getAsInt() : store.nextId();
            u.userid = o.get("userid").getAsString();
            u.name = Seed.str(o, "name", u.userid);
            u.email = Seed.str(o, "email", u.userid.matches(EMAIL) ? u.userid : null);
            u.mobile = Seed.str(o, "mobile", u.userid.matches(PHONE) ? u.userid : null);
            u.deviceId = Seed.str(o, "device_id", null);
            u.password = seed.cipher.encryptPassword(o.get("password").getAsString());
            u.enabled = !o.has("enable") || o.get("enable").getAsInt() == 1;
            u.createdAt = u.updatedAt = seed.loadedAt;
            store.users.put(u.id, u);
            JsonObject m = o.getAsJsonObject("membership");
            if (m != null) {
                Store.Membership ms = newMembership(u, m.get("package_id").getAsInt(), null, null, 0);
                ms.status = m.get("status").getAsString();
                ms.paid = "active".equals(ms.status);
                ms.start = seed.loadedAt;
                ms.end = seed.loadedAt + m.get("days").getAsLong() * DAY;
                for (Store.Lenden l : store.lendens) if (l.membershipId.equals(ms.membershipId)) l.status = ms.paid ? "succeeded" : ms.status;
            }
        }
    }

    /** OTPResponse {channel, digit, message, success}. The OTP goes out by SMS (see send), not in the answer. */
    private JsonObject otpSent(Req r) {
        String mobile = r.form("mobile");
        if (mobile == null || mobile.isBlank()) throw new ApiError(422, "Mobile number is required");
        if (!mobile.trim().matches(PHONE)) throw new ApiError(422, "Invalid mobile number");
        int digits = seed.setting("otp_digits", 6);
        Store.Pending p = new Store.Pending();
        p.subject = mobile.trim();
        p.pin = store.newDigits(digits);
        p.expiresAt = now() + seed.setting("otp_ttl_seconds", 300) * 1000L;
        store.otps.put(p.subject, p);
        send("SMS", p.subject, "OTP " + p.pin);
        JsonObject o = Views.ok("OTP sent to " + p.subject);
        o.addProperty("channel", "sms");
        o.addProperty("digit", digits);
        return o;
    }

    private JsonObject otpVerify(Req r) {
        String mobile = r.form("mobile"), otp = r.form("otp");
        if (mobile == null || otp == null || mobile.isBlank() || otp.isBlank()) throw new ApiError(422, "Mobile number and OTP are required");
        Store.Pending p = store.otps.get(mobile.trim());
        if (p == null || p.expiresAt < now()) throw new ApiError(422, "OTP expired or not requested; request a new one");
        if (!p.pin.equals(otp.trim())) throw new ApiError(422, "Invalid OTP");
        store.otps.remove(mobile.trim());
        return Views.ok("OTP verified");
    }

    /** VerifyEmailResponse {message, pin, token, success}. */
    private JsonObject registerRequest(Req r) {
        String userid = validUserId(r.query("userid"));
        if (store.findUser(userid) != null) throw new ApiError(422, "An account with this id already exists");
        Store.Pending p = pending(userid);
        store.registerRequests.put(userid.toLowerCase(Locale.ROOT), p);
        if (userid.matches(EMAIL)) send("E-mail", userid, "PIN " + p.pin);
        return verifyResponse(p);
    }

    private JsonObject resetPasswordRequest(Req r) {
        String userid = r.query("userid");
        if (userid == null || userid.isBlank()) throw new ApiError(422, "User id is required");
        Store.User u = store.findUser(userid.trim());
        if (u == null) throw new ApiError(404, "No account found for this id");
        if (!u.enabled) throw new ApiError(403, "Your account has been disabled");
        Store.Pending p = pending(String.valueOf(u.id));
        store.resetRequests.put(p.token, p);
        if (userid.trim().matches(EMAIL)) send("E-mail", userid.trim(), "PIN " + p.pin);
        return verifyResponse(p);
    }

    /**
     * The stand-in of the SMS and e-mail gateway: prints the code on the console. An e-mail id gets
     * the PIN (the app compares it); a phone number gets the OTP that POST otp-sent makes.
     */
    private static void send(String channel, String to, String code) {
        System.out.println(channel + " to " + to + ": " + code);
    }

    private Store.Pending pending(String subject) {
        Store.Pending p = new Store.Pending();
        p.subject = subject;
        p.token = store.newToken();
        p.pin = store.newDigits(seed.setting("pin_digits", 5));
        p.expiresAt = now() + seed.setting("pin_ttl_seconds", 900) * 1000L;
        return p;
    }

    private static JsonObject verifyResponse(Store.Pending p) {
        JsonObject o = Views.ok("Verification code sent");
        o.addProperty("pin", p.pin);
        o.addProperty("token", p.token);
        return o;
    }

    /** UpdatePasswordResponse {message, user, success}; the reset token comes in the api-token header. */
    private JsonObject resetPassword(Req r) {
        String token = r.header("api-token");
        Store.Pending p = token == null ? null : store.resetRequests.get(token.trim());
        if (p == null || p.expiresAt < now()) throw new ApiError(401, "Invalid or expired reset token");
        String pw = r.query("new");
        if (pw == null || pw.isBlank()) throw new ApiError(422, "New password is required");
        Store.User u = store.users.get(Integer.parseInt(p.subject));
        u.password = pw;
        u.updatedAt = now();
        store.resetRequests.remove(token.trim());
        store.sessions.values().removeIf(id -> id == u.id);
        JsonObject o = Views.ok("Password updated; log in with the new password");
        o.add("user", views.user(u, now()));
        return o;
    }

    private JsonObject register(Req r) {
        JsonObject b = r.requireBody();
        String userid = validUserId(firstNonBlank(b, "userid", "email", "mobile"));
        String password = Seed.str(b, "password", null);
        String name = Seed.str(b, "name", null);
        if (password == null || password.isBlank()) throw new ApiError(422, "Password is required");
        if (name == null || name.isBlank()) throw new ApiError(422, "Name is required");
        if (store.findUser(userid) != null) throw new ApiError(422, "An account with this id already exists");
        Store.User u = newUser(userid, name.trim());
        u.password = password;
        u.email = Seed.str(b, "email", userid.matches(EMAIL) ? userid : null);
        u.mobile = Seed.str(b, "mobile", userid.matches(PHONE) ? userid : null);
        u.deviceId = Seed.str(b, "device_id", null);
        u.image = Seed.str(b, "image", null);
        store.registerRequests.remove(userid.toLowerCase(Locale.ROOT));
        return authResponse(u, "Registration successful");
    }

    private JsonObject login(Req r) {
        JsonObject b = r.requireBody();
        String userid = firstNonBlank(b, "userid", "email", "mobile");
        String password = Seed.str(b, "password", null);
        if (userid == null || password == null || password.isEmpty()) throw new ApiError(422, "User id and password are required");
        Store.User u = store.findUser(userid.trim());
        if (u == null || u.password == null || !u.password.equals(password)) throw new ApiError(401, "Invalid user id or password");
        if (!u.enabled) throw new ApiError(403, "Your account has been disabled");
        String device = Seed.str(b, "device_id", null);
        if (device != null) u.deviceId = device;
        return authResponse(u, "Login successful");
    }

    /** Facebook / Google sign-in: finds the user by social id (AuthenticationRequest.id), then e-mail; else creates one. */
    private JsonObject fbLogin(Req r) {
        JsonObject b = r.requireBody();
        String socialId = Seed.str(b, "id", null), email = Seed.str(b, "email", null), guest = Seed.str(b, "guest_id", null);
        if (isBlank(socialId) && isBlank(email) && isBlank(guest)) throw new ApiError(422, "A social id or e-mail is required");
        Store.User u = null;
        for (Store.User x : store.users.values()) if (!isBlank(socialId) && socialId.equals(x.socialId)) u = x;
        if (u == null && !isBlank(email)) u = store.findUser(email.trim());
        if (u == null && isBlank(socialId) && isBlank(email)) u = store.findUser("guest-" + guest.trim());
        if (u != null && !u.enabled) throw new ApiError(403, "Your account has been disabled");
        if (u == null) {
            String userid = !isBlank(email) ? email.trim() : !isBlank(socialId) ? "social-" + socialId.trim() : "guest-" + guest.trim();
            u = newUser(userid, isBlank(Seed.str(b, "name", null)) ? "Guest" : b.get("name").getAsString());
            u.email = isBlank(email) ? null : email.trim();
            u.guest = isBlank(socialId) && isBlank(email);
        }
        if (u.socialId == null && !isBlank(socialId)) u.socialId = socialId.trim();
        if (!isBlank(Seed.str(b, "image", null))) u.image = b.get("image").getAsString();
        if (!isBlank(Seed.str(b, "device_id", null))) u.deviceId = b.get("device_id").getAsString();
        return authResponse(u, "Login successful");
    }

    private Store.User newUser(String userid, String name) {
        Store.User u = new Store.User();
        u.id = store.nextId();
        u.userid = userid;
        u.name = name;
        u.createdAt = u.updatedAt = now();
        store.users.put(u.id, u);
        return u;
    }

    /** AuthenticationResponse {message, user, api_token (protocol-encrypted), success}. */
    private JsonObject authResponse(Store.User u, String message) {
        JsonObject o = Views.ok(message);
        o.add("user", views.user(u, now()));
        o.addProperty("api_token", seed.cipher.encryptToken(store.startSession(u)));
        return o;
    }

    private JsonObject changePassword(Req r) {
        String old = r.form("old"), pw = r.form("new");
        if (isBlank(old) || isBlank(pw)) throw new ApiError(422, "Current and new password are required");
        if (!old.equals(r.user.password)) throw new ApiError(422, "Current password is incorrect");
        r.user.password = pw;
        r.user.updatedAt = now();
        return Views.ok("Password changed");
    }

    /*
     * UserInfoResponse (class missing from the app) — shape chosen from its callers
     * (CombinedRepository reads .user, ProfileEditFragment reads .success and .message):
     *   {"success": true, "message": "...", "user": User}
     * Used by GET user-info and PUT update-user.
     */
    private JsonObject userInfo(Req r) {
        Integer version = r.queryInt("version");
        if (version != null) r.user.version = version;
        if (r.query("fcm_token") != null) r.user.fcmToken = r.query("fcm_token");
        if (r.query("app_id") != null) r.user.appId = r.query("app_id");
        JsonObject o = Views.ok("User info");
        o.add("user", views.user(r.user, now()));
        return o;
    }

    private JsonObject updateUser(Req r) {
        JsonObject b = r.requireBody();
        Store.User u = r.user;
        String name = Seed.str(b, "name", null), email = Seed.str(b, "email", null), mobile = Seed.str(b, "mobile", null);
        if (name != null && name.trim().length() < 3) throw new ApiError(422, "Name is too short (at least 3 characters)");
        if (!isBlank(email)) {
            if (!email.trim().matches(EMAIL)) throw new ApiError(422, "Invalid e-mail address");
            Store.User other = store.findUser(email.trim());
            if (other != null && other != u) throw new ApiError(422, "This e-mail is used by another account");
        }
        if (!isBlank(mobile)) {
            if (!mobile.trim().matches(PHONE)) throw new ApiError(422, "Invalid mobile number");
            Store.User other = store.findUser(mobile.trim());
            if (other != null && other != u) throw new ApiError(422, "This mobile number is used by another account");
        }
        if (name != null) u.name = name.trim();
        if (!isBlank(email)) u.email = email.trim();
        if (!isBlank(mobile)) u.mobile = mobile.trim();
        if (!isBlank(Seed.str(b, "device_id", null))) u.deviceId = b.get("device_id").getAsString();
        if (!isBlank(Seed.str(b, "fcm_token", null))) u.fcmToken = b.get("fcm_token").getAsString();
        if (b.has("version") && !b.get("version").isJsonNull()) u.version = b.get("version").getAsInt();
        u.updatedAt = now();
        JsonObject o = Views.ok("Profile updated");
        o.add("user", views.user(u, now()));
        return o;
    }

    /** UserListResponse: the user with that id plus accounts used on the same device. */
    private JsonObject userSearch(Req r) {
        Store.User target = store.users.get(r.pathInt("id"));
        if (target == null) throw new ApiError(404, "User not found");
        JsonArray users = new JsonArray();
        users.add(views.user(target, now()));
        for (Store.User x : store.users.values()) {
            if (x != target && target.deviceId != null && target.deviceId.equals(x.deviceId)) users.add(views.user(x, now()));
        }
        JsonObject o = Views.ok(users.size() + " user(s)");
        o.add("users", users);
        return o;
    }

    // =====================================================================================
    // App configuration
    // =====================================================================================

    private JsonObject appUrls(Req r) {
        JsonObject o = Views.ok(null);
        o.add("urls", seed.allowedUrls.deepCopy());
        return o;
    }

    private JsonObject mathUnicode(Req r) {
        JsonObject o = Views.ok(null);
        o.add("unicode", seed.mathUnicode.deepCopy());
        return o;
    }

    /** Enabled, unexpired notices; updateDate (yyyy-MM-dd[ HH:mm:ss]) keeps only newer ones, other values are ignored. */
    private JsonObject notices(Req r) {
        Long since = parseDate(r.query("updateDate"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : seed.notices) {
            if (n.has("enable") && n.get("enable").getAsInt() != 1) continue;
            Long expire = parseDate(Seed.str(n, "expire", null));
            if (expire != null && expire < now()) continue;
            Long date = parseDate(Seed.str(n, "date", null));
            if (since != null && date != null && date <= since) continue;
            out.add(Views.copyWithout(n));
        }
        JsonObject o = Views.ok(null);
        o.add("notices", Views.array(out));
        return o;
    }

    // =====================================================================================
    // Catalogues
    // =====================================================================================

    private JsonObject categories(Req r) {
        List<JsonObject> cats = new ArrayList<>();
        for (Seed.Topic c : seed.categories) cats.add(views.topicTree(c, null));
        JsonObject o = Views.ok(cats.size() + " categories");
        o.add("categories", Views.array(cats));
        return o;
    }

    private JsonObject examTypeList(Req r) {
        return examTypeResponse(idFilter(r, "course_type"), idFilter(r, "creator_id"), r.query("state"), r.user);
    }

    private JsonObject courseTypeExamTypes(Req r) {
        int course = r.pathInt("course_type");
        if (!seed.courseTypes.containsKey(course)) throw new ApiError(404, "Course type not found");
        return examTypeResponse(course, null, null, r.user);
    }

    private JsonObject examTypeResponse(Integer course, Integer creator, String state, Store.User u) {
        checkState(state);
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject t : sortedByOrder(seed.examTypes.values())) {
            if (course != null && intOr(t, "course_type_id", -1) != course) continue;
            if (creator != null && intOr(t, "creator_id", -1) != creator) continue;
            if (state != null && !typeMatchesState(t, state)) continue;
            types.add(views.examType(t, u, now()));
        }
        JsonObject o = Views.ok(types.size() + " exam types");
        o.addProperty("exam_type_count", types.size());
        o.add("exam_types", Views.array(types));
        return o;
    }

    private JsonObject examType(Req r) {
        JsonObject t = seed.examTypes.get(r.pathInt("exam_type"));
        if (t == null) throw new ApiError(404, "Exam type not found");
        JsonObject o = Views.ok(null);
        o.add("exam_type", views.examType(t, r.user, now()));
        return o;
    }

    private JsonObject courseTypes(Req r) {
        Integer creator = idFilter(r, "creator_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : sortedByOrder(seed.courseTypes.values())) {
            if (creator != null && intOr(c, "creator_id", -1) != creator) continue;
            JsonObject o = Views.copyWithout(c, "creator_id");
            int running = 0;
            for (Seed.Exam e : seed.exams.values()) {
                if (Views.ended(e, now()) == 1 && intOr(seed.examTypes.get(e.typeId), "course_type_id", -1) == c.get("id").getAsInt()) running++;
            }
            o.addProperty("running_exam_count", running);
            out.add(o);
        }
        JsonObject o = Views.ok(null);
        o.add("course_types", Views.array(out));
        return o;
    }

    private JsonObject lessonTypes(Req r) {
        Integer creator = idFilter(r, "creator_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : seed.lessonTypes.values()) {
            if (creator != null && intOr(t, "creator_id", -1) != creator) continue;
            JsonObject o = Views.copyWithout(t);
            JsonObject c = seed.creators.get(intOr(t, "creator_id", -1));
            o.addProperty("creator_name", c == null ? null : Seed.str(c, "name", null));
            out.add(o);
        }
        JsonObject o = Views.ok(out.size() + " lesson types");
        o.add("lesson_types", Views.array(out));
        return o;
    }

    private JsonObject lessons(Req r) {
        Integer type = idFilter(r, "lesson_type");
        if (type != null && !seed.lessonTypes.containsKey(type)) throw new ApiError(404, "Lesson type not found");
        int page = pageOf(r), size = seed.setting("lessons_page_size", 10);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject l : seed.lessons.values()) if (type == null || intOr(l, "lesson_type_id", -1) == type) all.add(Views.copyWithout(l));
        JsonObject o = Views.ok(all.size() + " lessons");
        o.add("lessons", Views.array(Views.page(all, page, size)));
        o.addProperty("total", all.size());
        o.addProperty("next", Views.hasNext(all.size(), page, size));
        return o;
    }

    /** PackageResponse {package, success}; with a valid token, membership=true marks packages the user holds. */
    private JsonObject packages(Req r) {
        boolean onlyActive = r.queryFlag("onlyActivePackage");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : seed.packages.values()) {
            if (intOr(p, "enable", 1) != 1) continue;
            JsonObject v = views.packageInfo(p, r.user, now());
            if (onlyActive && !v.get("membership").getAsBoolean()) continue;
            out.add(v);
        }
        JsonObject o = Views.ok(null);
        o.add("package", Views.array(out));
        return o;
    }

    // =====================================================================================
    // Questions (practice, reading, search, review of a result)
    // =====================================================================================

    /**
     * questions/{type}: type "topic" (practice set: number questions, page = which set), "read" (pages of
     * read_page_size) or "total" (everything the caller may see). topic = level (1 category, 2 subcategory,
     * 3 chapter, the app's ExamType ordinals; 0/absent = any), topic_id = one topic, topic_ids[] = several.
     */
    private JsonObject questions(Req r) {
        String type = r.params.get("type");
        if (!Set.of("topic", "read", "total").contains(type)) throw new ApiError(404, "Unknown question list type: " + type);
        List<Seed.Topic> topics = topicsOf(r);
        for (Seed.Topic t : topics) if (t.premium) requireAccess(r, "the questions of " + t.name);
        List<Seed.Question> qs = questionsIn(topics, store.hasAccess(r.user, now()));
        int page = pageOf(r);
        List<Seed.Question> slice;
        if (type.equals("read")) {
            slice = Views.page(qs, page, seed.setting("read_page_size", 50));
        } else {
            Integer number = r.queryInt("number");
            slice = Views.page(qs, page, number == null || number <= 0 ? Math.max(1, qs.size()) : number);
        }
        JsonObject o = questionResponse(slice, null, true, slice.size() + " questions");
        o.addProperty("time", slice.size());
        o.addProperty("position", page);
        if (topics.size() == 1) o.add("topic", views.questionTopic(topics.get(0), null));
        return o;
    }

    /** SearchResponse {message, result, success, totalElement, totalPages}; every word must occur in the question or an option. */
    private JsonObject search(Req r) {
        JsonObject b = r.requireBody();
        String text = firstNonBlank(b, "text", "term");
        if (text == null) throw new ApiError(422, "Search text is required");
        int page = pageOf(r);
        Integer sizeQ = r.queryInt("size");
        int size = sizeQ == null ? 20 : Math.max(1, Math.min(100, sizeQ));
        String[] words = text.toLowerCase(Locale.ROOT).trim().split("\\s+");
        boolean access = store.hasAccess(r.user, now());
        List<JsonObject> hits = new ArrayList<>();
        for (Seed.Question q : seed.questions.values()) {
            String hay = (q.text + " " + String.join(" ", q.options)).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String w : words) all &= hay.contains(w);
            if (all) hits.add(views.question(q, null, access || !seed.topics.get(q.categoryId).premium));
        }
        JsonObject o = hits.isEmpty() ? Views.ok("No question matches \"" + text.trim() + "\"") : Views.ok(hits.size() + " questions found");
        o.add("result", Views.array(Views.page(hits, page, size)));
        o.addProperty("totalElement", hits.size());
        o.addProperty("totalPages", (hits.size() + size - 1) / size);
        return o;
    }

    /** The questions of one stored result, each with "mark" = the user's chosen option (0 = unanswered). */
    private JsonObject questionResults(Req r) {
        int id = r.pathInt("result_id");
        Store.Result res = null;
        for (Store.Result x : store.results) if (x.id == id && x.userId == r.user.id) res = x;
        if (res == null) throw new ApiError(404, "Result not found");
        List<JsonObject> qs = new ArrayList<>();
        for (Map.Entry<Integer, Integer> a : res.answers.entrySet()) {
            Seed.Question q = seed.questions.get(a.getKey());
            if (q != null) qs.add(views.question(q, a.getValue(), true));
        }
        JsonObject o = Views.ok(qs.isEmpty() ? "No questions were stored with this result" : qs.size() + " questions");
        o.add("questions", Views.array(qs));
        o.add("result", views.result(res, null));
        if (res.examId != null) {
            Seed.Exam e = seed.exams.get(res.examId);
            o.add("exam", views.exam(e, r.user, now()));
            o.add("exam_type", views.examType(seed.examTypes.get(e.typeId), r.user, now()));
            o.addProperty("position", views.ranked(e.id).indexOf(res) + 1);
        }
        return o;
    }

    private JsonObject questionResponse(List<Seed.Question> qs, Map<Integer, Integer> chosen, boolean explanation, String message) {
        List<JsonObject> out = new ArrayList<>();
        for (Seed.Question q : qs) out.add(views.question(q, chosen == null ? null : chosen.get(q.id), explanation));
        JsonObject o = Views.ok(message);
        o.add("questions", Views.array(out));
        return o;
    }

    private List<Seed.Topic> topicsOf(Req r) {
        Integer level = r.queryInt("topic");
        List<Integer> ids = r.queryInts("topic_ids");
        if (ids.isEmpty() && r.queryInt("topic_id") != null) ids.add(r.queryInt("topic_id"));
        List<Seed.Topic> out = new ArrayList<>();
        for (int id : ids) {
            Seed.Topic t = seed.topics.get(id);
            if (t == null || (level != null && level >= 1 && level <= 3 && t.level != level)) {
                throw new ApiError(404, "Unknown topic " + id + (level == null ? "" : " at level " + level));
            }
            out.add(t);
        }
        return out;
    }

    /** Questions inside any of the topics (all questions when none given; without access, free ones only). */
    private List<Seed.Question> questionsIn(List<Seed.Topic> topics, boolean access) {
        List<Seed.Question> out = new ArrayList<>();
        for (Seed.Question q : seed.questions.values()) {
            boolean in = topics.isEmpty() ? access || !seed.topics.get(q.categoryId).premium : false;
            for (Seed.Topic t : topics) in |= t.contains(q);
            if (in) out.add(q);
        }
        return out;
    }

    private void requireAccess(Req r, String what) {
        if (r.user == null) {
            if (r.disabledUser) throw new ApiError(403, "Your account has been disabled");
            throw new ApiError(401, r.token == null ? "Log in to open this content" : "Invalid or expired token");
        }
        if (!store.hasAccess(r.user, now())) throw new ApiError(412, "An active membership is needed for " + what);
    }

    // =====================================================================================
    // Marked-for-review questions
    // =====================================================================================

    /*
     * MarkForReviewResponse (class missing from the app) — shape chosen from its callers
     * (QuestionAdapter / MarkReviewResultHandler read .success and .message; CombinedRepository skips the
     * local save when message == "Already marked!"):
     *   {"success": true, "message": "Marked for review" | "Already marked!", "question": MarkedQuestion}
     * MarkedQuestion = model/markquestion/MarkedQuestion.java:
     *   {"id", "user", "category", "question": Question, "note", "created_at", "updated_at"}
     */
    private JsonObject markFavourite(Req r) {
        Seed.Question q = questionFromForm(r);
        Map<Integer, Store.Mark> marks = store.marksOf(r.user.id);
        Store.Mark m = marks.get(q.id);
        boolean already = m != null;
        if (!already) {
            m = new Store.Mark();
            m.id = store.nextId();
            m.questionId = q.id;
            m.createdAt = now();
            marks.put(q.id, m);
        }
        JsonObject o = Views.ok(already ? "Already marked!" : "Marked for review");
        o.add("question", markedQuestion(r.user, m));
        return o;
    }

    /** RemoveResponse {message, question, success}: question = the MarkedQuestion that was removed. */
    private JsonObject removeFavourite(Req r) {
        Seed.Question q = questionFromForm(r);
        Store.Mark m = store.marksOf(r.user.id).remove(q.id);
        if (m == null) throw new ApiError(404, "This question is not marked");
        JsonObject o = Views.ok("Removed from the review list");
        o.add("question", markedQuestion(r.user, m));
        return o;
    }

    private Seed.Question questionFromForm(Req r) {
        Integer id = r.formInt("question");
        if (id == null) throw new ApiError(422, "question is required");
        Seed.Question q = seed.questions.get(id);
        if (q == null) throw new ApiError(404, "Question not found");
        return q;
    }

    private JsonObject markedQuestion(Store.User u, Store.Mark m) {
        Seed.Question q = seed.questions.get(m.questionId);
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("user", u.id);
        o.addProperty("category", q.categoryId);
        o.add("question", views.question(q, null, true));
        o.addProperty("created_at", Views.dateTime(m.createdAt));
        o.addProperty("updated_at", Views.dateTime(m.createdAt));
        return o;
    }

    /** favourite-questions (pages of read_page_size) and favourites/exam (number questions per page). */
    private JsonObject favouriteList(Req r, boolean exam) {
        List<Seed.Topic> topics = topicsOf(r);
        List<Seed.Question> qs = new ArrayList<>();
        for (Store.Mark m : store.marksOf(r.user.id).values()) {
            Seed.Question q = seed.questions.get(m.questionId);
            boolean in = topics.isEmpty();
            for (Seed.Topic t : topics) in |= t.contains(q);
            if (in) qs.add(q);
        }
        int page = pageOf(r);
        Integer number = exam ? r.queryInt("number") : null;
        int size = exam ? (number == null || number <= 0 ? Math.max(1, qs.size()) : number) : seed.setting("read_page_size", 50);
        List<Seed.Question> slice = Views.page(qs, page, size);
        JsonObject o = questionResponse(slice, null, true, qs.size() + " marked questions");
        o.addProperty("time", slice.size());
        if (topics.size() == 1) o.add("topic", views.questionTopic(topics.get(0), null));
        return o;
    }

    /** MarkedCountResponse {favouriteCounts: [Category with subcategories/chapters, each with "marked"], ...}. */
    private JsonObject favouriteCounts(Req r) {
        Set<Integer> marked = store.marksOf(r.user.id).keySet();
        List<JsonObject> cats = new ArrayList<>();
        for (Seed.Topic c : seed.categories) {
            cats.add(views.topicTree(c, t -> {
                int n = 0;
                for (int id : marked) if (t.contains(seed.questions.get(id))) n++;
                return n;
            }));
        }
        JsonObject o = Views.ok(marked.size() + " marked questions");
        o.add("favouriteCounts", Views.array(cats));
        return o;
    }

    // =====================================================================================
    // Live exams and results
    // =====================================================================================

    /**
     * DorteVoListResponse {success, exams, total, next, message}. Filters: exam_type and category (both an
     * exam type id), running / upcoming / previous (1 = include that state; none set = all states),
     * own=1 (only exams the caller took), state IMPORTANT | ALL_TIME_RUNNING | WITHOUT_ALL_TIME_RUNNING, page (0-based).
     */
    private JsonObject exams(Req r) {
        Integer type = idFilter(r, "exam_type"), category = idFilter(r, "category");
        boolean running = r.queryFlag("running"), upcoming = r.queryFlag("upcoming"), previous = r.queryFlag("previous");
        boolean own = r.queryFlag("own");
        String state = r.query("state");
        checkState(state);
        long now = now();
        List<Seed.Exam> list = new ArrayList<>();
        for (Seed.Exam e : seed.exams.values()) {
            JsonObject t = seed.examTypes.get(e.typeId);
            int st = Views.ended(e, now);
            if (type != null && e.typeId != type) continue;
            if (category != null && e.typeId != category) continue;
            if ((running || upcoming || previous) && !((running && st == 1) || (upcoming && st == 0) || (previous && st >= 2))) continue;
            if (own && (r.user == null || store.resultOf(r.user.id, e.id) == null)) continue;
            if (state != null && !(typeMatchesState(t, state) || ("IMPORTANT".equals(state) && e.important))) continue;
            list.add(e);
        }
        list.sort(examOrder(now));
        return examListResponse(list, r);
    }

    /** Live exams the caller took (newest submission first); category = exam type id. */
    private JsonObject examResults(Req r) {
        Integer category = idFilter(r, "category");
        List<Store.Result> mine = store.resultsOf(r.user.id);
        mine.sort(Comparator.comparing((Store.Result x) -> -x.submittedAt));
        List<Seed.Exam> list = new ArrayList<>();
        for (Store.Result x : mine) {
            if (x.examId == null) continue;
            Seed.Exam e = seed.exams.get(x.examId);
            if (category == null || e.typeId == category) list.add(e);
        }
        return examListResponse(list, r);
    }

    private JsonObject examListResponse(List<Seed.Exam> list, Req r) {
        int page = pageOf(r), size = seed.setting("exams_page_size", 10);
        List<JsonObject> out = new ArrayList<>();
        for (Seed.Exam e : Views.page(list, page, size)) out.add(views.exam(e, r.user, now()));
        JsonObject o = Views.ok(list.size() + " exams");
        o.add("exams", Views.array(out));
        o.addProperty("total", list.size());
        o.addProperty("next", Views.hasNext(list.size(), page, size));
        return o;
    }

    /** Running first (ending soonest), then upcoming (starting soonest), then finished / archived (newest first). */
    private static Comparator<Seed.Exam> examOrder(long now) {
        return Comparator.comparing((Seed.Exam e) -> new int[] {1, 0, 2, 3}[Views.ended(e, now)])
                .thenComparing(e -> {
                    int st = Views.ended(e, now);
                    return st == 1 ? e.end : st == 0 ? e.start : -e.start;
                });
    }

    /** QuestionResponse for a live exam: exam, exam_type, questions, result/position when taken, time. */
    private JsonObject examQuestions(Req r) {
        Seed.Exam e = examOf(r);
        if (e.premium) requireAccess(r, "this exam");
        if (Views.ended(e, now()) == 0) throw new ApiError(422, "This exam has not started yet");
        Store.Result mine = r.user == null ? null : store.resultOf(r.user.id, e.id);
        List<Seed.Question> qs = new ArrayList<>();
        for (int id : e.questionIds) qs.add(seed.questions.get(id));
        JsonObject o = questionResponse(qs, mine == null ? null : mine.answers, r.queryFlag("withExplanation"), qs.size() + " questions");
        o.add("exam", views.exam(e, r.user, now()));
        o.add("exam_type", views.examType(seed.examTypes.get(e.typeId), r.user, now()));
        o.addProperty("time", e.time);
        if (mine != null) {
            o.add("result", views.result(mine, null));
            o.addProperty("position", views.ranked(e.id).indexOf(mine) + 1);
        }
        return o;
    }

    /** PostResultResponse {exam, message, position, result, success} for a live exam (one submission per user). */
    private JsonObject postExamResult(Req r) {
        Seed.Exam e = examOf(r);
        if (e.premium) requireAccess(r, "this exam");
        int st = Views.ended(e, now());
        if (st == 0) throw new ApiError(422, "This exam has not started yet");
        if (store.resultOf(r.user.id, e.id) != null) throw new ApiError(422, "You have already submitted this exam");
        JsonObject b = r.requireBody();
        Store.Result res = newResult(r.user, b, new LinkedHashSet<>(e.questionIds), e.questionIds.size());
        res.examId = e.id;
        res.examTypeId = e.typeId;
        res.topic = e.title;
        res.late = st >= 2 ? 1 : 0; // decided by the server clock, not by the posted "late"
        res.mark = res.correct * e.unitMark - res.wrong * e.negativeMark;
        res.totalMark = res.total * e.unitMark;
        store.results.add(res);
        r.user.points += res.correct;
        JsonObject o = Views.ok(res.late == 1 ? "Result saved (late submission)" : "Result submitted");
        o.add("result", views.result(res, null));
        o.addProperty("position", views.ranked(e.id).indexOf(res) + 1);
        o.add("exam", views.exam(e, r.user, now()));
        return o;
    }

    /** MeritListResponse {cut_mark, exam, message, passed, results (ranked, user = {id, name}), success}. */
    private JsonObject meritList(Req r) {
        Seed.Exam e = examOf(r);
        List<Store.Result> ranked = views.ranked(e.id);
        List<JsonObject> rows = new ArrayList<>();
        int passed = 0;
        for (Store.Result x : ranked) {
            if (views.passed(x)) passed++;
            if (rows.size() < 100) rows.add(views.result(x, Views.userBrief(store.users.get(x.userId))));
        }
        JsonObject o = Views.ok(ranked.size() + " participants");
        o.addProperty("cut_mark", e.cutMark == null ? 0f : e.cutMark);
        o.addProperty("passed", passed);
        o.add("exam", views.exam(e, r.user, now()));
        o.add("results", Views.array(rows));
        return o;
    }

    /** PostResultResponse for a practice set (POST results); correct/wrong are recomputed from answers when given. */
    private JsonObject postResult(Req r) {
        JsonObject b = r.requireBody();
        Store.Result res = newResult(r.user, b, null, intOr(b, "total", 0));
        res.topic = Seed.str(b, "topic", "Practice");
        res.mark = (float) (res.correct - res.wrong * seed.settingD("practice_negative_mark", 0.5));
        res.totalMark = res.total;
        store.results.add(res);
        JsonObject o = Views.ok("Result saved");
        o.add("result", views.result(res, null));
        return o;
    }

    /** Builds a result from PostResultRequest; only questions in allowed (null = any known) count. */
    private Store.Result newResult(Store.User u, JsonObject b, Set<Integer> allowed, int total) {
        Store.Result res = new Store.Result();
        res.id = store.nextId();
        res.userId = u.id;
        res.submittedAt = now();
        JsonArray answers = b.has("answers") && b.get("answers").isJsonArray() ? b.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement el : answers) {
            JsonObject a = el.getAsJsonObject();
            int qid = intOr(a, "question", -1), chosen = intOr(a, "mark", 0);
            Seed.Question q = seed.questions.get(qid);
            if (q == null || (allowed != null && !allowed.contains(qid))) throw new ApiError(422, "Answer for unknown question " + qid);
            if (chosen < 0 || chosen > q.options.size()) throw new ApiError(422, "Answer for question " + qid + " must be 0.." + q.options.size());
            res.answers.put(qid, chosen);
            if (chosen == q.answer) res.correct++;
            else if (chosen != 0) res.wrong++;
        }
        if (res.answers.isEmpty()) {
            res.correct = intOr(b, "correct", 0);
            res.wrong = intOr(b, "wrong", 0);
        }
        res.total = allowed != null ? total : Math.max(total, res.answers.size());
        if (res.total <= 0 || res.correct < 0 || res.wrong < 0 || res.correct + res.wrong > res.total) {
            throw new ApiError(422, "Invalid result: need total > 0 and correct + wrong <= total");
        }
        res.examTime = intOrNull(b, "exam_time");
        res.solveTime = intOrNull(b, "solve_time");
        res.rating = intOrNull(b, "rating");
        res.comment = Seed.str(b, "comment", null);
        return res;
    }

    /** ResultResponse {success, message, results, total, next}; newest first, pages of 20. */
    private JsonObject results(Req r) {
        List<Store.Result> mine = store.resultsOf(r.user.id);
        mine.sort(Comparator.comparing((Store.Result x) -> -x.submittedAt));
        int page = pageOf(r), size = seed.setting("results_page_size", 20);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Result x : Views.page(mine, page, size)) out.add(views.result(x, null));
        JsonObject o = Views.ok(mine.size() + " results");
        o.add("results", Views.array(out));
        o.addProperty("total", mine.size());
        // The result list reads a missing "next" as its last page (PageListViewModel), so it is sent only while more follow.
        if (Views.hasNext(mine.size(), page, size)) o.addProperty("next", true);
        return o;
    }

    private Seed.Exam examOf(Req r) {
        Seed.Exam e = seed.exams.get(r.pathInt("id"));
        if (e == null) throw new ApiError(404, "Exam not found");
        return e;
    }

    // ---- statistics: computed from the caller's results within `interval` days (absent/0 = all time) ----

    private List<Store.Result> statResults(Req r) {
        Integer interval = r.queryInt("interval"), examType = idFilter(r, "exam_type");
        long since = interval == null || interval <= 0 ? Long.MIN_VALUE : now() - interval * DAY;
        List<Store.Result> out = new ArrayList<>();
        for (Store.Result x : store.resultsOf(r.user.id)) {
            if (x.submittedAt < since) continue;
            if (examType != null && (x.examTypeId == null || x.examTypeId.intValue() != examType)) continue;
            out.add(x);
        }
        return out;
    }

    /** StatAllResultResponse {stat: {exam, total, correct, wrong, unanswered, passed}, success}. */
    private JsonObject statAll(Req r) {
        int exams = 0, total = 0, correct = 0, wrong = 0, passed = 0;
        for (Store.Result x : statResults(r)) {
            exams++;
            total += x.total;
            correct += x.correct;
            wrong += x.wrong;
            if (views.passed(x)) passed++;
        }
        JsonObject s = new JsonObject();
        s.addProperty("exam", exams);
        s.addProperty("total", total);
        s.addProperty("correct", correct);
        s.addProperty("wrong", wrong);
        s.addProperty("unanswered", total - correct - wrong);
        s.addProperty("passed", passed);
        JsonObject o = Views.ok(null);
        o.add("stat", s);
        return o;
    }

    /** StatDailyResultsResponse {stat: [{date (epoch seconds, local midnight), exam, total, correct, wrong, unanswered}], newest first}. */
    private JsonObject statDaily(Req r) {
        Map<LocalDate, int[]> days = new LinkedHashMap<>();
        ZoneId zone = ZoneId.systemDefault();
        for (Store.Result x : statResults(r)) {
            int[] d = days.computeIfAbsent(Instant.ofEpochMilli(x.submittedAt).atZone(zone).toLocalDate(), k -> new int[4]);
            d[0]++;
            d[1] += x.total;
            d[2] += x.correct;
            d[3] += x.wrong;
        }
        List<LocalDate> keys = new ArrayList<>(days.keySet());
        keys.sort(Comparator.reverseOrder());
        JsonArray list = new JsonArray();
        for (LocalDate day : keys) {
            int[] d = days.get(day);
            JsonObject s = new JsonObject();
            s.addProperty("date", day.atStartOfDay(zone).toEpochSecond());
            s.addProperty("exam", d[0]);
            s.addProperty("total", d[1]);
            s.addProperty("correct", d[2]);
            s.addProperty("wrong", d[3]);
            s.addProperty("unanswered", d[1] - d[2] - d[3]);
            list.add(s);
        }
        JsonObject o = Views.ok(null);
        o.add("stat", list);
        return o;
    }

    /** StatCategoryResultsResponse {stat: [CategoryResult {name, sign, total, correct, wrong, unanswer}]} from stored answers. */
    private JsonObject statCategory(Req r) {
        Map<Integer, int[]> byCat = new LinkedHashMap<>();
        for (Seed.Topic c : seed.categories) byCat.put(c.id, new int[4]);
        for (Store.Result x : statResults(r)) {
            for (Map.Entry<Integer, Integer> a : x.answers.entrySet()) {
                Seed.Question q = seed.questions.get(a.getKey());
                int[] c = byCat.get(q.categoryId);
                c[0]++;
                if (a.getValue() == q.answer) c[1]++;
                else if (a.getValue() != 0) c[2]++;
                else c[3]++;
            }
        }
        JsonArray list = new JsonArray();
        for (Seed.Topic cat : seed.categories) {
            int[] c = byCat.get(cat.id);
            if (c[0] == 0) continue;
            JsonObject s = new JsonObject();
            s.addProperty("name", cat.name);
            s.addProperty("sign", cat.sign);
            s.addProperty("total", c[0]);
            s.addProperty("correct", c[1]);
            s.addProperty("wrong", c[2]);
            s.addProperty("unanswer", c[3]);
            list.add(s);
        }
        JsonObject o = Views.ok(null);
        o.add("stat", list);
        return o;
    }

    // =====================================================================================
    // Reports
    // =====================================================================================

    /*
     * ReportResponse (class missing from the app) — shape chosen from its caller (QuestionFragment reads
     * .success and .message):
     *   {"success": true, "message": "Report submitted", "report": Report}
     * Report = model/report/Report.java: {"id", "user", "userinfo": User, "question": Question, "correct",
     *   "explanation", "remarks", "status" (0 open, 1 corrected), "created_at", "updated_at"}
     */
    private JsonObject postReport(Req r) {
        JsonObject b = r.requireBody();
        int qid = intOr(b, "question", -1);
        if (qid < 0) throw new ApiError(422, "question is required");
        if (!seed.questions.containsKey(qid)) throw new ApiError(404, "Question not found");
        String correct = Seed.str(b, "correct", null), explanation = Seed.str(b, "explanation", null), remarks = Seed.str(b, "remarks", null);
        if (isBlank(correct) && isBlank(explanation) && isBlank(remarks)) throw new ApiError(422, "Describe the problem (remarks, correct answer or explanation)");
        Store.Report rep = new Store.Report();
        rep.id = store.nextId();
        rep.userId = r.user.id;
        rep.questionId = qid;
        rep.correct = correct;
        rep.explanation = explanation;
        rep.remarks = remarks;
        rep.createdAt = rep.updatedAt = now();
        store.reports.add(rep);
        JsonObject o = Views.ok("Report submitted");
        o.add("report", views.report(rep, now()));
        return o;
    }

    /** ReportsResponse {message, next, reports, success, total}: the caller's reports, newest first, pages of 20. */
    private JsonObject reports(Req r) {
        List<Store.Report> mine = new ArrayList<>();
        for (Store.Report x : store.reports) if (x.userId == r.user.id) mine.add(0, x);
        return reportsResponse(mine, pageOf(r));
    }

    /** Reports marked corrected (by anyone), most recently updated first. */
    private JsonObject correctedReports(Req r) {
        List<Store.Report> fixed = new ArrayList<>();
        for (Store.Report x : store.reports) if (x.status == 1) fixed.add(x);
        fixed.sort(Comparator.comparing((Store.Report x) -> -x.updatedAt));
        return reportsResponse(fixed, 0);
    }

    private JsonObject reportsResponse(List<Store.Report> all, int page) {
        int size = seed.setting("reports_page_size", 20);
        List<JsonObject> out = new ArrayList<>();
        for (Store.Report x : Views.page(all, page, size)) out.add(views.report(x, now()));
        JsonObject o = Views.ok(all.size() + " reports");
        o.add("reports", Views.array(out));
        o.addProperty("total", all.size());
        o.addProperty("next", Views.hasNext(all.size(), page, size));
        return o;
    }

    // =====================================================================================
    // Reading progress and quiz
    // =====================================================================================

    /** CategoryProgressResponse {message, categoryProgress: [CategoryProgress], success}. */
    private JsonObject getProgress(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject p : store.progress.getOrDefault(r.user.id, new LinkedHashMap<>()).values()) rows.add(p.deepCopy());
        JsonObject o = Views.ok(rows.size() + " progress rows");
        o.add("categoryProgress", rows);
        return o;
    }

    /** Stores a CategoryProgress row keyed by its "id"; an older timeStamp never overwrites a newer one. */
    private JsonObject postProgress(Req r) {
        JsonObject b = r.requireBody();
        String id = Seed.str(b, "id", null);
        if (isBlank(id)) throw new ApiError(422, "Progress id is required");
        JsonObject row = b.deepCopy();
        row.addProperty("user_id", r.user.id);
        row.addProperty("status", "SYNCED");
        Map<String, JsonObject> mine = store.progress.computeIfAbsent(r.user.id, k -> new LinkedHashMap<>());
        JsonObject old = mine.get(id);
        long oldTs = old == null ? Long.MIN_VALUE : longOr(old, "timeStamp", Long.MIN_VALUE);
        if (longOr(row, "timeStamp", Long.MAX_VALUE) >= oldTs) mine.put(id, row);
        return Views.ok("Progress saved");
    }

    /** QuizLevelResponse {success, quizes: [QuizLevel {category_id, userId, level, max_level, question_count, quiz_time}]}. */
    private JsonObject quizLevels(Req r) {
        JsonArray list = new JsonArray();
        for (Seed.Topic c : seed.categories) {
            JsonObject q = new JsonObject();
            q.addProperty("category_id", c.id);
            q.addProperty("userId", r.user.id);
            q.addProperty("level", store.quizLevel(r.user.id, c.id));
            q.addProperty("max_level", seed.setting("quiz_max_level", 5));
            q.addProperty("question_count", seed.setting("quiz_question_count", 3));
            q.addProperty("quiz_time", c.quizTime);
            list.add(q);
        }
        JsonObject o = Views.ok(null);
        o.add("quizes", list);
        return o;
    }

    /** QuestionResponse with quiz_question_count questions of the category for that level (levels above the user's are locked). */
    private JsonObject quizQuestions(Req r) {
        Seed.Topic cat = seed.category(r.pathInt("category_id"));
        if (cat == null) throw new ApiError(404, "Category not found");
        if (cat.premium) requireAccess(r, "the quiz of " + cat.name);
        int current = r.user == null ? 1 : store.quizLevel(r.user.id, cat.id);
        Integer lv = r.queryInt("level");
        int level = lv == null ? current : lv, max = seed.setting("quiz_max_level", 5);
        if (level < 1 || level > max) throw new ApiError(422, "Level must be between 1 and " + max);
        if (level > current) throw new ApiError(422, "Level " + level + " is locked; finish level " + current + " first");
        List<Seed.Question> pool = questionsIn(List.of(cat), true), picked = new ArrayList<>();
        int count = seed.setting("quiz_question_count", 3);
        for (int i = 0; i < Math.min(count, pool.size()); i++) picked.add(pool.get(((level - 1) * count + i) % pool.size()));
        JsonObject o = questionResponse(picked, null, true, "Level " + level);
        o.addProperty("time", cat.quizTime);
        o.add("topic", views.questionTopic(cat, current - 1));
        return o;
    }

    /** QuizScoreResponse {levelUp, message, success}; passing the user's current level unlocks the next one. */
    private JsonObject quizScore(Req r) {
        JsonObject b = r.requireBody();
        Seed.Topic cat = seed.category(intOr(b, "category", -1));
        if (cat == null) throw new ApiError(404, "Category not found");
        int level = intOr(b, "level", 0), correct = intOr(b, "correct", -1), wrong = intOr(b, "wrong", -1);
        int max = seed.setting("quiz_max_level", 5), count = seed.setting("quiz_question_count", 3);
        if (level < 1 || level > max) throw new ApiError(422, "Level must be between 1 and " + max);
        if (correct < 0 || wrong < 0 || correct + wrong > count) throw new ApiError(422, "correct and wrong must be >= 0 with a sum <= " + count);
        int current = store.quizLevel(r.user.id, cat.id);
        if (level > current) throw new ApiError(422, "Level " + level + " is locked");
        boolean levelUp = level == current && level < max && correct >= Math.ceil(seed.settingD("quiz_pass_ratio", 0.6) * count);
        if (levelUp) store.quizLevels.computeIfAbsent(r.user.id, k -> new LinkedHashMap<>()).put(cat.id, current + 1);
        JsonObject score = b.deepCopy();
        score.addProperty("userId", r.user.id);
        score.addProperty("at", now());
        store.quizScores.add(score);
        r.user.points += correct;
        r.user.quizTop = Math.max(r.user.quizTop, store.quizLevel(r.user.id, cat.id));
        JsonObject o = Views.ok(levelUp ? "Level up! Level " + (current + 1) + " unlocked" : "Score saved");
        o.addProperty("levelUp", levelUp);
        return o;
    }

    // =====================================================================================
    // Packages, promo codes and memberships
    // =====================================================================================

    /** PromResponse {discount, success, message}: discount = amount off the package price (taka). */
    private JsonObject verifyPromo(Req r) {
        JsonObject p = packageOf(r.pathInt("packageID"));
        int discount = promoDiscount(r.params.get("code"), p);
        JsonObject o = Views.ok("Promo code applied");
        o.addProperty("discount", discount);
        return o;
    }

    private int promoDiscount(String code, JsonObject p) {
        for (JsonObject c : seed.promoCodes) {
            if (!c.get("code").getAsString().equalsIgnoreCase(code.trim())) continue;
            long expires = seed.loadedAt + longOr(c, "expires_offset_days", 3650) * DAY;
            if (expires < now()) throw new ApiError(422, "This promo code has expired");
            if (c.has("package_ids")) {
                boolean ok = false;
                for (JsonElement id : c.getAsJsonArray("package_ids")) ok |= id.getAsInt() == p.get("id").getAsInt();
                if (!ok) throw new ApiError(422, "This promo code is not valid for this package");
            }
            int price = intOr(p, "actual_dam", 0), value = intOr(c, "discount", 0);
            return Math.min(price, intOr(c, "is_percent", 0) == 1 ? price * value / 100 : value);
        }
        throw new ApiError(422, "Invalid promo code");
    }

    /** MemResponse {errorCode, message, invoID, success, url}: creates a pending (unpaid) membership and checkout. */
    private JsonObject purchase(Req r) {
        JsonObject p = packageOf(r.pathInt("id"));
        if (intOr(p, "enable", 1) != 1) throw new ApiError(422, "This package is not available");
        String channel = r.query("channel"), promo = r.query("promo");
        if (!isBlank(channel) && p.has("channels")) {
            boolean ok = false;
            for (JsonElement c : p.getAsJsonArray("channels")) ok |= c.getAsJsonObject().get("code").getAsString().equals(channel);
            if (!ok) throw new ApiError(422, "Unknown payment channel: " + channel);
        }
        for (Store.Membership m : store.memberships) {
            if (m.userId == r.user.id && m.packageId == p.get("id").getAsInt() && "active".equals(m.status) && m.end > now()) {
                throw new ApiError(422, "You already have this package");
            }
        }
        int discount = isBlank(promo) ? 0 : promoDiscount(promo, p);
        Store.Membership m = newMembership(r.user, p.get("id").getAsInt(), channel, isBlank(promo) ? null : promo, intOr(p, "actual_dam", 0) - discount);
        JsonObject o = Views.ok("Checkout created; complete the payment to activate the package");
        o.addProperty("errorCode", "");
        o.addProperty("invoID", m.invoId);
        o.addProperty("url", "http://127.0.0.1:" + server.port() + "/checkout/" + m.invoId);
        return o;
    }

    private Store.Membership newMembership(Store.User u, int packageId, String channel, String promo, int amount) {
        JsonObject p = packageOf(packageId);
        Store.Membership m = new Store.Membership();
        m.id = store.nextId();
        m.membershipId = "MS" + m.id;
        m.invoId = "INV" + m.id;
        m.requestId = store.newToken().substring(0, 12);
        m.userId = u.id;
        m.packageId = packageId;
        m.status = "pending";
        m.autoRenew = intOr(p, "auto_renew", 0);
        m.channel = channel;
        m.promo = promo;
        m.amount = Math.max(0, amount);
        m.createdAt = m.updatedAt = now();
        store.memberships.add(m);
        Store.Lenden l = new Store.Lenden();
        l.id = store.nextId();
        l.lendenId = "LD" + l.id;
        l.userId = u.id;
        l.packageId = packageId;
        l.membershipId = m.membershipId;
        l.amount = m.amount;
        l.status = "pending";
        l.tranId = "TX" + l.id; // the gateway hands the id out when the checkout starts
        l.tranDate = l.dueDate = now();
        store.lendens.add(l);
        return m;
    }

    /** Java-only hook behind BackendServer.markMembershipPaid. */
    boolean markPaid(String userKey, int packageId) {
        Store.User u = store.findUser(userKey);
        if (u == null) throw new IllegalArgumentException("unknown user " + userKey);
        JsonObject p = packageOf(packageId);
        Store.Membership m = null;
        for (Store.Membership x : store.memberships) if (x.userId == u.id && x.packageId == packageId && "pending".equals(x.status)) m = x;
        if (m == null) m = newMembership(u, packageId, null, null, intOr(p, "actual_dam", 0));
        m.status = "active";
        m.paid = true;
        m.start = now();
        m.end = m.start + intOr(p, "validity", 30) * DAY;
        m.updatedAt = now();
        for (Store.Lenden l : store.lendens) {
            if (l.membershipId.equals(m.membershipId)) {
                l.status = "succeeded";
                l.tranDate = now();
                l.dueDate = m.end;
            }
        }
        return true;
    }

    /** HistoryResponse {lendens: [PurHistoryInfo], success}, newest first. */
    private JsonObject lendens(Req r) {
        JsonArray list = new JsonArray();
        for (int i = store.lendens.size() - 1; i >= 0; i--) {
            Store.Lenden l = store.lendens.get(i);
            if (l.userId == r.user.id) list.add(views.lenden(l));
        }
        JsonObject o = Views.ok(null);
        o.add("lendens", list);
        return o;
    }

    /** MembershipDetailsResponse {membership, success, message}; id = membership_id (e.g. MS1004) or numeric id. */
    private JsonObject membershipDetails(Req r) {
        Store.Membership m = membershipOf(r);
        JsonObject o = Views.ok("Membership " + m.membershipId);
        o.add("membership", Views.membership(m));
        return o;
    }

    private JsonObject cancelMembership(Req r) {
        Store.Membership m = membershipOf(r);
        if ("cancelled".equals(m.status)) throw new ApiError(422, "This membership is already cancelled");
        m.status = "cancelled";
        m.autoRenew = 0;
        m.updatedAt = now();
        for (Store.Lenden l : store.lendens) if (l.membershipId.equals(m.membershipId) && "pending".equals(l.status)) l.status = "cancelled";
        return Views.ok("Membership cancelled");
    }

    private Store.Membership membershipOf(Req r) {
        String id = r.params.get("id");
        for (Store.Membership m : store.memberships) {
            if (m.userId == r.user.id && (m.membershipId.equalsIgnoreCase(id) || String.valueOf(m.id).equals(id))) return m;
        }
        throw new ApiError(404, "Membership not found");
    }

    private JsonObject packageOf(int id) {
        JsonObject p = seed.packages.get(id);
        if (p == null) throw new ApiError(404, "Package not found");
        return p;
    }

    /** The page behind the MemResponse url. It shows the pending invoice; it never marks anything paid. */
    String checkoutPage(String invoice) {
        for (Store.Membership m : store.memberships) {
            if (m.invoId.equals(invoice)) {
                JsonObject p = seed.packages.get(m.packageId);
                return "<!doctype html><html><head><meta charset=\"utf-8\"><title>Checkout " + m.invoId + "</title></head><body>"
                        + "<h1>Invoice " + m.invoId + "</h1><p>Package: " + html(Seed.str(p, "name", "")) + "</p><p>Amount: "
                        + m.amount + " taka</p><p>Status: " + m.status + "</p><p>No payment is taken here.</p></body></html>";
            }
        }
        throw new ApiError(404, "Unknown invoice " + invoice);
    }

    // =====================================================================================
    // Outside Retrofit
    // =====================================================================================

    private JsonObject feedback(Req r) {
        JsonObject b = r.requireBody();
        String message = Seed.str(b, "message", null);
        if (isBlank(message)) throw new ApiError(422, "Feedback message is required");
        JsonObject f = new JsonObject();
        f.addProperty("user", r.user.id);
        f.addProperty("message", message);
        f.addProperty("at", now());
        store.feedback.add(f);
        return Views.ok("Thank you for your feedback");
    }

    JsonObject callback(String pathAndQuery) {
        store.callbackHits.add(pathAndQuery);
        return Views.ok("Callback recorded");
    }

    // =====================================================================================
    // Helpers
    // =====================================================================================

    private void checkState(String state) {
        if (state != null && !Set.of("IMPORTANT", "ALL_TIME_RUNNING", "WITHOUT_ALL_TIME_RUNNING").contains(state)) {
            throw new ApiError(422, "state must be IMPORTANT, ALL_TIME_RUNNING or WITHOUT_ALL_TIME_RUNNING");
        }
    }

    private static boolean typeMatchesState(JsonObject t, String state) {
        boolean allTime = Seed.str(t, "result_time", null) == null;
        switch (state) {
            case "IMPORTANT": return Seed.bool(t, "important");
            case "ALL_TIME_RUNNING": return allTime;
            default: return !allTime;
        }
    }

    private static List<JsonObject> sortedByOrder(Iterable<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) out.add(o);
        out.sort(Comparator.comparing(o -> intOr(o, "display_order", 0)));
        return out;
    }

    private String validUserId(String userid) {
        if (userid == null || userid.isBlank()) throw new ApiError(422, "User id is required");
        String id = userid.trim();
        if (!id.matches(EMAIL) && !id.matches(PHONE)) throw new ApiError(422, "Enter a valid e-mail address or mobile number");
        return id;
    }

    /** Id filters: absent, empty or <= 0 (the app sends 0 for "no filter") mean no filter. */
    private static Integer idFilter(Req r, String name) {
        Integer v = r.queryInt(name);
        return v == null || v <= 0 ? null : v;
    }

    private static int pageOf(Req r) {
        Integer p = r.queryInt("page");
        return p == null || p < 0 ? 0 : p;
    }

    private static String firstNonBlank(JsonObject o, String... names) {
        for (String n : names) {
            String v = Seed.str(o, n, null);
            if (!isBlank(v)) return v.trim();
        }
        return null;
    }

    private static boolean isBlank(String s) {
        return s == null || s.isBlank();
    }

    static int intOr(JsonObject o, String name, int fallback) {
        try {
            return o == null || !o.has(name) || o.get(name).isJsonNull() ? fallback : o.get(name).getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError(422, name + " must be a number");
        }
    }

    private static Integer intOrNull(JsonObject o, String name) {
        return !o.has(name) || o.get(name).isJsonNull() ? null : intOr(o, name, 0);
    }

    private static long longOr(JsonObject o, String name, long fallback) {
        try {
            return !o.has(name) || o.get(name).isJsonNull() ? fallback : o.get(name).getAsLong();
        } catch (RuntimeException e) {
            throw new ApiError(422, name + " must be a number");
        }
    }

    private static Long parseDate(String s) {
        if (s == null) return null;
        for (String f : new String[] {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat fmt = new SimpleDateFormat(f);
                fmt.setLenient(false);
                return fmt.parse(s.trim()).getTime();
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return null;
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
