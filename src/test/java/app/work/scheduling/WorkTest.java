/*
 * Tests SchedulerHelper.schedule against a stub WorkSpecDao and two stub schedulers, one reporting
 * limited slots and one not. It then checks that WorkContinuation.hasCycle reports no cycle for
 * requests without prerequisites and leaves the visited set as it was.
 */
package app.work.scheduling;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import androidx.work.impl.WorkDatabase;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import work.Configuration;
import work.WorkRequest;
import workspec.WorkSpec;
import workspec.WorkSpecDao;

@RunWith(RobolectricTestRunner.class)
public class WorkTest {
    /**
     * Ids that the DAO is asked to stamp with an enqueue time, in call order.
     */
    final List<String> stamped = new ArrayList<>();
    /**
     * The last arrays handed to the limited and the unlimited scheduler, respectively.
     */
    WorkSpec[] limitedGot, fullGot;

    Scheduler scheduler(boolean limited) {
        return new Scheduler() {
            public boolean hasLimitedSchedulingSlots() { return limited; }
            public void schedule(WorkSpec... specs) { if (limited) limitedGot = specs; else fullGot = specs; }
        };
    }

    @Test
    public void limitedSchedulersGetTheCappedStampedListOthersTheFullList() {
        List<WorkSpec> all = Arrays.asList(new WorkSpec("a"), new WorkSpec("b"), new WorkSpec("c"));
        SQLiteDatabase db = SQLiteDatabase.create(null);
        SchedulerHelper.schedule(new Configuration(2), new WorkDatabase(db, new WorkSpecDao() {
            public List<WorkSpec> getEligibleWorkSpecs(int limit) { return all.subList(0, limit); }
            public List<WorkSpec> getAllEligibleWorkSpecs() { return all; }
            public void setLastEnqueueTime(String id, long time) { stamped.add(id); }
        }), Arrays.asList(scheduler(true), scheduler(false)));
        // With Configuration(2) and three eligible specs, only a and b are stamped and given to
        // the limited scheduler, while the other scheduler gets all three.
        assertEquals(Arrays.asList("a", "b"), stamped);
        assertEquals(all.subList(0, 2), Arrays.asList(limitedGot));
        assertEquals(all, Arrays.asList(fullGot));
        // No transaction may be left open once schedule returns.
        assertFalse(db.inTransaction());
        // no schedulers: returns before the database (null here) is touched
        SchedulerHelper.schedule(new Configuration(2), null, new ArrayList<>());
    }

    @Test
    public void hasCycleIsFalseWithoutPrerequisitesAndRestoresVisited() {
        WorkContinuation c = new WorkContinuation(new WorkManagerImpl(), Arrays.asList(new WorkRequest(), new WorkRequest()));
        HashSet<Object> visited = new HashSet<>(Collections.singleton("x"));
        // visited starts with an unrelated entry, x, which must be its only entry afterwards.
        assertFalse(WorkContinuation.hasCycle(c, visited));
        assertEquals(Collections.singleton("x"), visited);
    }
}
