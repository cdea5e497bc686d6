/*
 * Picks work specs to schedule and hands them to the configured schedulers. Inside one transaction
 * it reads two lists: one capped at configuration.maxSchedulerLimit and one uncapped. It stamps
 * each capped entry with the same enqueue time. After the transaction ends, the capped list goes
 * to schedulers with limited slots and the uncapped list goes to all the others.
 */
package app.work.scheduling;

import androidx.work.impl.WorkDatabase;

import java.util.List;

import work.Configuration;
import work.Logger;
import workspec.WorkSpec;
import workspec.WorkSpecDao;

// Hands the eligible work specs to the schedulers.
abstract public class SchedulerHelper {
    public static final String TAG = Logger.tagWithPrefix("Schedulers");


    /**
     * A null or empty scheduler list returns before the database is touched.
     */
    public static void schedule(final Configuration configuration, final WorkDatabase workDatabase, List<Scheduler> schedulers) {
        if (schedulers == null || schedulers.size() == 0) {
            return;
        }

        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        List<WorkSpec> eligibleWorkSpecs;
        List<WorkSpec> allEligibleWorkSpecs;

        workDatabase.beginTransaction();
        try {
            // получаем подходящие работы и назначаем время постановки в очередь
            eligibleWorkSpecs = workSpecDao.getEligibleWorkSpecs(configuration.maxSchedulerLimit);
            allEligibleWorkSpecs = workSpecDao.getAllEligibleWorkSpecs();

            // Enqueued workSpecs when scheduling limits are applicable.
            if (eligibleWorkSpecs.size() > 0) {
                // One timestamp is shared by the whole batch, and only the capped list is stamped.
                long now = System.currentTimeMillis();
                for (WorkSpec workSpec : eligibleWorkSpecs) {
                    workSpecDao.setLastEnqueueTime(workSpec.id, now);
                }
            }
            workDatabase.setTransactionSuccessful();// транзакция несколько запросов атомика
        } finally {
            // If the DAO calls throw before setTransactionSuccessful, endTransaction rolls back
            // the enqueue-time updates.
            workDatabase.endTransaction();
        }

        // Schedulers are called only after the transaction has ended, so they see the committed
        // enqueue times.
        if (eligibleWorkSpecs.size() > 0) {
            WorkSpec[] eligibleWorkSpecsArray = eligibleWorkSpecs.toArray(new WorkSpec[eligibleWorkSpecs.size()]);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(eligibleWorkSpecsArray);
                }
            }
        }
        if (allEligibleWorkSpecs.size() > 0) {
            WorkSpec[] allEligibleWorkSpecsArray = allEligibleWorkSpecs.toArray(new WorkSpec[allEligibleWorkSpecs.size()]);
            // Delegate to the underlying schedulers.
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.hasLimitedSchedulingSlots()) {
                    scheduler.schedule(allEligibleWorkSpecsArray);
                }
            }
        }
    }
}
