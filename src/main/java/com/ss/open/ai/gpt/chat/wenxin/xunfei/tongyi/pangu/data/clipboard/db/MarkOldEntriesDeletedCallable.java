/*
 * Runs the DAO's shared old-entry statement with the cutoff timestamp bound to its first
 * placeholder, inside one transaction that commits only when the update completes.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class MarkOldEntriesDeletedCallable implements Callable {
    public final ClipboardDao_Impl dao;
    /**
     * Cutoff value bound at index 1.
     */
    public final long timestamp;

    public MarkOldEntriesDeletedCallable(ClipboardDao_Impl dao, long timestamp) {
        this.dao = dao;
        this.timestamp = timestamp;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.markOldDeletedStatement.acquire();
        supportSQLiteStatementAcquire.bindLong(1, this.timestamp);
        this.dao.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Ends the transaction before handing the pooled statement back, and both steps happen
            // even when the update throws.
            this.dao.markOldDeletedStatement.release(supportSQLiteStatementAcquire);
        }
    }

}
