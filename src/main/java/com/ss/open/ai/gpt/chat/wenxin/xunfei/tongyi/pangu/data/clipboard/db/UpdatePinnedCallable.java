/*
 * Sets the pinned state of one row through the DAO's shared pinned statement. It binds the flag,
 * then the id, and runs the update in its own transaction.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdatePinnedCallable implements Callable {
    public final ClipboardDao_Impl dao;
    public final boolean pinned;
    public final int id;

    public UpdatePinnedCallable(ClipboardDao_Impl dao, boolean pinned, int id) {
        this.dao = dao;
        this.pinned = pinned;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.updatePinnedStatement.acquire();
        // SQLite has no boolean type, so pinned is stored as 1 or 0.
        supportSQLiteStatementAcquire.bindLong(1, this.pinned ? 1L : 0L);
        supportSQLiteStatementAcquire.bindLong(2, (long) this.id);
        this.dao.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // Releasing in finally returns the pooled statement to the DAO even when the update
            // throws.
            this.dao.updatePinnedStatement.release(supportSQLiteStatementAcquire);
        }
    }

}
