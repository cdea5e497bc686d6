package work;

/** The part of WorkManager's configuration that SchedulerHelper reads: how many specs a limited scheduler may get at once. */
public class Configuration {
    public final int maxSchedulerLimit;

    public Configuration(int maxSchedulerLimit) {
        this.maxSchedulerLimit = maxSchedulerLimit;
    }
}
