package f0;

/** A back-stack entry (Navigation's NavBackStackEntry); h is its destination. */
public class h {
    public final w_2 h;

    public h(w_2 destination) {
        this.h = destination;
    }
}
