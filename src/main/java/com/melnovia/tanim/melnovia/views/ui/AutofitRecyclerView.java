/*
 * A RecyclerView that lays out its items in a grid. When the layout supplies android:columnWidth,
 * it recomputes the column count on every measure so each column is at least that wide; without
 * the attribute it stays a single column.
 */
package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AutofitRecyclerView extends RecyclerView {
    private GridLayoutManager gridLayoutManager;
    private int columnWidthPx = -1;

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            int[] attrsArray = {
                    android.R.attr.columnWidth
            };
            TypedArray array = context.obtainStyledAttributes(attrs, attrsArray);
            // -1 when the attribute is absent, which leaves onMeasure's recalculation switched
            // off.
            columnWidthPx = array.getDimensionPixelSize(0, -1);
            array.recycle();
        }

        gridLayoutManager = new GridLayoutManager(getContext(), 1);
        setLayoutManager(gridLayoutManager);
    }

    public AutofitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);

        if(columnWidthPx > 0) {
            // For example, a 1080 px width with a 300 px column gives 3 columns; max(1, …) keeps
            // one column when the view is narrower than a column.
            int spanCount = Math.max(1, getMeasuredWidth() / columnWidthPx);
            gridLayoutManager.setSpanCount(spanCount);
        }
    }
}
