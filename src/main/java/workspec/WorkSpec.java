package workspec;

/** One stored piece of work, known to SchedulerHelper by its id. */
public class WorkSpec {
    public final String id;

    public WorkSpec(String id) {
        this.id = id;
    }
}
