package app.backstack;

import collections.SparseObjectArray;

/** A navigation graph (Navigation's NavGraph): it holds its nodes, each of which has it as parent. */
public class NavGraph {
    public final SparseObjectArray nodes;

    public NavGraph(NavDestination... nodes) {
        this.nodes = new SparseObjectArray(nodes);
        for (NavDestination node : nodes) {
            node.parent = this;
        }
    }
}
