package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A label (with the compound image its layout gives it) that carries the link it opens: the
 * question and report screens show a question's sources through it.
 */
public class TextImageView extends AppCompatTextView {
    private String link;

    public TextImageView(Context context) {
        super(context);
    }

    public TextImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
