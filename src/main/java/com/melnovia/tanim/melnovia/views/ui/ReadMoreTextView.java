/*
 * Shows text that can be cut to a short preview ending in a clickable label and opened to the full
 * text with another label. setText stores the full text, and every refresh rebuilds the shown text
 * from it. Trim mode 1 cuts by character count; trim mode 0 cuts at the end of a chosen line,
 * found after the first layout pass. ViewMoreSpan flips the expanded flag on a tap to switch
 * between the two forms. Settings come from XML attributes, with defaults of 360 characters, 3
 * lines and mode 0.
 */
package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.nav.ColorIds;
import app.nav.StringRes;
import app.nav.StyleableIds;

public class ReadMoreTextView extends AppCompatTextView {
    /**
     * While this is true and trimming applies, the collapsed form is shown. It starts true, so
     * long text first appears collapsed.
     */
    private boolean expanded = true;
    private BufferType bufferType;
    /**
     * trimEnd is the character offset where line trimLines ends, set after layout. A value of 0 or
     * -1 turns line trimming off.
     */
    private int trimEnd, trimLength;
    private CharSequence fullText, trimCollapsedText, trimExpandedText;
    private int trimLines;
    private int colorClickableText;
    private boolean showExpandedText;
    private int trimMode;
    private ClickableSpan viewMoreSpan;

    public ReadMoreTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.readMoreTextView);
        trimLength = typedArray.getInt(StyleableIds.trimLength, 360);
        int resId_trimCollapsedText = typedArray.getResourceId(StyleableIds.trimCollapsedText, StringRes.readMoreText);
        int resId_trimExpandedText = typedArray.getResourceId(StyleableIds.trimExpandedText, StringRes.readLessText);
        trimCollapsedText = getResources().getString(resId_trimCollapsedText);
        trimExpandedText = getResources().getString(resId_trimExpandedText);
        trimLines = typedArray.getInt(StyleableIds.trimLines, 3);
        colorClickableText = typedArray.getColor(StyleableIds.colorClickableText, ContextCompat.getColor(context, ColorIds.clickableText));
        showExpandedText = typedArray.getBoolean(StyleableIds.showExpandedText, true);
        trimMode = typedArray.getInt(StyleableIds.trimMode, 0);
        typedArray.recycle();
        viewMoreSpan = new ViewMoreSpan();
        // Registers the layout listener before the first updateText; with no text set yet,
        // computeDisplayableText returns it unchanged.
        registerLayoutListener();
        updateText();
    }

    private void updateText() {
        // Calls super.setText so the override, which would replace fullText with the trimmed text,
        // is skipped.
        super.setText(getDisplayableText(), bufferType);
        // LinkMovementMethod lets taps reach the ClickableSpan, and the transparent highlight
        // hides the colour a tap would flash.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    private CharSequence getDisplayableText() {
        return computeDisplayableText(fullText);
    }

    private CharSequence computeDisplayableText(CharSequence text) {
        // For example, with trimLength 360, a 500-character text is trimmed and a 300-character
        // text is shown as it is.
        if (trimMode == 1 && text != null && text.length() > trimLength) {
            if (expanded)
                return buildCollapsedText();
            else
                return buildExpandedText();
        } else if (trimMode == 0 && text != null && trimEnd > 0) {
            if (!expanded)
                return buildExpandedText();
            else if (getLayout().getLineCount() > trimLines)
                return buildCollapsedText();
        }
        return text;
    }

    private CharSequence buildCollapsedText() {
        int endIndex = fullText.length();
        switch (trimMode) {
            case 0:
                // Leaves room for "... " (4 characters), the label and one more character. With
                // trimEnd 120 and a 9-character label, 120 − 14 = 106 characters are kept. A
                // negative result falls back to trimLength + 1.
                endIndex = trimEnd - (4 + trimCollapsedText.length() + 1);
                if (endIndex < 0)
                    endIndex = trimLength + 1;
                break;
            case 1:
                // Keeps trimLength + 1 characters, for example 361 for the default of 360.
                endIndex = trimLength + 1;
                break;
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText, 0, endIndex)
                .append("... ")
                .append(trimCollapsedText);
        return applySpan(spannableStringBuilder, trimCollapsedText);
    }

    private CharSequence buildExpandedText() {
        // When this is false the full text has no clickable label, so a tap cannot collapse it
        // again.
        if (showExpandedText) {
            SpannableStringBuilder builder = new SpannableStringBuilder(fullText, 0, fullText.length())
                    .append("  ")
                    .append(trimExpandedText);
            return applySpan(builder, trimExpandedText);
        } else
            return fullText;
    }

    private CharSequence applySpan(SpannableStringBuilder spanableStringBuilder, CharSequence charSequence) {
        // The span covers the last label-length characters, so only the appended label can be
        // tapped.
        spanableStringBuilder.setSpan(viewMoreSpan, spanableStringBuilder.length() - (charSequence.length()), spanableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanableStringBuilder;
    }

    private void registerLayoutListener() {
        if (trimMode == 0) {
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself, so trimEnd is computed once, after the first
                    // layout. It is registered only from the constructor, so a later
                    // setTrimMode(0) does not add it.
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    computeTrimEnd();
                    updateText();
                }
            });
        }
    }

    private void computeTrimEnd() {
        try {
            // trimLines 0 uses the end of the first line. With enough lines, trimLines 3 uses the
            // end of line index 2. Otherwise -1 turns line trimming off.
            if (trimLines == 0) {
                trimEnd = getLayout().getLineEnd(0);
            } else if (trimLines > 0 && getLineCount() >= trimLines) {
                trimEnd = getLayout().getLineEnd(trimLines - 1);
            } else {
                trimEnd = -1;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void setColorClickableText(int i2) {
        colorClickableText = i2;
    }

    @Override
    public void setText(CharSequence charSequence, BufferType bufferType) {
        // Keeps the untrimmed text, so every later collapse or expand rebuilds from the original.
        fullText = charSequence;
        this.bufferType = bufferType;
        updateText();
    }

    /**
     * Unlike setTrimLength, this setter and the ones after it do not refresh; the change shows on
     * the next updateText.
     */
    public void setTrimCollapsedText(CharSequence charSequence) {
        trimCollapsedText = charSequence;
    }

    public void setTrimExpandedText(CharSequence charSequence) {
        trimExpandedText = charSequence;
    }

    public void setTrimLength(int i2) {
        trimLength = i2;
        updateText();
    }

    public void setTrimLines(int i2) {
        trimLines = i2;
    }

    public void setTrimMode(int i2) {
        trimMode = i2;
    }

    public void setViewMoreSpan(ClickableSpan clickableSpan) {
        viewMoreSpan = clickableSpan;
    }

    public class ViewMoreSpan extends ClickableSpan {
        @Override
        public void onClick(View view) {
            expanded = !expanded;
            updateText();
        }

        @Override
        public void updateDrawState(TextPaint textPaint) {
            // Does not call super, so only the text colour is set and the default link underline
            // is not applied.
            textPaint.setColor(colorClickableText);
        }
    }
}
