// Stand-in for the app's backend: a replacement written from the app's callers and models.
// This file loads the read-only seed data (stubs/server/seed.json) and indexes it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Immutable content: topics, questions, exams, packages and the other catalogues. */
final class Seed {
    static final int LEVEL_CATEGORY = 1, LEVEL_SUBCATEGORY = 2, LEVEL_CHAPTER = 3;

    /** A category (level 1), subcategory (2) or chapter (3); levels follow the app's ExamType ordinals. */
    static final class Topic {
        final int id, level;
        final String name, sign;
        final Integer categoryId, subcategoryId, quizTime;
        final boolean premium;
        final List<Topic> children = new ArrayList<>();

        Topic(int id, int level, String name, String sign, Integer categoryId, Integer subcategoryId,
              Integer quizTime, boolean premium) {
            this.id = id; this.level = level; this.name = name; this.sign = sign;
            this.categoryId = categoryId; this.subcategoryId = subcategoryId;
            this.quizTime = quizTime; this.premium = premium;
        }

        /** True when question q belongs to this topic. */
        boolean contains(Question q) {
            return level == LEVEL_CATEGORY ? q.categoryId == id
                    : level == LEVEL_SUBCATEGORY ? q.subcategoryId == id : q.chapterId == id;
        }
    }

    static final class Question {
        final int id, categoryId, subcategoryId, chapterId, answer;
        final String text, explanation, link, questionImg, explanationImg;
        final List<String> options;

        Question(int id, int categoryId, int subcategoryId, int chapterId, String text, List<String> options,
                 int answer, String explanation, String link, String questionImg, String explanationImg) {
            this.id = id; this.categoryId = categoryId; this.subcategoryId = subcategoryId; this.chapterId = chapterId;
            this.text = text; this.options = options; this.answer = answer; this.explanation = explanation;
            this.link = link; this.questionImg = questionImg; this.explanationImg = explanationImg;
        }
    }

    static final class Exam {
        final int id, typeId, time;
        final String title, syllabus;
        final long start, end;
        final float unitMark, negativeMark;
        final Float cutMark;
        final boolean premium, important, archived;
        final List<Integer> questionIds;

