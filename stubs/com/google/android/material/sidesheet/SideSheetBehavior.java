package com.google.android.material.sidesheet;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * STAND-IN for Material Components' SideSheetBehavior (Material is not on this build's class path).
 * It holds only what app.sheet.SheetDragCallback uses, under the shrunk names it uses (the real
 * class keeps these members private or package-private). It runs no animation: a sheet told to
 * settle takes the target state at once.
 */
public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    /** draggable */
    public boolean m;
    /** state: 1 dragging, 3 expanded, 5 hidden */
    public int n;
    /** childWidth */
    public int r;
    /** innerMargin */
    public int u;
    /** viewRef */
    public WeakReference<View> v;
    /** coplanarSiblingViewRef */
    public WeakReference<View> w;
    /** callbacks */
    public final Set B = new LinkedHashSet();
    /** sheetDelegate */
    public final SheetDelegate g = new SheetDelegate(this);

    /** setStateInternal */
    public void x(int state) {
        n = state;
    }

    /** startSettling */
    public void z(View child, int state, boolean animate) {
        x(state);
    }
}
