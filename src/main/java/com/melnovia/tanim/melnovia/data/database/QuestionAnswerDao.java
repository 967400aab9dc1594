package com.melnovia.tanim.melnovia.data.database;

public interface QuestionAnswerDao {
    Object insertQuestionAnswer(QuestionAnswer answer, se.d_2 continuation);

    /**
     * Looks up every answer recorded for one exam by its examId.
     */
    Object getQuestionAnswersByExamId(int examId, se.d_2 continuation);
}
