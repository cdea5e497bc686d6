package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;

/**
 * STAND-IN for Material Components' BottomSheetBehavior (Material is not on this build's class
 * path). It holds only what app.sheet.SheetDragCallback and SheetSavedState use, under the shrunk
 * names they use (the real class keeps these members private or package-private). It runs no
 * animation: a sheet told to settle takes the target state at once.
 */
public class BottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** draggable */
    public boolean Q;
    /** hideable */
    public boolean O;
    /** fitToContents */
    public boolean h;
    /** skipCollapsed */
    public boolean P;
    /** touchingScrollingChild */
    public boolean h0;
    /** state: 1 dragging, 3 expanded, 4 collapsed, 5 hidden, 6 half expanded */
    public int R;
    /** significantVelocityThreshold */
    public int j;
    /** parentHeight */
    public int Z;
    /** halfExpandedOffset */
    public int K;
    /** collapsedOffset */
    public int M_3;
    /** fitToContentsOffset */
    public int J;
    /** activePointerId */
    public int f0;
    /** peekHeight */
    public int k_3;
    /** nestedScrollingChildRef */
    public WeakReference<View> b0;
    /** viewRef */
    public WeakReference<View> a0;

    /** setStateInternal */
    public void H(int state) {
        R = state;
    }

    /** dispatchOnSlide: no callbacks can be added to this stand-in, so there is no one to tell. */
    public void z(int top) {
    }

    /** shouldHide: skipCollapsed, or a sheet below collapsed whose fling carries it half a peek on. */
    public boolean I(View child, float yVelocity) {
        if (P) {
            return true;
        }
        if (child.getTop() < M_3) {
            return false;
        }
        return Math.abs(child.getTop() + yVelocity * 0.1f - M_3) / k_3 > 0.5f;
    }

    /** getExpandedOffset */
    public int C() {
        return h ? J : 0;
    }

    /** startSettling */
    public void J(View child, int state, boolean animate) {
        H(state);
    }
}
