/*
 * A horizontal pager that snaps to one item at a time. setAdapter accepts only a MetalAdapter and
 * gives it the item margin read from XML, then computes the item width from the screen width
 * before attaching it. Subclass adapters call bindItem to size each item, and to pad the first and
 * last items so the edges keep half the margin.
 */
package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.ResourceIds;
import app.nav.StyleableIds;

/**
 * A simple {@link RecyclerView} subclass to create a horizontal view pager type
 * fixed with {@link RecyclerView}.
 */
public class MetalRecyclerViewPager extends RecyclerView {
    private int itemSpacing;

    private void init(Context context, AttributeSet attrs) {
        if(attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.metalRecyclerViewPager, 0, 0);
            // Defaults to 0 when the itemMargin attribute is missing.
            itemSpacing = (int)typedArray.getDimension(StyleableIds.metalRecyclerViewPagerItemMargin, 0);
            typedArray.recycle();
        }

        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // PagerSnapHelper settles each fling on a single item, which gives the paging behaviour.
        new androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this);
    }

    public MetalRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {

        if(!(adapter instanceof MetalAdapter)) {
            throw new IllegalArgumentException("Only MetalAdapter is allowed here");
        }

        MetalAdapter pagingAdapter = (MetalAdapter) adapter;
        // Spacing must be set before computeItemWidth, because the width is derived from it.
        pagingAdapter.setSpacing(itemSpacing);
        pagingAdapter.computeItemWidth();
        super.setAdapter(adapter);
    }

    public static abstract class MetalViewHolder extends ViewHolder {
        ViewGroup itemContainer;

        public MetalViewHolder(View itemView) {
            super(itemView);
            // Item layouts used with this holder must contain a view with the itemContainer id,
            // since bindItem pads and resizes it.
            itemContainer = itemView.findViewById(ResourceIds.itemContainer);
        }
    }

    public static abstract class MetalAdapter extends Adapter {

        private int spacing;
        private int itemWidth;
        private final DisplayMetrics displayMetrics;

        public MetalAdapter(DisplayMetrics displayMetrics) {
            this.displayMetrics = displayMetrics;
        }

        /**
         * Meant to be called from the subclass's onBindViewHolder. Example: a 1080 px screen with
         * spacing 40 gives itemWidth 1000, so the first item is 1040 wide with 20 px left padding
         * and a middle item is 1000 wide. A single item takes only the first-item branch. The new
         * plain LayoutParams keep the previous height.
         */
        public void bindItem(MetalViewHolder holder, int position) {
            int extra = 0;

            if(position == 0) {
                extra = spacing;
                holder.itemContainer.setPadding(spacing / 2, 0, 0, 0);
            }
            else if(position == getItemCount() - 1) {
                extra = spacing;
                holder.itemContainer.setPadding(0, 0, spacing / 2, 0);
            }
            else {
                holder.itemContainer.setPadding(0, 0, 0, 0);
            }

            int height = holder.itemContainer.getLayoutParams().height;
            holder.itemContainer.setLayoutParams(new ViewGroup.LayoutParams(itemWidth + extra, height));
        }

        void setSpacing(int spacing) {
            this.spacing = spacing;
        }

        void computeItemWidth() {
            // Uses the full display width, not this view's own width.
            itemWidth = displayMetrics.widthPixels - spacing * 2;
        }
    }
}
