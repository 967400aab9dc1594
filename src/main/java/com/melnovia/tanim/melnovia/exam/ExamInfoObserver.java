package com.melnovia.tanim.melnovia.exam;

import com.melnovia.tanim.melnovia.data.ExamInformation;

import x2.c_2;
import x2.d_2;

/**
 * Adapter to the d_2 interface that holds an ExamFragment. e casts each value to ExamInformation
 * and hands it, with that fragment, to ExamFragment.openExam, so any other value type throws
 * ClassCastException. a forwards to c_2.a.
 */
public final class ExamInfoObserver implements d_2 {
    public final ExamFragment fragment;

    public ExamInfoObserver(ExamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object value) {
        c_2.a(this, value);
    }

    @Override
    public final void e(Object value) {
        ExamFragment.openExam(this.fragment, (ExamInformation) value);
    }
}
