package app.work.scheduling;

/** The work manager a WorkContinuation belongs to; the continuation only keeps a reference to it. */
public class WorkManagerImpl {
}
