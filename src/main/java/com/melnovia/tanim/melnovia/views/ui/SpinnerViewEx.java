/*
 * Subclasses AppCompatSpinner without adding behaviour; each constructor only passes its arguments
 * to the superclass.
 */
package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/** The drop-down of the result and answer screens. */
public class SpinnerViewEx extends AppCompatSpinner {

    public SpinnerViewEx(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the (Context, AttributeSet) constructor, so without it the spinner
     * could not be declared in an XML layout.
     */
    public SpinnerViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
