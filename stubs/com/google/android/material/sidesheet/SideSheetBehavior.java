package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * STAND-IN for Material Components' SideSheetBehavior (Material is not on this build's class path).
 * It holds only what app.sheet.SheetDragCallback uses (the real class keeps these members private
 * or package-private). It runs no animation: a sheet told to settle takes the target state at once.
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public boolean draggable;
    /** state: 1 dragging, 3 expanded, 5 hidden */
    public int state;
    public int childWidth;
    public int innerMargin;
    public WeakReference<View> viewRef;
    public WeakReference<View> coplanarSiblingViewRef;
    public final Set callbacks = new LinkedHashSet();
    public final SheetDelegate sheetDelegate = new SheetDelegate(this);

    public void setStateInternal(int state) {
        this.state = state;
    }

    public void startSettling(View child, int state, boolean animate) {
        setStateInternal(state);
    }
}
