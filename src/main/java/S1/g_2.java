package S1;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

/**
 * Base of app.sheet.SheetDragCallback: androidx ViewDragHelper.Callback under the shrunk names the
 * subclass overrides, where F, i and j drop the dx/dy arguments and u drops the view. The real
 * callback methods hand over to them, so a ViewDragHelper can drive the subclass.
 */
public abstract class g_2 extends ViewDragHelper.Callback {

    public abstract void E(int state);

    public abstract void F(View view, int left, int top);

    public abstract void G(View view, float xVelocity, float yVelocity);

    public abstract boolean Q(View view, int pointerId);

    public abstract int i(View view, int left);

    public abstract int j(View view, int top);

    /** The horizontal drag range; the base gives ViewDragHelper.Callback's 0. */
    public int t(View view) {
        return 0;
    }

    /** The vertical drag range; the base gives ViewDragHelper.Callback's 0. */
    public int u() {
        return 0;
    }

    @Override
    public void onViewDragStateChanged(int state) {
        E(state);
    }

    @Override
    public void onViewPositionChanged(View view, int left, int top, int dx, int dy) {
        F(view, left, top);
    }

    @Override
    public void onViewReleased(View view, float xVelocity, float yVelocity) {
        G(view, xVelocity, yVelocity);
    }

    @Override
    public boolean tryCaptureView(View view, int pointerId) {
        return Q(view, pointerId);
    }

    @Override
    public int clampViewPositionHorizontal(View view, int left, int dx) {
        return i(view, left);
    }

    @Override
    public int clampViewPositionVertical(View view, int top, int dy) {
        return j(view, top);
    }

    @Override
    public int getViewHorizontalDragRange(View view) {
        return t(view);
    }

    @Override
    public int getViewVerticalDragRange(View view) {
        return u();
    }
}
