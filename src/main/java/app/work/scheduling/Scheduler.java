package app.work.scheduling;

import workspec.WorkSpec;

/** A back end that runs work specs; a limited one takes only a capped number at once. */
public interface Scheduler {
    boolean hasLimitedSchedulingSlots();

    void schedule(WorkSpec... workSpecs);
}
