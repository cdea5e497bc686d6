package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

/**
 * STAND-IN for Material Components' package-private SheetDelegate, as the delegate of a sheet on
 * the right edge (Material's default). It holds only the methods app.sheet.SheetDragCallback calls.
 * Offsets are the sheet's left edge: getHiddenOffset() hidden at the parent's right edge,
 * getExpandedOffset() expanded by the sheet's width and inner margin.
 */
public class SheetDelegate {
    private final SideSheetBehavior<?> sheet;
    /** The parent's width. */
    public int parentWidth;

    SheetDelegate(SideSheetBehavior<?> sheet) {
        this.sheet = sheet;
    }

    /** updateCoplanarSiblingLayoutParams: the sibling ends where the sheet begins. */
    public void updateCoplanarSiblingLayoutParams(ViewGroup.MarginLayoutParams params, int left, int right) {
        if (left <= parentWidth) {
            params.rightMargin = parentWidth - left;
        }
    }

    /** calculateSlideOffset: 1 expanded, 0 hidden. */
    public float calculateSlideOffset(int left) {
        return (float) (getHiddenOffset() - left) / (getHiddenOffset() - getExpandedOffset());
    }

    /** isExpandingOutwards: a leftward fling opens a right sheet. */
    public boolean isExpandingOutwards(float xVelocity) {
        return xVelocity < 0;
    }

    /** shouldHide: a tenth of the fling carries the left edge past the middle of the way. */
    public boolean shouldHide(View child, float xVelocity) {
        return child.getLeft() + xVelocity * 0.1f > (getExpandedOffset() + getHiddenOffset()) / 2f;
    }

    /** isSwipeSignificant: mostly sideways and faster than 500 px/s. */
    public boolean isSwipeSignificant(float xVelocity, float yVelocity) {
        return Math.abs(xVelocity) > Math.abs(yVelocity) && Math.abs(xVelocity) > 500;
    }

    /** isReleasedCloseToInnerEdge: released past the middle of the way. */
    public boolean isReleasedCloseToInnerEdge(View child) {
        return child.getLeft() > (getExpandedOffset() + getHiddenOffset()) / 2;
    }

    public int getExpandedOffset() {
        return Math.max(0, getHiddenOffset() - sheet.childWidth - sheet.innerMargin);
    }

    public int getHiddenOffset() {
        return parentWidth;
    }

    public int getMinViewPositionHorizontal() {
        return getExpandedOffset();
    }

    public int getMaxViewPositionHorizontal() {
        return getHiddenOffset();
    }
}
