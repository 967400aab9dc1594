package com.melnovia.tanim.melnovia.exam;

import app.report.adapter.c_2;

public abstract class ExamFragmentBinder {
    /**
     * Writes the fragment's adapter field directly and replaces any earlier value.
     */
    public static void injectPresenter(ExamFragment fragment, c_2 adapter) {
        fragment.adapter = adapter;
    }
}
