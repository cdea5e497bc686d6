package androidx.work.impl;

import android.database.sqlite.SQLiteDatabase;

import workspec.WorkSpecDao;

/**
 * A project class (not WorkManager's, whose members have other names): the work database as
 * SchedulerHelper calls it. n() is the spec dao; c(), h() and f() begin a transaction, mark it
 * successful and end it.
 */
public class WorkDatabase {
    public final SQLiteDatabase db;
    public final WorkSpecDao workSpecDao;

    public WorkDatabase(SQLiteDatabase db, WorkSpecDao workSpecDao) {
        this.db = db;
        this.workSpecDao = workSpecDao;
    }

    public WorkSpecDao n() {
        return workSpecDao;
    }

    public void c() {
        db.beginTransaction();
    }

    public void h() {
        db.setTransactionSuccessful();
    }

    public void f() {
        db.endTransaction();
    }
}
