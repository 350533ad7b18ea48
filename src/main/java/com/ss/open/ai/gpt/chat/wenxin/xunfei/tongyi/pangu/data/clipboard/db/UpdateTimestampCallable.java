/*
 * Acquires the DAO's shared timestamp statement, binds the timestamp and then the id in that
 * order, and releases the statement in a finally block after the transaction ends.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates one row chosen by id to timestamp, inside its own transaction.
 */
public final class UpdateTimestampCallable implements Callable {
    public final ClipboardDao_Impl dao;
    public final long timestamp;
    public final int id;

    public UpdateTimestampCallable(ClipboardDao_Impl dao, long timestamp, int id) {
        this.dao = dao;
        this.timestamp = timestamp;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.updateTimestampStatement.acquire();
        supportSQLiteStatementAcquire.bindLong(1, this.timestamp);
        supportSQLiteStatementAcquire.bindLong(2, (long) this.id);
        this.dao.database.beginTransaction();
        try {
            // The update runs only after both values are bound, and the commit on the next step
            // happens only if it returns without throwing.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Returning the statement to the pool in finally keeps it reusable even after a failed
            // update.
            this.dao.updateTimestampStatement.release(supportSQLiteStatementAcquire);
        }
    }

}
