package fragment;

import androidx.fragment.app.FragmentManager;

import back.BackPressedDispatcher;

import callbacks.BackPressedHandler;

/*
 * A FragmentManager as the back handler of type 0 sees it: the real manager's back stack, the
 * handler that is enabled while that stack has entries, and the dispatcher to hand back to.
 */
public final class FragmentStackManager {
    public final FragmentManager fragmentManager;
    public BackPressedHandler onBackPressedHandler;
    public BackPressedDispatcher backPressedDispatcher;

    public FragmentStackManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        return fragmentManager.executePendingTransactions();
    }

    public boolean popBackStackImmediate() {
        return fragmentManager.popBackStackImmediate();
    }
}
