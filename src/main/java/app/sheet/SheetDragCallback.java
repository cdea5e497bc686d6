/*
 * ViewDragHelper callback shared by two sheet behaviors. classId 0 casts behavior to
 * BottomSheetBehavior and handles vertical dragging; other values cast it to SideSheetBehavior and
 * handle horizontal dragging. The helper asks tryCaptureView whether a touched view may be
 * dragged, bounds each move with the clamp and drag-range methods, reports each move through
 * onViewPositionChanged, and on release calls onViewReleased, which picks a target state and
 * starts settling there. Every method reads or writes the behavior's own fields directly, so the
 * callback keeps no state beyond its two fields.
 */
package app.sheet;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Set;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.customview.widget.ViewDragHelper;

public final class SheetDragCallback extends ViewDragHelper.Callback {
    /**
     * Must match the behavior's type, or the casts below throw ClassCastException. Only 1 gets the
     * side-sheet horizontal drag range; any other non-zero value takes the side-sheet branch
     * elsewhere but the default range.
     */
    public final int classId;
    public final CoordinatorLayout.Behavior behavior;

    public SheetDragCallback(CoordinatorLayout.Behavior behavior, int classId) {
        this.classId = classId;
        this.behavior = behavior;
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        switch (this.classId) {
            case 0:
                // Only a change to drag state 1 is forwarded, and only when the sheet is
                // draggable. Other drag states leave the behavior's state alone; settling is
                // started from onViewReleased instead.
                if (state == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                    if (bottomSheetBehavior.draggable) {
                        bottomSheetBehavior.setStateInternal(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Side sheets follow the same rule with their own draggable flag.
                if (state == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                    if (sideSheetBehavior.draggable) {
                        sideSheetBehavior.setStateInternal(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        switch (this.classId) {
            case 0:
                ((BottomSheetBehavior) this.behavior).dispatchOnSlide(top);
                return;
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference reference = sideSheetBehavior.coplanarSiblingViewRef;
                View coplanarSibling = reference != null ? (View) reference.get() : null;
                // The sibling is updated only while the weak reference still holds a view that has
                // margin layout params.
                if (coplanarSibling != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) coplanarSibling.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // The delegate adjusts the params from the sheet's current left and right
                        // edges, and setLayoutParams reapplies them so the sibling is laid out
                        // again beside the sheet.
                        sideSheetBehavior.sheetDelegate.updateCoplanarSiblingLayoutParams(marginLayoutParams, view.getLeft(), view.getRight());
                        coplanarSibling.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.callbacks;
                // With no callbacks registered, no slide offset is computed.
                if (!set.isEmpty()) {
                    sideSheetBehavior.sheetDelegate.calculateSlideOffset(left);
                    Iterator it = set.iterator();
                    // Any registered element fails the cast, so a non-empty set always throws here
                    if (it.hasNext()) {
                        it.next().getClass();
                        throw new ClassCastException();
                    }
                    return;
                }
                return;
            }
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        switch (this.classId) {
            case 0: {
                // Starts as 6 and each branch below overwrites it only when it picks 3, 4 or 5, so
                // any case left unmatched settles half-expanded.
                int targetState = 6;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // Negative yVelocity is an upward fling. It expands when fitToContents is set or top is at or
                // above halfExpandedOffset, and otherwise half-expands.
                if (!(yVelocity < 0.0f)) {
                    if (bottomSheetBehavior.hideable && bottomSheetBehavior.shouldHide(view, yVelocity)) {
                        // A mostly vertical fling faster than significantVelocityThreshold hides outright. Otherwise the
                        // sheet hides only below the midpoint of getExpandedOffset() and parentHeight; for example, getExpandedOffset()=0 and
                        // parentHeight=1000 hides when top exceeds 500.
                        if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheetBehavior.significantVelocityThreshold)) {
                            int top = view.getTop();
                            int hiddenOffset = bottomSheetBehavior.parentHeight;
                            if (top <= (bottomSheetBehavior.getExpandedOffset() + hiddenOffset) / 2) {
                                // Above that midpoint the sheet expands, or half-expands when it
                                // is nearer halfExpandedOffset than getExpandedOffset() and fitToContents is clear.
                                if (bottomSheetBehavior.fitToContents || Math.abs(view.getTop() - bottomSheetBehavior.getExpandedOffset()) < Math.abs(view.getTop() - bottomSheetBehavior.halfExpandedOffset)) {
                                    targetState = 3;
                                }
                            } else {
                                targetState = 5;
                            }
                        } else {
                            targetState = 5;
                        }
                    } else if (yVelocity != 0.0f && !(Math.abs(xVelocity) > Math.abs(yVelocity))) {
                        int top = view.getTop();
                        if (bottomSheetBehavior.fitToContents || Math.abs(top - bottomSheetBehavior.halfExpandedOffset) >= Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                            targetState = 4;
                        }
                    } else {
                        int top = view.getTop();
                        if (bottomSheetBehavior.fitToContents) {
                            if (Math.abs(top - bottomSheetBehavior.fitToContentsOffset) < Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                                targetState = 3;
                            } else {
                                targetState = 4;
                            }
                        } else {
                            int halfExpandedOffset = bottomSheetBehavior.halfExpandedOffset;
                            if (top < halfExpandedOffset) {
                                // Here the distance to expanded is top itself. For example, with
                                // halfExpandedOffset=300 and collapsedOffset=800, top 100 expands because 100 < 700.
                                if (top < Math.abs(top - bottomSheetBehavior.collapsedOffset)) {
                                    targetState = 3;
                                }
                            } else if (!(Math.abs(top - halfExpandedOffset) < Math.abs(top - bottomSheetBehavior.collapsedOffset))) {
                                targetState = 4;
                            }
                        }
                    }
                } else if (!bottomSheetBehavior.fitToContents) {
                    int top = view.getTop();
                    System.currentTimeMillis();
                    if (top <= bottomSheetBehavior.halfExpandedOffset) {
                        targetState = 3;
                    }
                } else {
                    targetState = 3;
                }
                // Every bottom-sheet release reaches this single call with the chosen state.
                bottomSheetBehavior.startSettling(view, targetState, true);
                return;
            }
            default: {
                // For example, when isExpandingOutwards and shouldHide are both false, a release
                // at left 750 with xVelocity 0, getExpandedOffset() 600 and getHiddenOffset() 1000
                // settles to 3, since 150 < 250.
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // Side sheets settle only to 3 or 5. isExpandingOutwards(xVelocity) gives 3, and shouldHide(...) gives 5 when
                // isSwipeSignificant or isReleasedCloseToInnerEdge agrees, else 3. A zero or non-horizontal fling picks whichever of getExpandedOffset() or
                // getHiddenOffset() the left edge is nearer. Any other fling gives 5.
                sideSheetBehavior.startSettling(view, !sideSheetBehavior.sheetDelegate.isExpandingOutwards(xVelocity) ? sideSheetBehavior.sheetDelegate.shouldHide(view, xVelocity) ? (sideSheetBehavior.sheetDelegate.isSwipeSignificant(xVelocity, yVelocity) || sideSheetBehavior.sheetDelegate.isReleasedCloseToInnerEdge(view)) ? 5 : 3 : (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) ? Math.abs(view.getLeft() - sideSheetBehavior.sheetDelegate.getExpandedOffset()) < Math.abs(view.getLeft() - sideSheetBehavior.sheetDelegate.getHiddenOffset()) ? 3 : 5 : 5 : 3, true);
                return;
            }
        }
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        switch (this.classId) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                int state = bottomSheetBehavior.state;
                // No capture happens while already dragging (state 1) or while touchingScrollingChild is set.
                if (state != 1 && !bottomSheetBehavior.touchingScrollingChild) {
                    if (state == 3 && bottomSheetBehavior.activePointerId == pointerId) {
                        Reference scrollingReference = bottomSheetBehavior.nestedScrollingChildRef;
                        View scrollingChild = scrollingReference != null ? (View) scrollingReference.get() : null;
                        // When expanded and this pointer is activePointerId, content in nestedScrollingChildRef that can still
                        // scroll up keeps the gesture, so it scrolls before the sheet moves.
                        if (scrollingChild != null && scrollingChild.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    System.currentTimeMillis();
                    Reference viewReference = bottomSheetBehavior.viewRef;
                    // Only the view held in viewRef may be captured.
                    if (viewReference != null && viewReference.get() == view) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                boolean canCapture = false;
                // Side sheets capture only the view in viewRef, and never in state 1.
                if (sideSheetBehavior.state != 1) {
                    Reference viewReference = sideSheetBehavior.viewRef;
                    if (viewReference != null && viewReference.get() == view) {
                        canCapture = true;
                    }
                }
                return canCapture;
            }
        }
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left, int dx) {
        switch (this.classId) {
            case 0:
                // Bottom sheets never move sideways: returning the current left pins the x
                // position.
                return view.getLeft();
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // For example, delegate bounds 400 and 1000 turn a requested left of 1200 into
                // 1000 and 300 into 400.
                return MathUtils.clamp(left, sideSheetBehavior.sheetDelegate.getMinViewPositionHorizontal(), sideSheetBehavior.sheetDelegate.getMaxViewPositionHorizontal());
            }
        }
    }

    @Override
    public final int clampViewPositionVertical(View view, int top, int dy) {
        switch (this.classId) {
            case 0:
                // The upper bound is getExpandedOffset() and the lower bound is the vertical drag
                // range. For example, expanded offset 100 and a non-hideable sheet with
                // collapsedOffset 800 turn a requested top of 900 into 800 and 50 into 100.
                return MathUtils.clamp(top, ((BottomSheetBehavior) this.behavior).getExpandedOffset(), getViewVerticalDragRange(view));
            default:
                // Side sheets keep their current top, so they move only horizontally.
                return view.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        switch (this.classId) {
            case 1: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // For example, childWidth 300 and innerMargin 16 give a range of 316.
                return sideSheetBehavior.childWidth + sideSheetBehavior.innerMargin;
            }
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange(View view) {
        switch (this.classId) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // The lower drag bound is parentHeight when hideable is set, otherwise collapsedOffset.
                return bottomSheetBehavior.hideable ? bottomSheetBehavior.parentHeight : bottomSheetBehavior.collapsedOffset;
            }
            default:
                // Side sheets fall back to the default vertical range, as they never move
                // vertically.
                return super.getViewVerticalDragRange(view);
        }
    }
}
