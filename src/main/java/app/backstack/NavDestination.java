package app.backstack;

/** A navigation destination (Navigation's NavDestination): parent is the graph that holds it. */
public class NavDestination {
    public NavGraph parent;
}
