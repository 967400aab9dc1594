// Stand-in for the app's backend: a replacement written from the app's callers and models.
// This file turns seed and store records into JSON using the names the app's model classes declare.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

final class Views {
    private final Seed seed;
    private final Store store;

    Views(Seed seed, Store store) {
        this.seed = seed;
        this.store = store;
    }

    static String dateTime(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    /** Copy of a seed object without the server-only keys. */
    static JsonObject copyWithout(JsonObject src, String... internal) {
        JsonObject o = src.deepCopy();
        for (String k : internal) o.remove(k);
        return o;
    }

    // ---- users (model/user/User.java) ----

    JsonObject user(Store.User u, long now) {
        JsonObject o = new JsonObject();
        Store.Membership m = store.currentMembership(u.id, now);
        o.addProperty("id", u.id);
        o.addProperty("userid", u.userid);
        o.addProperty("name", u.name);
        o.addProperty("email", u.email);
        o.addProperty("mobile", u.mobile);
        o.addProperty("device_id", u.deviceId);
        o.addProperty("fcm_token", u.fcmToken);
        o.addProperty("guest", u.guest ? 1 : 0);
        o.addProperty("membership", store.membershipStatus(u.id, now));
        o.addProperty("auto_renew", m == null ? 0 : m.autoRenew);
        o.addProperty("end_date", m == null ? null : dateTime(m.end));
        o.addProperty("points", u.points);
        o.addProperty("quiz_top", u.quizTop);
        o.addProperty("version", u.version);
        o.addProperty("created_at", dateTime(u.createdAt));
        o.addProperty("updated_at", dateTime(u.updatedAt));
        return o;
    }

    /** The short user object placed in merit-list rows (Result.user is typed Object in the app). */
    static JsonObject userBrief(Store.User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u == null ? null : u.id);
        o.addProperty("name", u == null ? null : u.name);
        return o;
    }

    // ---- topics (model/category/*, model/question/Topic.java) ----

