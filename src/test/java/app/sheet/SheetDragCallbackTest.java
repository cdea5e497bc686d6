/*
 * Drives SheetDragCallback directly against bottom and side sheet behaviors whose layout fields
 * are set by hand. It checks which state a release settles to, and how capture and position
 * clamping respond. A single View is laid out again through at before each call, so the callback
 * sees the position under test. The same callback and behavior carry through a whole table of
 * cases.
 */
package app.sheet;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SheetDragCallbackTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final View view = new View(ctx);

    /**
     * Moves the shared view to a 100 by 100 box at the given corner and returns it, so one view
     * serves every case.
     */
    private View at(int left, int top) {
        view.layout(left, top, left + 100, top + 100);
        return view;
    }

    @Test
    public void bottomSheetSettlesByFlingAndPosition() {
        BottomSheetBehavior b = new BottomSheetBehavior();
        b.halfExpandedOffset = 300; b.collapsedOffset = 800; b.parentHeight = 1000; b.significantVelocityThreshold = 500; b.peekHeight = 200;
        // The second argument is 0 for this bottom behavior and 1 for the side behavior below.
        SheetDragCallback cb = new SheetDragCallback(b, 0);
        // {top, xVelocity, yVelocity, 1 hideable / 2 also skipCollapsed, settled state}
        int[][] cases = {{200, 0, -100, 0, 3}, {500, 0, -100, 0, 6}, {600, 0, 100, 0, 4}, {100, 0, 100, 0, 6},
                {100, 300, 100, 0, 3}, {500, 0, 0, 0, 6}, {700, 0, 0, 0, 4}, {900, 0, 2000, 1, 5},
                {900, 0, 100, 1, 5}, {100, 0, 100, 2, 3}, {300, 0, 100, 2, 6}};
        for (int[] c : cases) {
            b.hideable = c[3] > 0;
            b.skipCollapsed = c[3] > 1;
            // With no velocity, top 500 lies 200 from halfExpandedOffset 300 and 300 from
            // collapsedOffset 800 and expects 6, while top 700 lies 100 from 800 and expects 4.
            // The rows at top 100 show that an x-velocity of 300, or skipCollapsed, turns 6 into
            // 3.
            cb.onViewReleased(at(0, c[0]), c[1], c[2]);
            assertEquals(Arrays.toString(c), c[4], b.state);
        }
    }

    @Test
    public void sideSheetSettlesByFlingAndPosition() {
        SideSheetBehavior s = new SideSheetBehavior();
        s.sheetDelegate.parentWidth = 1000;
        s.childWidth = 300; // expanded at left 700, hidden at 1000
        SheetDragCallback cb = new SheetDragCallback(s, 1);
        // {left, xVelocity, yVelocity, settled state}
        int[][] cases = {{900, -1000, 0, 3}, {900, 0, 0, 5}, {750, 0, 0, 3}, {720, 100, 0, 5},
                {840, 200, 0, 3}, {840, 600, 0, 5}, {800, 50, 100, 3}};
        // Position alone does not decide here: 750 at rest expects 3, yet 720 moving right at 100
        // expects 5.
        for (int[] c : cases) {
            cb.onViewReleased(at(c[0], 0), c[1], c[2]);
            assertEquals(Arrays.toString(c), c[3], s.state);
        }
    }

    @Test
    public void captureAndClampRules() {
        View other = new View(ctx);
        BottomSheetBehavior b = new BottomSheetBehavior();
        b.viewRef = new WeakReference<>(view);
        b.collapsedOffset = 800; b.parentHeight = 1000; b.state = 3; b.activePointerId = 7;
        b.nestedScrollingChildRef = new WeakReference<>(new View(ctx) {
            @Override
            public boolean canScrollVertically(int direction) {
                return true;
            }
        });
        SheetDragCallback bottom = new SheetDragCallback(b, 0);
        assertTrue(bottom.tryCaptureView(view, 2));
        assertFalse(bottom.tryCaptureView(other, 2));
        assertFalse(bottom.tryCaptureView(view, 7)); // the scrolling content keeps its pointer
        b.state = 1;
        assertFalse(bottom.tryCaptureView(view, 2));
        assertEquals(40, bottom.clampViewPositionHorizontal(at(40, 0), 500, 0));
        // Without hideable the top stops at collapsedOffset 800. With hideable, 900 is allowed,
        // and -5 is raised to 0.
        assertEquals(800, bottom.clampViewPositionVertical(view, 900, 0));
        b.hideable = true;
        assertEquals(900, bottom.clampViewPositionVertical(view, 900, 0));
        assertEquals(0, bottom.clampViewPositionVertical(view, -5, 0));

        SideSheetBehavior s = new SideSheetBehavior();
        s.viewRef = new WeakReference<>(view);
        s.sheetDelegate.parentWidth = 1000; s.childWidth = 300; s.innerMargin = 20;
        SheetDragCallback side = new SheetDragCallback(s, 1);
        assertTrue(side.tryCaptureView(view, 0));
        assertFalse(side.tryCaptureView(other, 0));
        s.state = 1;
        assertFalse(side.tryCaptureView(view, 0));
        // 680 is parentWidth 1000 minus childWidth 300 minus innerMargin 20, and a left of 1200
        // stops at the parent width 1000.
        assertEquals(680, side.clampViewPositionHorizontal(view, 0, 0));
        assertEquals(1000, side.clampViewPositionHorizontal(view, 1200, 0));
        assertEquals(0, side.clampViewPositionVertical(at(40, 0), 500, 0));
        // The drag range of 320 is the span from 680 to 1000.
        assertEquals(320, side.getViewHorizontalDragRange(view));
    }
}
