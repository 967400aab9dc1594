// Stand-in for the app's backend: a replacement written from the app's callers and models.
// This file keeps, in memory only, everything the app posts (users, sessions, results, marks, ...).
package backend;

import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/** Mutable server state. Callers hold the Store's monitor (BackendServer serialises requests). */
final class Store {
    static final class User {
        int id;
        String userid, name, email, mobile, password, deviceId, fcmToken, appId, socialId, image;
        Integer version;
        int points, quizTop;
        boolean enabled = true, guest;
        long createdAt, updatedAt;
    }

    static final class Membership {
        int id, userId, packageId, autoRenew, amount;
        String membershipId, invoId, requestId, channel, promo;
        String status; // pending | active | trial | cancelled
        boolean paid;
        long start, end, createdAt, updatedAt;
    }

    static final class Lenden {
        int id, userId, packageId, amount;
        String lendenId, membershipId, tranId, status; // status: pending | succeeded | cancelled
        long tranDate, dueDate;
    }

    static final class Result {
        int id, userId, total, correct, wrong, late;
        Integer examId, examTypeId, examTime, solveTime, rating;
        String topic, comment;
        float mark, totalMark;
        long submittedAt;
        final Map<Integer, Integer> answers = new LinkedHashMap<>(); // question id -> chosen option (1-based, 0 = none)
    }

    static final class Report {
        int id, userId, questionId, status; // status 0 = open, 1 = corrected
        String correct, explanation, remarks;
        long createdAt, updatedAt;
    }

    static final class Mark {
        int id, questionId;
        long createdAt;
    }

    static final class Pending {
        String subject, token, pin;
        long expiresAt;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();            // plain token -> user id
    final Map<String, Pending> registerRequests = new HashMap<>();    // userid -> pending registration
    final Map<String, Pending> resetRequests = new HashMap<>();       // reset token -> pending reset (subject = user id)
    final Map<String, Pending> otps = new HashMap<>();                // mobile -> OTP
    final List<Result> results = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final Map<Integer, LinkedHashMap<Integer, Mark>> marks = new HashMap<>();                 // user -> question -> mark
    final Map<Integer, LinkedHashMap<String, JsonObject>> progress = new HashMap<>();         // user -> progress id -> row
    final Map<Integer, Map<Integer, Integer>> quizLevels = new HashMap<>();                   // user -> category -> level
    final List<JsonObject> quizScores = new ArrayList<>();
    final List<Membership> memberships = new ArrayList<>();
    final List<Lenden> lendens = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<String> callbackHits = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    // The codes come in the same order on every start: a person who read one on the console types
    // it when the same taps run again (see Api.send).
    private final Random codes = new Random(8765);
    private int nextId = 1000;

    int nextId() {
        return ++nextId;
    }

    String newToken() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format(Locale.ROOT, "%02x", x));
        return sb.toString();
    }

    String newDigits(int n) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + codes.nextInt(9)); // no leading zero, so the code keeps its length as a number too
        while (sb.length() < n) sb.append(codes.nextInt(10));
        return sb.toString();
    }

    /** Finds a user by login id, e-mail, mobile or numeric id (as a string). */
    User findUser(String key) {
        if (key == null || key.isBlank()) return null;
        for (User u : users.values()) {
            if (key.equalsIgnoreCase(u.userid) || key.equalsIgnoreCase(u.email) || key.equals(u.mobile)) return u;
        }
        try {
            return users.get(Integer.parseInt(key.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    User userForToken(String token) {
        Integer id = token == null ? null : sessions.get(token.trim());
        return id == null ? null : users.get(id);
    }

    String startSession(User u) {
        String token = newToken();
        sessions.put(token, u.id);
        return token;
    }

    /** The membership that currently grants access (active or trial and not ended), or null. */
    Membership currentMembership(int userId, long now) {
        Membership best = null;
        for (Membership m : memberships) {
            if (m.userId == userId && ("active".equals(m.status) || "trial".equals(m.status)) && m.end > now
                    && (best == null || m.end > best.end)) best = m;
        }
        return best;
    }

    /** ACTIVE / TRIAL / EXPIRED / NONE as the app's MembershipStatus enum spells them. */
    String membershipStatus(int userId, long now) {
        Membership m = currentMembership(userId, now);
        if (m != null) return "trial".equals(m.status) ? "TRIAL" : "ACTIVE";
        for (Membership x : memberships) if (x.userId == userId && (x.paid || "trial".equals(x.status))) return "EXPIRED";
        return "NONE";
    }

    boolean hasAccess(User u, long now) {
        return u != null && currentMembership(u.id, now) != null;
    }

    List<Result> resultsOf(int userId) {
        List<Result> out = new ArrayList<>();
        for (Result r : results) if (r.userId == userId) out.add(r);
        return out;
    }

    List<Result> resultsOfExam(int examId) {
        List<Result> out = new ArrayList<>();
        for (Result r : results) if (r.examId != null && r.examId == examId) out.add(r);
        return out;
    }

    Result resultOf(int userId, int examId) {
        for (Result r : results) if (r.userId == userId && r.examId != null && r.examId == examId) return r;
        return null;
    }

    LinkedHashMap<Integer, Mark> marksOf(int userId) {
        return marks.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    int quizLevel(int userId, int categoryId) {
        return quizLevels.getOrDefault(userId, Map.of()).getOrDefault(categoryId, 1);
    }
}
