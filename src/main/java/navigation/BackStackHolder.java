package navigation;

import backstack.BackStackManager;

/*
 * The target of the back handler of type 4: the navigation back stack it pops.
 */
public final class BackStackHolder {
    public final BackStackManager backStackManager;

    public BackStackHolder(BackStackManager backStackManager) {
        this.backStackManager = backStackManager;
    }
}
