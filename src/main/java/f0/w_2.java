package f0;

import app.backstack.e;

/** A navigation destination (Navigation's NavDestination); i is the graph that holds it. */
public class w_2 {
    public e i;
}
