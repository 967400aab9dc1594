package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The header strip above a result list; its screens only show or hide it. */
public class ResultHeaderView extends LinearLayout {

    public ResultHeaderView(Context context) {
        super(context);
    }

    public ResultHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
