package com.melnovia.tanim.melnovia.model.question;

import java.util.List;

import kc.a_2;
import kc.c_2;

/**
 * Shares the count and quiz fields with Topic and adds a questions list and a marked count. Every
 * numeric field is a boxed Integer that may be null.
 */
public class QuestionTotal {

    @a_2
    @c_2("done")
    private Integer done;

    @a_2
    @c_2("id")
    private Integer id;

    @a_2
    @c_2("marked")
    private Integer marked;

    @a_2
    @c_2("name")
    private String name;

    /**
     * The explicit null matches the default. getQuestions returns null rather than an empty list
     * until a list is set.
     */
    @a_2
    @c_2("questions")
    private List<Question> questions = null;

    @a_2
    @c_2("quiz_time")
    private Integer quizTime;

    @a_2
    @c_2("quiz_top")
    private Integer quizTop;

    @a_2
    @c_2("sign")
    private String sign;

    @a_2
    @c_2("test_mark")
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

    /**
     * The stored list is returned as is, so changes made through it show up in this object.
     */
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
