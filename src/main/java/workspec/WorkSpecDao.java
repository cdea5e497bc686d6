package workspec;

import java.util.List;

/** The queries SchedulerHelper runs on the stored work specs. */
public interface WorkSpecDao {
    List<WorkSpec> getEligibleWorkSpecs(int limit);

    List<WorkSpec> getAllEligibleWorkSpecs();

    void setLastEnqueueTime(String id, long time);
}
