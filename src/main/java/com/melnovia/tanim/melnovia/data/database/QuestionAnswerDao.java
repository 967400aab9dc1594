/*
 * Declares two continuation-taking operations: storing one QuestionAnswer and fetching the answers
 * for an integer exam id.
 */
package com.melnovia.tanim.melnovia.data.database;

import kotlin.coroutines.Continuation;

public interface QuestionAnswerDao {
    Object insertQuestionAnswer(QuestionAnswer answer, Continuation continuation);

    Object getQuestionAnswersByExamId(int examId, Continuation continuation);
}
