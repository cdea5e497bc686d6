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

/**
 * Drag callback shared by both sheet kinds. classId 0 casts behavior to BottomSheetBehavior, and
 * any other value casts it to SideSheetBehavior.
 */
public final class SheetDragCallback extends ViewDragHelper.Callback {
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
                // Drag state 1 puts the sheet into state 1 (dragging), but only when its flag is
                // set. Other states are ignored.
                if (state == 1) {
                    BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                    if (bottomSheetBehavior.Q) {
                        bottomSheetBehavior.H(1);
                        return;
                    }
                    return;
                }
                return;
            default:
                if (state == 1) {
                    SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                    if (sideSheetBehavior.m) {
                        sideSheetBehavior.x(1);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final void onViewPositionChanged(android.view.View view, int left, int top, int dx, int dy) {
        switch (this.classId) {
            case 0:
                ((BottomSheetBehavior) this.behavior).z(top);
                return;
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                Reference reference = sideSheetBehavior.w;
                android.view.View view2 = reference != null ? (android.view.View) reference.get() : null;
                if (view2 != null) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view2.getLayoutParams();
                    if (marginLayoutParams != null) {
                        // Resizes the coupled view's margins to the sheet's new left and right
                        // edges. The step is skipped once the reference is cleared.
                        sideSheetBehavior.g.t(marginLayoutParams, view.getLeft(), view.getRight());
                        view2.setLayoutParams(marginLayoutParams);
                    }
                }
                Set set = sideSheetBehavior.B;
                if (!set.isEmpty()) {
                    sideSheetBehavior.g.b(left);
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
    public final void onViewReleased(android.view.View view, float xVelocity, float yVelocity) {
        switch (this.classId) {
            case 0: {
                // Targets use the sheet state constants: 3 expanded, 4 collapsed, 5 hidden, 6 half
                // expanded. Half expanded is the fallback.
                int targetState = 6;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // Negative yVelocity is an upward fling. It expands when h is set or top is at or
                // above K, and otherwise half-expands.
                if (!(yVelocity < 0.0f)) {
                    if (bottomSheetBehavior.O && bottomSheetBehavior.I(view, yVelocity)) {
                        // A mostly vertical fling faster than j hides outright. Otherwise the
                        // sheet hides only below the midpoint of C() and Z; for example, C()=0 and
                        // Z=1000 hides when top exceeds 500.
                        if (!(Math.abs(xVelocity) < Math.abs(yVelocity)) || !(yVelocity > bottomSheetBehavior.j)) {
                            int top = view.getTop();
                            int hiddenOffset = bottomSheetBehavior.Z;
                            if (top <= (bottomSheetBehavior.C() + hiddenOffset) / 2) {
                                // Above that midpoint the sheet expands, or half-expands when it
                                // is nearer K than C() and h is clear.
                                if (bottomSheetBehavior.h || Math.abs(view.getTop() - bottomSheetBehavior.C()) < Math.abs(view.getTop() - bottomSheetBehavior.K)) {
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
                        if (bottomSheetBehavior.h || Math.abs(top - bottomSheetBehavior.K) >= Math.abs(top - bottomSheetBehavior.M_3)) {
                            targetState = 4;
                        }
                    } else {
                        // With no clear vertical fling, the sheet snaps to the nearest resting
                        // offset.
                        int top = view.getTop();
                        if (bottomSheetBehavior.h) {
                            if (Math.abs(top - bottomSheetBehavior.J) < Math.abs(top - bottomSheetBehavior.M_3)) {
                                targetState = 3;
                            } else {
                                targetState = 4;
                            }
                        } else {
                            int halfExpandedOffset = bottomSheetBehavior.K;
                            if (top < halfExpandedOffset) {
                                // Here the distance to expanded is top itself. For example, with
                                // K=300 and M_3=800, top 100 expands because 100 < 700.
                                if (top < Math.abs(top - bottomSheetBehavior.M_3)) {
                                    targetState = 3;
                                }
                            } else if (!(Math.abs(top - halfExpandedOffset) < Math.abs(top - bottomSheetBehavior.M_3))) {
                                targetState = 4;
                            }
                        }
                    }
                } else if (!bottomSheetBehavior.h) {
                    int top = view.getTop();
                    System.currentTimeMillis();
                    if (top <= bottomSheetBehavior.K) {
                        targetState = 3;
                    }
                } else {
                    targetState = 3;
                }
                bottomSheetBehavior.J(view, targetState, true);
                return;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                // Side sheets settle only to 3 or 5. k(xVelocity) gives 3, and r(...) gives 5 when
                // m or l agrees, else 3. A zero or non-horizontal fling picks whichever of d() or
                // e() the left edge is nearer. Any other fling gives 5.
                sideSheetBehavior.z(view, !sideSheetBehavior.g.k(xVelocity) ? sideSheetBehavior.g.r(view, xVelocity) ? (sideSheetBehavior.g.m(xVelocity, yVelocity) || sideSheetBehavior.g.l(view)) ? 5 : 3 : (xVelocity == 0.0f || !(Math.abs(xVelocity) > Math.abs(yVelocity))) ? Math.abs(view.getLeft() - sideSheetBehavior.g.d()) < Math.abs(view.getLeft() - sideSheetBehavior.g.e()) ? 3 : 5 : 5 : 3, true);
                return;
            }
        }
    }

    @Override
    public final boolean tryCaptureView(android.view.View view, int pointerId) {
        switch (this.classId) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                int state = bottomSheetBehavior.R;
                // No capture happens while already dragging (state 1) or while h0 is set.
                if (state != 1 && !bottomSheetBehavior.h0) {
                    if (state == 3 && bottomSheetBehavior.f0 == pointerId) {
                        Reference scrollingReference = bottomSheetBehavior.b0;
                        android.view.View view2 = scrollingReference != null ? (android.view.View) scrollingReference.get() : null;
                        // When expanded and this pointer is f0, content in b0 that can still
                        // scroll up keeps the gesture, so it scrolls before the sheet moves.
                        if (view2 != null && view2.canScrollVertically(-1)) {
                            return false;
                        }
                    }
                    System.currentTimeMillis();
                    Reference viewReference = bottomSheetBehavior.a0;
                    // Only the view held in a0 may be captured.
                    if (viewReference != null && viewReference.get() == view) {
                        return true;
                    }
                }
                return false;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                boolean canCapture = false;
                // Side sheets capture only the view in v, and never in state 1.
                if (sideSheetBehavior.n != 1) {
                    Reference viewReference = sideSheetBehavior.v;
                    if (viewReference != null && viewReference.get() == view) {
                        canCapture = true;
                    }
                }
                return canCapture;
            }
        }
    }

    @Override
    public final int clampViewPositionHorizontal(android.view.View view, int left, int dx) {
        switch (this.classId) {
            case 0:
                // Bottom sheets keep their current left, so they never move sideways.
                return view.getLeft();
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                return MathUtils.clamp(left, sideSheetBehavior.g.g(), sideSheetBehavior.g.f());
            }
        }
    }

    @Override
    public final int clampViewPositionVertical(android.view.View view, int top, int dy) {
        switch (this.classId) {
            case 0:
                return MathUtils.clamp(top, ((BottomSheetBehavior) this.behavior).C(), getViewVerticalDragRange(view));
            default:
                // Side sheets keep their current top, so they never move vertically.
                return view.getTop();
        }
    }

    @Override
    public int getViewHorizontalDragRange(android.view.View view) {
        switch (this.classId) {
            case 1: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.behavior;
                return sideSheetBehavior.r + sideSheetBehavior.u;
            }
            default:
                return super.getViewHorizontalDragRange(view);
        }
    }

    @Override
    public int getViewVerticalDragRange(android.view.View view) {
        switch (this.classId) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.behavior;
                // The lower drag bound is Z when O is set, otherwise M_3.
                return bottomSheetBehavior.O ? bottomSheetBehavior.Z : bottomSheetBehavior.M_3;
            }
            default:
                return super.getViewVerticalDragRange(view);
        }
    }
}
