package work;

import java.util.UUID;

/** A unit of work, known to WorkContinuation only by its id. */
public class WorkRequest {
    public final UUID id = UUID.randomUUID();
}
