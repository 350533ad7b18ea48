/*
 * Replaces the text of one row through the DAO's shared text statement. It binds the text at index
 * 1 and the id at index 2, then runs the update in its own transaction.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateTextCallable implements Callable {
    public final ClipboardDao_Impl dao;
    public final String text;
    public final int id;

    public UpdateTextCallable(ClipboardDao_Impl dao, String text, int id) {
        this.dao = dao;
        this.text = text;
        this.id = id;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement supportSQLiteStatementAcquire = this.dao.updateTextStatement.acquire();
        // bindString does not accept null, so a null text is bound as SQL NULL instead.
        if (this.text == null) {
            supportSQLiteStatementAcquire.bindNull(1);
        } else {
            supportSQLiteStatementAcquire.bindString(1, this.text);
        }
        supportSQLiteStatementAcquire.bindLong(2, (long) this.id);
        this.dao.database.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
            // The statement is released after the transaction ends, including when the update
            // throws.
            this.dao.updateTextStatement.release(supportSQLiteStatementAcquire);
        }
    }

}