    /** Category / Subcategory / Chapter JSON, recursively; marked is added only when marked != null. */
    JsonObject topicTree(Seed.Topic t, Function<Seed.Topic, Integer> marked) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("questions_count", questionCount(t));
        o.addProperty("sign", t.sign);
        if (marked != null) o.addProperty("marked", marked.apply(t));
        if (t.level == Seed.LEVEL_CATEGORY) {
            o.addProperty("quiz_time", t.quizTime);
            JsonArray subs = new JsonArray();
            for (Seed.Topic s : t.children) subs.add(topicTree(s, marked));
            o.add("subcategories", subs);
        } else if (t.level == Seed.LEVEL_SUBCATEGORY) {
            o.addProperty("category_id", t.categoryId);
            JsonArray chs = new JsonArray();
            for (Seed.Topic c : t.children) chs.add(topicTree(c, marked));
            o.add("chapters", chs);
        } else {
            o.addProperty("category_id", t.categoryId);
            o.addProperty("sub_category_id", t.subcategoryId);
        }
        return o;
    }

    int questionCount(Seed.Topic t) {
        int n = 0;
        for (Seed.Question q : seed.questions.values()) if (t.contains(q)) n++;
        return n;
    }

    JsonObject questionTopic(Seed.Topic t, Integer done) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("name", t.name);
        o.addProperty("category_id", t.categoryId == null ? t.id : t.categoryId);
        o.addProperty("sign", t.sign);
        o.addProperty("quiz_time", seed.category(t.categoryId == null ? t.id : t.categoryId).quizTime);
        o.addProperty("done", done);
        return o;
    }

    // ---- questions (model/question/Question.kt, Option.java, Choice {key, value}) ----

    JsonObject question(Seed.Question q, Integer chosen, boolean withExplanation) {
        JsonObject o = new JsonObject();
        o.addProperty("id", q.id);
        o.addProperty("category_id", q.categoryId);
        o.addProperty("sub_category_id", q.subcategoryId);
        o.addProperty("chapter_id", q.chapterId);
        o.addProperty("question", q.text);
        o.addProperty("question_img", q.questionImg);
        if (withExplanation) {
            o.addProperty("explanation", q.explanation);
            o.addProperty("explanation_img", q.explanationImg);
        }
        o.addProperty("link", q.link);
        o.addProperty("mark", chosen);
        JsonArray options = new JsonArray();
        for (int i = 0; i < q.options.size(); i++) {
            JsonObject opt = new JsonObject();
            opt.addProperty("question", q.id);
            opt.addProperty("answer", i + 1 == q.answer ? 1 : 0);
            JsonArray choice = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("key", "text");
            c.addProperty("value", q.options.get(i));
            choice.add(c);
            opt.add("choice", choice);
            options.add(opt);
        }
        o.add("options", options);
        return o;
    }

    // ---- live exams (dortevo/model/DorteVo.kt, DorteVoType.java) ----

    /** 0 upcoming, 1 running, 2 finished, 3 archived (finished more than 30 days ago or flagged). */
    static int ended(Seed.Exam e, long now) {
        if (now < e.start) return 0;
        if (now < e.end) return 1;
        return e.archived || now - e.end > 30L * 24 * 3600_000L ? 3 : 2;
    }

    JsonObject examType(JsonObject t, Store.User u, long now) {
        JsonObject o = copyWithout(t, "course_type_id", "important");
        int id = t.get("id").getAsInt();
        int running = 0, upcoming = 0, userResults = 0;
        for (Seed.Exam e : seed.exams.values()) {
            if (e.typeId != id) continue;
            int state = ended(e, now);
            if (state == 1) running++;
            if (state == 0) upcoming++;
        }
        if (u != null) for (Store.Result r : store.resultsOf(u.id)) if (r.examTypeId != null && r.examTypeId == id) userResults++;
        JsonObject creator = t.has("creator_id") ? seed.creators.get(t.get("creator_id").getAsInt()) : null;
        o.addProperty("creator_name", creator == null ? null : Seed.str(creator, "name", null));
        o.addProperty("running", running);
        o.addProperty("upcoming", upcoming);
        o.addProperty("ended", running + upcoming == 0 ? 1 : 0);
        o.addProperty("user_result", userResults);
        if (!o.has("created_at")) o.addProperty("created_at", dateTime(seed.loadedAt));
        if (!o.has("updated_at")) o.addProperty("updated_at", dateTime(seed.loadedAt));
        return o;
    }

    JsonObject exam(Seed.Exam e, Store.User u, long now) {
        JsonObject type = seed.examTypes.get(e.typeId);
        List<Store.Result> ranked = ranked(e.id);
        JsonObject o = new JsonObject();
        o.addProperty("id", e.id);
        o.add("exam_type", examType(type, u, now));
        o.addProperty("exam_type_id", e.typeId);
        o.addProperty("creator_user_id", type.has("creator_id") ? type.get("creator_id").getAsInt() : null);
        o.addProperty("title", e.title);
        o.addProperty("syllabus_name", e.syllabus);
        o.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(e.start)));
        o.addProperty("unit_mark", e.unitMark);
        o.addProperty("negative_mark", e.negativeMark);
        o.addProperty("time", e.time);
        o.addProperty("total", e.questionIds.size());
        o.addProperty("ended", ended(e, now));
        o.addProperty("cut_mark", e.cutMark);
        o.addProperty("participants", ranked.size());
        int late = 0, passed = 0, rated = 0;
        float ratingSum = 0;
        Float best = null;
        for (Store.Result r : ranked) {
            if (r.late == 1) late++;
            if (passed(r)) passed++;
            if (r.rating != null) { rated++; ratingSum += r.rating; }
            if (best == null || r.mark > best) best = r.mark;
        }
        o.addProperty("late_participants", late);
        o.addProperty("passed", passed);
        o.addProperty("best", best);
        o.addProperty("rating", rated == 0 ? null : ratingSum / rated);
        Store.Result mine = u == null ? null : store.resultOf(u.id, e.id);
        if (mine != null) {
            o.add("result", result(mine, null));
            o.addProperty("position", ranked.indexOf(mine) + 1);
        }
        return o;
    }

    /** Results of a live exam, best first: higher mark, then shorter solve time, then earlier submission. */
    List<Store.Result> ranked(int examId) {
        List<Store.Result> list = new ArrayList<>(store.resultsOfExam(examId));
        list.sort(Comparator.comparing((Store.Result r) -> -r.mark)
                .thenComparing(r -> r.solveTime == null ? Integer.MAX_VALUE : r.solveTime)
                .thenComparing(r -> r.submittedAt));
        return list;
    }

    boolean passed(Store.Result r) {
        Seed.Exam e = r.examId == null ? null : seed.exams.get(r.examId);
        if (e != null && e.cutMark != null) return r.mark >= e.cutMark;
        float totalMark = r.totalMark > 0 ? r.totalMark : r.total;
        return totalMark > 0 && r.mark * 100f / totalMark >= seed.settingD("pass_percent", 40);
    }

    // ---- results (model/result/Result.java, dortevo/model/ExamResult.java) ----

    /** userField: null puts the owner's numeric id in "user"; otherwise the given object. */
    JsonObject result(Store.Result r, JsonObject userField) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("topic", r.topic);
        o.addProperty("total", r.total);
        o.addProperty("correct", r.correct);
        o.addProperty("wrong", r.wrong);
        o.addProperty("mark", r.mark);
        o.addProperty("total_mark", Math.round(r.totalMark));
        o.addProperty("points", r.correct);
        o.addProperty("late", r.late);
        o.addProperty("exam_id", r.examId);
        o.addProperty("exam_type", r.examTypeId);
        o.addProperty("exam_time", r.examTime);
        o.addProperty("solve_time", r.solveTime);
        o.addProperty("date", date(r.submittedAt));
        o.addProperty("submit_time", dateTime(r.submittedAt));
        o.addProperty("haveQuestion", !r.answers.isEmpty());
        o.addProperty("daily_test", false);
        if (r.examId != null) o.addProperty("position", ranked(r.examId).indexOf(r) + 1);
        if (userField == null) o.addProperty("user", r.userId);
        else o.add("user", userField);
        return o;
    }

    // ---- packages (model/packages/*) ----

    JsonObject packageInfo(JsonObject p, Store.User u, long now) {
        JsonObject o = copyWithout(p);
        Store.Membership held = null;
        if (u != null) {
            for (Store.Membership m : store.memberships) {
                if (m.userId == u.id && m.packageId == p.get("id").getAsInt()
                        && ("active".equals(m.status) || "trial".equals(m.status)) && m.end > now) held = m;
            }
        }
        o.addProperty("membership", held != null);
        o.addProperty("membership_id", held == null ? null : held.membershipId);
        if (held != null) o.addProperty("auto_renew", held.autoRenew);
        return o;
    }

    static JsonObject membership(Store.Membership m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("membership_id", m.membershipId);
        o.addProperty("user_id", m.userId);
        o.addProperty("package_id", m.packageId);
        o.addProperty("status", m.status);
        o.addProperty("auto_renew", m.autoRenew);
        o.addProperty("enable", "cancelled".equals(m.status) ? 0 : 1);
        o.addProperty("invo_id", m.invoId);
        o.addProperty("request_id", m.requestId);
        o.addProperty("start_date", m.start == 0 ? null : dateTime(m.start));
        o.addProperty("end_date", m.end == 0 ? null : dateTime(m.end));
        o.addProperty("created_at", dateTime(m.createdAt));
        o.addProperty("updated_at", dateTime(m.updatedAt));
        return o;
    }

    JsonObject lenden(Store.Lenden l) {
        JsonObject p = seed.packages.get(l.packageId);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(l.id));
        o.addProperty("lenden_id", l.lendenId);
        o.addProperty("membership_id", l.membershipId);
        o.addProperty("user_id", String.valueOf(l.userId));
        o.addProperty("package_name", p == null ? null : Seed.str(p, "name", null));
        o.addProperty("cycle", p == null ? null : Seed.str(p, "cycle", null));
        o.addProperty("taka", l.amount);
        o.addProperty("status", l.status);
        o.addProperty("tran_id", l.tranId);
        o.addProperty("tran_date", dateTime(l.tranDate));
        o.addProperty("due_date", dateTime(l.dueDate));
        return o;
    }

    // ---- reports (model/report/Report.java) ----

    JsonObject report(Store.Report r, long now) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.id);
        o.addProperty("user", r.userId);
        Store.User u = store.users.get(r.userId);
        if (u != null) o.add("userinfo", user(u, now));
        Seed.Question q = seed.questions.get(r.questionId);
        if (q != null) o.add("question", question(q, null, true));
        o.addProperty("correct", r.correct);
        o.addProperty("explanation", r.explanation);
        o.addProperty("remarks", r.remarks);
        o.addProperty("status", r.status);
        o.addProperty("created_at", dateTime(r.createdAt));
        o.addProperty("updated_at", dateTime(r.updatedAt));
        return o;
    }

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        if (message != null) o.addProperty("message", message);
        return o;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean hasNext(int total, int page, int size) {
        return (long) (Math.max(0, page) + 1) * size < total;
    }
}
