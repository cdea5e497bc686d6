package navigation;

/*
 * One entry of the navigation back stack: the destination it shows.
 */
public final class BackStackEntry {
    public final Destination destination;

    public BackStackEntry(int destinationId) {
        this.destination = new Destination(destinationId);
    }

    public static final class Destination {
        public final int id;

        public Destination(int id) {
            this.id = id;
        }
    }
}
