/*
 * Shows one result as a card with the topic, the mark and the total mark. Its border shows whether
 * the mark is above half of the total. The constructor inflates the layout into this view and
 * looks up the child views once. setResult fills them in, or shows a placeholder when the result
 * is null.
 */
package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.nav.DrawableIds;
import app.nav.LayoutIds;
import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.model.result.Result;

public class RecentResultView extends ConstraintLayout {

    private TextView markText;
    private int position = -1;
    private Context context;
    private View rootView;
    private Result result;
    private TextView totalText;
    private View borderView;
    private TextView placeholderText;
    private TextView topicText;

    private void setupClickListener() {
        // rootView is this view, since inflate with attachToRoot true returns the root. The empty
        // listener only makes the card clickable.
        rootView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No click action is attached.
            }
        });
    }

    public void setBorderColor(Result result) {
        boolean selected;
        // percent stays 0 when the mark is 0, so a zero mark never divides, even when the total is
        // 0.
        double total, percent = 0;
        double mark = result.getMark().floatValue();
        total = result.getTotalMark();
        if (mark != 0)
            percent = mark * 100 / total;
        // The border needs a share strictly above 50 to pass: 30 of 60 gives 50 and a failed
        // border, while 31 of 60 gives about 51.7 and a passed border.
        selected = percent > 50;
        borderView.setBackgroundResource(selected ? DrawableIds.borderPassed : DrawableIds.borderFailed);
    }

    public void setMark(Result result) {
        double f1 = result.getMark().floatValue();
        double f2 = result.getMark().floatValue();
        // Equal floor and ceil mean a whole number, printed as is with %s. Otherwise two decimals
        // are used: 7.25 shows as "7.25" and 7.333 as "7.33".
        double floor = Math.floor(f1), ceil = Math.ceil(f2);
        markText.setText((floor == ceil) ? String.format("%s", result.getMark()) : String.format("%.2f", result.getMark()));
    }

    public RecentResultView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        bindViews();
        setupClickListener();
    }

    /**
     * Takes a ResultClickListener but does not store it, so nothing is registered.
     */
    public void setOnClickListener(ResultClickListener resultClickListener) {

    }

    public void setResult(Result result) {
        this.result = result;
        // A non-null result fills the texts and sets the placeholder to INVISIBLE, so it still
        // takes space. A null result hides the topic, mark and total instead.
        if (result != null) {
            setTotal(result);
            setMark(result);
            setBorderColor(result);
            topicText.setVisibility(VISIBLE);
            topicText.setText(result.getTopic());
            totalText.setVisibility(VISIBLE);
            markText.setVisibility(VISIBLE);
            placeholderText.setVisibility(INVISIBLE);
        } else {
            topicText.setVisibility(GONE);
            placeholderText.setVisibility(VISIBLE);
            markText.setVisibility(GONE);
            totalText.setVisibility(GONE);
        }
    }

    public void setTotal(Result result) {
        totalText.setVisibility(VISIBLE);
        totalText.setText(String.format("%s", result.getTotalMark()));
    }

    /**
     * Runs in the constructor before any setter, because every setter uses the child views found
     * here.
     */
    private void bindViews() {
        rootView = LayoutInflater.from(context).inflate(LayoutIds.recentResultView, this, true);
        markText = rootView.findViewById(ResourceIds.markText);
        totalText = rootView.findViewById(ResourceIds.totalText);
        borderView = rootView.findViewById(ResourceIds.borderView);
        placeholderText = rootView.findViewById(ResourceIds.placeholderText);
        topicText = rootView.findViewById(ResourceIds.topicText);
    }

    public interface ResultClickListener {
    }
}
