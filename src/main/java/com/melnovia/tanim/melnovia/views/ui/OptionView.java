/*
 * A quiz option row that inflates its own layout with text, an optional image, a radio button
 * label and a status icon. The constructor inflates the children before reading the XML
 * attributes, because setText and setImageResource write to those children. setAnswerStatus maps
 * each AnswerStatus to a checked state, icon, text and tint colours and a background. link is
 * shared by setLink and setImageLink.
 */
package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnovia.tanim.melnovia.data.AnswerStatus;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.melnovia.tanim.melnovia.utils.UiHelper;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.squareup.picasso.Picasso;

import app.nav.ColorIds;
import app.nav.DrawableIds;
import app.nav.DrawableResources;
import app.nav.LayoutIds;
import app.nav.ResourceIds;
import app.nav.StyleableIds;

/**
 * A custom quiz option. Shows option text, selection status.
 */
public class OptionView extends ConstraintLayout {

    private View containerView;
    private TextView optionText;
    private ImageView optionImage;
    private ImageView statusIcon;
    private MaterialRadioButton radioButton;
    private TypedArray attributes;
    private CharSequence text;
    private int number;
    private final Context context;
    private AnswerStatus status = AnswerStatus.Disable;
    private String link;

    public OptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        // Must follow initViews, since the setters below use optionText and optionImage.
        attributes = context.obtainStyledAttributes(attrs, StyleableIds.optionView, 0, 0);
        setText(attributes.getString(StyleableIds.optionViewText));
        // -1 is the default when no image attribute is given; it hides the image.
        setImageResource(attributes.getResourceId(StyleableIds.optionViewImage, -1));
        attributes.recycle();
    }

    public String getLink() {
        return link;
    }

    public void setAnswerStatus(AnswerStatus status) {
        this.status = status;

        // CorrectView sets the correct icon but leaves it invisible and the option unchecked,
        // while still applying the correct colours and background.
        if(status == AnswerStatus.CorrectView) {
            setChecked(false);
            statusIcon.setVisibility(View.INVISIBLE);
            statusIcon.setImageResource(DrawableResources.correctIcon);
            setTextColor(ColorIds.correctOption);
            setBackgroundResource(DrawableIds.correctOptionBackground);
        } else if(status == AnswerStatus.CorrectUnAnswered) {
            setChecked(false);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(DrawableResources.correctIcon);
            setTextColor(ColorIds.correctOption);
            setBackgroundResource(DrawableIds.correctOptionBackground);
        } else if(status == AnswerStatus.CorrectAnswered) {
            setChecked(true);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(DrawableResources.correctIcon);
            setTextColor(ColorIds.correctOption);
            setBackgroundResource(DrawableIds.correctOptionBackground);
        } else if(status == AnswerStatus.WrongAnswered) {
            setChecked(true);
            statusIcon.setVisibility(View.VISIBLE);
            statusIcon.setImageResource(DrawableResources.wrongIcon);
            setTextColor(ColorIds.wrongOption);
            setBackgroundResource(DrawableIds.wrongOptionBackground);
        } else if(status == AnswerStatus.Answered) {
            setChecked(true);
            statusIcon.setVisibility(View.INVISIBLE);
            setTextColor(ColorIds.answeredOption);
            setBackground(null);
        } else if(status == AnswerStatus.Enable) {
            setChecked(false);
            statusIcon.setVisibility(View.INVISIBLE);
            setTextColor(ColorIds.enabledOption);
            setBackground(null);
        } else {
            setChecked(false);
            statusIcon.setVisibility(View.INVISIBLE);
            setTextColor(ColorIds.disabledOption);
            setBackground(null);
        }
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        radioButton.setEnabled(enabled);
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setNumber(int number) {
        this.number = number;
        // The label is QuizUtils.toBanglaOptionLabel(number) followed by ")".
        radioButton.setText(String.format("%s)",QuizUtils.toBanglaOptionLabel(number)));
    }

    /**
     * Only removes listeners; passing true does nothing, so clicks come back only through
     * setOnCheckListener.
     */
    public void setClickEnabled(boolean enabled) {
        if(!enabled) {
            setOnClickListener(null);
            radioButton.setOnClickListener(null);
        }
    }

    public void setOnCheckListener(View.OnClickListener listener) {
        // The row and the radio button share one listener, so tapping either one fires it.
        setOnClickListener(listener);
        radioButton.setOnClickListener(listener);
    }

    public void setText(CharSequence text) {
        this.text = text;

        if(!TextUtils.isEmpty(text)) {
            optionText.setVisibility(View.VISIBLE);
            optionText.setText(text);
        } else {
            optionText.setVisibility(View.GONE);
            optionText.setText("");
        }
    }

    public void setTextColor(int color) {
        // color is a colour resource id, not a colour value; it is resolved here.
        optionText.setTextColor(getResources().getColor(color));

        // A ColorStateList uses the first matching state set. An enabled button therefore always
        // gets disabledOption, a disabled checked one gets the given colour, and a disabled
        // unchecked one gets disabledTint.
        ColorStateList colorStates = new ColorStateList(new int[][] {
                new int[] { android.R.attr.state_enabled},
                new int[] { android.R.attr.state_checked},
                new int[] { -android.R.attr.state_enabled},
        },
                new int[] {
                        getResources().getColor(ColorIds.disabledOption),
                        getResources().getColor(color),
                        getResources().getColor(ColorIds.disabledTint),
                }
        );

        radioButton.setButtonTintList(colorStates);
        radioButton.setTextColor(getResources().getColor(color));
    }

    public void setTextSize(float size) {
        // -1 means keep the current size.
        if(size == -1)
            return;

        optionText.setTextSize(size);
    }

    public void scaleText(float dimen) {
        UiHelper.scaleText(optionText, dimen);
        UiHelper.scaleText(radioButton, dimen);
    }

    public void setImageLink(String link) {
        // Writes the same field as setLink, so getLink returns whichever value was set last.
        this.link = link;

        if(!TextUtils.isEmpty(link)){
            optionImage.setVisibility(View.VISIBLE);
            // Picasso loads the image asynchronously, showing the placeholder while loading and
            // the error drawable on failure; a null or empty link hides the image instead.
            Picasso.get()
                    .load(link)
                    .placeholder(DrawableIds.imagePlaceholder)
                    .error(DrawableIds.imageError)
                    .into(optionImage);
        } else {
            optionImage.setVisibility(View.GONE);
        }
    }

    public void setImageResource(int resource) {
        if(resource != -1) {
            optionImage.setImageResource(resource);
            optionImage.setVisibility(View.VISIBLE);
        } else {
            optionImage.setVisibility(View.GONE);
        }
    }

    public void initViews() {
        // With attachToRoot set to true, inflate returns this view, so the lookups below search
        // this layout's own children.
        containerView = LayoutInflater.from(context).inflate(LayoutIds.optionView, this, true);
        optionText = containerView.findViewById(ResourceIds.optionText);
        optionImage = containerView.findViewById(ResourceIds.optionImage);
        statusIcon = containerView.findViewById(ResourceIds.statusIcon);
        radioButton = containerView.findViewById(ResourceIds.optionRadio);
    }
}
