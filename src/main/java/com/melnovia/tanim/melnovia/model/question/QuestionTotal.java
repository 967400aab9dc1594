/*
 * One topic's question set as Gson reads it: id, name, sign, counts of done and marked questions,
 * quiz time and top values, a test mark and the list of Question objects. The layout matches
 * Topic, except that it adds the "marked" count and the "questions" list and has no category id.
 * Each field has a plain getter/setter pair.
 */
package com.melnovia.tanim.melnovia.model.question;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestionTotal {

    @Expose
    @SerializedName("done")
    private Integer done;

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("marked")
    private Integer marked;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Null until Gson or setQuestions assigns it. An absent "questions" key leaves it null, so
     * callers must guard before iterating.
     */
    @Expose
    @SerializedName("questions")
    private List<Question> questions = null;

    /**
     * "quiz_time" and "quiz_top" are bound through snake_case keys and stay null when missing,
     * like the other Integer counts here.
     */
    @Expose
    @SerializedName("quiz_time")
    private Integer quizTime;

    @Expose
    @SerializedName("quiz_top")
    private Integer quizTop;

    @Expose
    @SerializedName("sign")
    private String sign;

    /**
     * Boxed Integer, so an absent "test_mark" gives null rather than 0.
     */
    @Expose
    @SerializedName("test_mark")
    private Integer testMark ;

    public Integer getDone() {
        return done;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMarked() {
        return marked;
    }

    public String getName() {
        return name;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public Integer getQuizTime() {
        return quizTime;
    }

    public Integer getQuizTop() {
        return quizTop;
    }

    public String getSign() {
        return sign;
    }

    public Integer getTestMark() {
        return testMark;
    }

    public void setDone(Integer done) {
        this.done = done;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMarked(Integer marked) {
        this.marked = marked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestions(List<Question> questions) {
        this.questions = questions;
    }

    public void setQuizTime(Integer quizTime) {
        this.quizTime = quizTime;
    }

    public void setQuizTop(Integer quizTop) {
        this.quizTop = quizTop;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTestMark(Integer testMark) {
        this.testMark = testMark;
    }
}
