package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

/**
 * STAND-IN for Material Components' BottomSheetBehavior (Material is not on this build's class
 * path). It holds only what app.sheet.SheetDragCallback and SheetSavedState use (the real class
 * keeps these members private or package-private). It runs no animation: a sheet told to settle
 * takes the target state at once.
 */
public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public boolean draggable;
    public boolean hideable;
    public boolean fitToContents;
    public boolean skipCollapsed;
    public boolean touchingScrollingChild;
    /** state: 1 dragging, 3 expanded, 4 collapsed, 5 hidden, 6 half expanded */
    public int state;
    public int significantVelocityThreshold;
    public int parentHeight;
    public int halfExpandedOffset;
    public int collapsedOffset;
    public int fitToContentsOffset;
    public int activePointerId;
    public int peekHeight;
    public WeakReference<View> nestedScrollingChildRef;
    public WeakReference<View> viewRef;

    public void setStateInternal(int state) {
        this.state = state;
    }

    /** dispatchOnSlide: no callbacks can be added to this stand-in, so there is no one to tell. */
    public void dispatchOnSlide(int top) {
    }

    /** shouldHide: skipCollapsed, or a sheet below collapsed whose fling carries it half a peek on. */
    public boolean shouldHide(View child, float yVelocity) {
        if (skipCollapsed) {
            return true;
        }
        if (child.getTop() < collapsedOffset) {
            return false;
        }
        return Math.abs(child.getTop() + yVelocity * 0.1f - collapsedOffset) / peekHeight > 0.5f;
    }

    public int getExpandedOffset() {
        return fitToContents ? fitToContentsOffset : 0;
    }

    public void startSettling(View child, int state, boolean animate) {
        setStateInternal(state);
    }
}
