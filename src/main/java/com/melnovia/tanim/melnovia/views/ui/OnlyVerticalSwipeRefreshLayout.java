package com.melnovia.tanim.melnovia.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A custom {@link SwipeRefreshLayout} which only refreshes on a vertical drag.
 */
public class OnlyVerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startX;
    private boolean isHorizontalDrag;
    /**
     * Distance in pixels a move must exceed to count as a drag, scaled for the device.
     */
    private int touchSlop;

    public OnlyVerticalSwipeRefreshLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Get the action that was done on this touch event
        switch (event.getAction()) {
            // The flag resets only on ACTION_DOWN. A gesture judged horizontal stays so until the
            // next press, even if it later turns vertical.
            case MotionEvent.ACTION_DOWN: {
                // store the X value when the user's finger was pressed down
                startX = MotionEvent.obtain(event).getX();

                // Reset the flag: this gesture has not been judged a horizontal drag yet
                isHorizontalDrag = false;
                break;
            }
            // Only horizontal distance is checked. Moves within the slop fall through to the
            // normal handling.
            case MotionEvent.ACTION_MOVE: {
                // Calculate the distance moved
                float dx = Math.abs(event.getX() - startX);

                // Once the user has been judged to be doing a horizontal swipe,
                // or has moved horizontally beyond the touch slop,
                // any further step of this motion is NOT a (vertical) refresh move...
                if ((isHorizontalDrag) || (dx > touchSlop)) {

                    // Remember that this gesture is a horizontal drag, and...
                    isHorizontalDrag = true;

                    // Return false without calling super, so this layout
                    // doesn't intercept the event
                    return false;
                }
            }
        }
        // Handle the event as usual otherwise
        return super.onInterceptTouchEvent(event);
    }
}
