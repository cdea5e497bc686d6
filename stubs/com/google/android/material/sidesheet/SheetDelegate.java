package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

/**
 * STAND-IN for Material Components' package-private SheetDelegate, as the delegate of a sheet on
 * the right edge (Material's default). It holds only the methods app.sheet.SheetDragCallback calls,
 * under the shrunk names it calls. Offsets are the sheet's left edge: e() hidden at the parent's
 * right edge, d() expanded by the sheet's width and inner margin.
 */
public class SheetDelegate {
    private final SideSheetBehavior<?> sheet;
    /** The parent's width. */
    public int parentWidth;

    SheetDelegate(SideSheetBehavior<?> sheet) {
        this.sheet = sheet;
    }

    /** updateCoplanarSiblingLayoutParams: the sibling ends where the sheet begins. */
    public void t(ViewGroup.MarginLayoutParams params, int left, int right) {
        if (left <= parentWidth) {
            params.rightMargin = parentWidth - left;
        }
    }

    /** calculateSlideOffset: 1 expanded, 0 hidden. */
    public float b(int left) {
        return (float) (e() - left) / (e() - d());
    }

    /** isExpandingOutwards: a leftward fling opens a right sheet. */
    public boolean k(float xVelocity) {
        return xVelocity < 0;
    }

    /** shouldHide: a tenth of the fling carries the left edge past the middle of the way. */
    public boolean r(View child, float xVelocity) {
        return child.getLeft() + xVelocity * 0.1f > (d() + e()) / 2f;
    }

    /** isSwipeSignificant: mostly sideways and faster than 500 px/s. */
    public boolean m(float xVelocity, float yVelocity) {
        return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
    }

    /** isReleasedCloseToInnerEdge: released past the middle of the way. */
    public boolean l(View child) {
        return child.getLeft() > (d() + e()) / 2;
    }

    /** getExpandedOffset */
    public int d() {
        return Math.max(0, e() - sheet.r - sheet.u);
    }

    /** getHiddenOffset */
    public int e() {
        return parentWidth;
    }

    /** getMinViewPositionHorizontal */
    public int g() {
        return d();
    }

    /** getMaxViewPositionHorizontal */
    public int f() {
        return e();
    }
}
