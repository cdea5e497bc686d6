package app.backstack;

/** A back-stack entry (Navigation's NavBackStackEntry): the destination it shows. */
public class NavBackStackEntry {
    public final NavDestination destination;

    public NavBackStackEntry(NavDestination destination) {
        this.destination = destination;
    }
}