        Exam(JsonObject o, long now) {
            id = o.get("id").getAsInt();
            typeId = o.get("exam_type_id").getAsInt();
            title = o.get("title").getAsString();
            syllabus = str(o, "syllabus_name", "");
            start = now + o.get("start_offset_minutes").getAsLong() * 60_000L;
            end = now + o.get("end_offset_minutes").getAsLong() * 60_000L;
            time = o.get("time").getAsInt();
            unitMark = o.has("unit_mark") ? o.get("unit_mark").getAsFloat() : 1f;
            negativeMark = o.has("negative_mark") ? o.get("negative_mark").getAsFloat() : 0f;
            cutMark = o.has("cut_mark") ? o.get("cut_mark").getAsFloat() : null;
            premium = bool(o, "premium");
            important = bool(o, "important");
            archived = bool(o, "archived");
            List<Integer> ids = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("questions")) ids.add(e.getAsInt());
            questionIds = Collections.unmodifiableList(ids);
        }
    }

    final Path path;
    final JsonObject root, settings, appInfo;
    final ProtocolCipher cipher;
    final long loadedAt;
    final List<Topic> categories = new ArrayList<>();
    final Map<Integer, Topic> topics = new LinkedHashMap<>();
    final Map<Integer, Question> questions = new LinkedHashMap<>();
    final Map<Integer, Exam> exams = new LinkedHashMap<>();
    final Map<Integer, JsonObject> examTypes, courseTypes, creators, lessonTypes, lessons, packages;
    final List<JsonObject> promoCodes, notices, users;
    final JsonArray allowedUrls, mathUnicode;

    static Path defaultPath() {
        return Paths.get(System.getProperty("backend.seed", "stubs/server/seed.json"));
    }

    Seed(Path path) {
        this.path = path;
        try {
            this.root = JsonParser.parseString(Files.readString(path, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed file " + path.toAbsolutePath()
                    + " (set -Dbackend.seed=<path> or run from the project root)", e);
        }
        this.loadedAt = System.currentTimeMillis();
        this.cipher = new ProtocolCipher(root.get("cipher_key").getAsString(), root.get("cipher_iv").getAsString());
        this.settings = root.getAsJsonObject("settings");
        this.appInfo = root.getAsJsonObject("app_info");
        this.allowedUrls = root.getAsJsonArray("allowed_urls");
        this.mathUnicode = root.getAsJsonArray("math_unicode");
        loadTopics();
        loadQuestions();
        this.creators = byId("creators");
        this.courseTypes = byId("course_types");
        this.examTypes = byId("exam_types");
        this.lessonTypes = byId("lesson_types");
        this.lessons = byId("lessons");
        this.packages = byId("packages");
        this.promoCodes = list("promo_codes");
        this.notices = list("notices");
        this.users = list("users");
        for (JsonObject o : list("exams")) {
            Exam e = new Exam(o, loadedAt);
            if (!examTypes.containsKey(e.typeId)) fail("exam " + e.id + " has unknown exam_type_id " + e.typeId);
            for (int q : e.questionIds) if (!questions.containsKey(q)) fail("exam " + e.id + " lists unknown question " + q);
            exams.put(e.id, e);
        }
    }

    int setting(String name, int fallback) {
        return settings != null && settings.has(name) ? settings.get(name).getAsInt() : fallback;
    }

    double settingD(String name, double fallback) {
        return settings != null && settings.has(name) ? settings.get(name).getAsDouble() : fallback;
    }

    Topic category(int id) {
        Topic t = topics.get(id);
        return t != null && t.level == LEVEL_CATEGORY ? t : null;
    }

    private void loadTopics() {
        for (JsonObject c : list("categories")) {
            boolean premium = bool(c, "premium");
            Topic cat = add(new Topic(c.get("id").getAsInt(), LEVEL_CATEGORY, c.get("name").getAsString(),
                    str(c, "sign", null), null, null, c.has("quiz_time") ? c.get("quiz_time").getAsInt() : 10, premium));
            categories.add(cat);
            for (JsonElement se : c.getAsJsonArray("subcategories")) {
                JsonObject s = se.getAsJsonObject();
                Topic sub = add(new Topic(s.get("id").getAsInt(), LEVEL_SUBCATEGORY, s.get("name").getAsString(),
                        str(s, "sign", null), cat.id, null, null, premium));
                cat.children.add(sub);
                for (JsonElement che : s.getAsJsonArray("chapters")) {
                    JsonObject ch = che.getAsJsonObject();
                    Topic chapter = add(new Topic(ch.get("id").getAsInt(), LEVEL_CHAPTER, ch.get("name").getAsString(),
                            str(ch, "sign", null), cat.id, sub.id, null, premium));
                    sub.children.add(chapter);
                }
            }
        }
    }

    private Topic add(Topic t) {
        if (topics.put(t.id, t) != null) fail("topic id " + t.id + " is used twice (ids must be unique across levels)");
        return t;
    }

    private void loadQuestions() {
        for (JsonObject o : list("questions")) {
            int id = o.get("id").getAsInt();
            Topic ch = topics.get(o.get("chapter_id").getAsInt());
            if (ch == null || ch.level != LEVEL_CHAPTER) fail("question " + id + " has unknown chapter_id");
            List<String> opts = new ArrayList<>();
            for (JsonElement e : o.getAsJsonArray("options")) opts.add(e.getAsString());
            int answer = o.get("answer").getAsInt();
            if (answer < 1 || answer > opts.size()) fail("question " + id + " answer must be 1.." + opts.size());
            questions.put(id, new Question(id, ch.categoryId, ch.subcategoryId, ch.id, o.get("question").getAsString(),
                    Collections.unmodifiableList(opts), answer, str(o, "explanation", null), str(o, "link", null),
                    str(o, "question_img", null), str(o, "explanation_img", null)));
        }
    }

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray a = root.getAsJsonArray(name);
        if (a == null) fail("missing array \"" + name + "\"");
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    private Map<Integer, JsonObject> byId(String name) {
        Map<Integer, JsonObject> m = new LinkedHashMap<>();
        for (JsonObject o : list(name)) m.put(o.get("id").getAsInt(), o);
        return m;
    }

    private void fail(String why) {
        throw new IllegalStateException("bad seed file " + path + ": " + why);
    }

    static String str(JsonObject o, String name, String fallback) {
        JsonElement e = o.get(name);
        if (e == null || e.isJsonNull()) return fallback;
        if (!e.isJsonPrimitive()) throw new BackendServer.ApiError(422, name + " must be a string");
        return e.getAsString();
    }

    static boolean bool(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
