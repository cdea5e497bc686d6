package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import workspec.WorkSpecDao;

/**
 * A project class (not WorkManager's): the work database as SchedulerHelper calls it, its spec dao
 * and its transactions.
 */
public class WorkDatabase {
    public final SQLiteDatabase db;
    public final WorkSpecDao workSpecDao;

    public WorkDatabase(SQLiteDatabase db, WorkSpecDao workSpecDao) {
        this.db = db;
        this.workSpecDao = workSpecDao;
    }

    public WorkSpecDao workSpecDao() {
        return workSpecDao;
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }
}
