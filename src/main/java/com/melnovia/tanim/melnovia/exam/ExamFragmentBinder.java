/*
 * Writes the given QuestionAdapter into the fragment's mAdapter field, checking neither argument.
 */
package com.melnovia.tanim.melnovia.exam;

import app.report.adapter.QuestionAdapter;

public abstract class ExamFragmentBinder {
    public static void injectPresenter(ExamFragment fragment, QuestionAdapter adapter) {
        fragment.mAdapter = adapter;
    }
}
