package app.backstack;

import f0.w_2;

/** A navigation graph (Navigation's NavGraph); e holds its nodes, each of which has it as parent. */
public class e {
    public final p.l_2 e;

    public e(w_2... nodes) {
        this.e = new p.l_2(nodes);
        for (w_2 node : nodes) {
            node.i = this;
        }
    }
}
