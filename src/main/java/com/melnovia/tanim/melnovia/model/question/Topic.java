/*
 * One topic as Gson reads it from JSON: its id, category id, name, sign, done count, quiz time and
 * top values, and a test mark. The fields mirror QuestionTotal without the question list and
 * marked count. QuestionResponse carries one of these under "topic".
 */
package com.melnovia.tanim.melnovia.model.question;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Topic {
    @SerializedName("category_id")
    @Expose
    private Integer categoryId;

    /**
     * All numeric fields are boxed Integers, so missing keys stay null, and unboxing them without
     * a check throws NullPointerException.
     */
    @SerializedName("done")
    @Expose
    private Integer done;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("quiz_time")
    @Expose
    private Integer quizTime;

    @SerializedName("quiz_top")
    @Expose
    private Integer quizTop;

    @SerializedName("sign")
    @Expose
    private String sign;

    @SerializedName("test_mark")
    @Expose
    private Integer testMark;

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getDone() {
        return done;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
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

    public void setCategoryId(Integer category_id) {
        this.categoryId = category_id;
    }

    public void setDone(Integer done) {
        this.done = done;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuizTime(Integer quiz_time) {
        this.quizTime = quiz_time;
    }

    public void setQuizTop(Integer quiz_top) {
        this.quizTop = quiz_top;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTestMark(Integer test_mark) {
        this.testMark = test_mark;
    }
}
