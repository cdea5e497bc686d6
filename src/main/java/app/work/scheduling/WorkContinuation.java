/*
 * Holds a list of work requests and collects their UUID strings when constructed. hasCycle adds
 * the continuation's ids to a caller-supplied visited set. It then reports whether any visited id
 * appears among the prerequisite ids, and removes those ids again when it returns false.
 */
package app.work.scheduling;

import base.BaseWorkContinuation;
import work.Logger;
import work.WorkRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

final public class WorkContinuation extends BaseWorkContinuation {

    public final WorkManagerImpl workManagerImpl;
    /**
     * Filled with the same ids as allIds, in request order.
     */
    public final ArrayList ids;
    public final ArrayList allIds;

    public static final String TAG = Logger.tagWithPrefix("WorkContinuationImpl");
    public final List work;
    public boolean enqueued;

	/**
	 * Returns true as soon as a visited id appears in the prerequisites, leaving this
	 * continuation's ids in visited. Since prerequisiteIds returns an empty set, the shown code
	 * always takes the false path and restores the visited set.
	 */
	public static boolean hasCycle(WorkContinuation continuation, HashSet visited) {
        visited.addAll(continuation.ids);
        HashSet prerequisites = prerequisiteIds(continuation);
        String element;

        for (Iterator iterator = visited.iterator(); iterator.hasNext();) {
            element = (String)iterator.next();
            if (prerequisites.contains(element))
                return true;
        }
        visited.removeAll(continuation.ids);
        return false;
    }


    public static HashSet prerequisiteIds(WorkContinuation continuation) {
        HashSet ids = new HashSet();
        // getClass serves only to throw NullPointerException for a null continuation, and the
        // returned set is always empty.
        continuation.getClass();
        return ids;
    }

    public WorkContinuation(WorkManagerImpl workManagerImpl, List work) {
        this.workManagerImpl = workManagerImpl;
        this.work = work;
        ids = new ArrayList(work.size());
        allIds = new ArrayList();

        for(int i = 0; i < work.size(); i++) {
            // Each element must be a WorkRequest, or the cast throws ClassCastException.
            String id = ((WorkRequest)work.get(i)).id.toString();
            ids.add(id);
			allIds.add(id);
        }
    }
}
