package com.melnovia.tanim.melnovia.model.question;

import kc.a_2;
import kc.c_2;

/**
 * Shares done, id, name, quizTime, quizTop, sign and testMark with QuestionTotal, but has
 * categoryId in place of its questions list and marked count. Unset fields stay null.
 */
public class Topic {
    @c_2("category_id")
    @a_2
    private Integer categoryId;

    @c_2("done")
    @a_2
    private Integer done;

    @c_2("id")
    @a_2
    private Integer id;

    @c_2("name")
    @a_2
    private String name;

    @c_2("quiz_time")
    @a_2
    private Integer quizTime;

    @c_2("quiz_top")
    @a_2
    private Integer quizTop;

    @c_2("sign")
    @a_2
    private String sign;

    @c_2("test_mark")
    @a_2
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

    /**
     * The parameters keep snake_case names while the fields are camelCase. Only the fields carry
     * annotations.
     */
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
