package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates one row chosen by val$id to val$timestamp, inside its own transaction.
 */
public final class ClipboardDao_Impl$10 implements Callable {
    public final ClipboardDao_Impl this$0;
    public final long val$timestamp;
    public final int val$id;

    public ClipboardDao_Impl$10(ClipboardDao_Impl popup, long j, int i) {
        this.this$0 = popup;
        this.val$timestamp = j;
        this.val$id = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement supportSQLiteStatementAcquire = ((SharedSQLiteStatement) this.this$0.mTmpDisplayFrame).acquire();
        // Binding order must follow the statement's placeholders: index 1 is the timestamp, index
        // 2 the id.
        supportSQLiteStatementAcquire.bindLong(1, this.val$timestamp);
        supportSQLiteStatementAcquire.bindLong(2, (long) this.val$id);
        ((RoomDatabase) this.this$0.mContext).beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and ending the transaction rolls
            // it back. The statement is still released in finally.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            ((RoomDatabase) this.this$0.mContext).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ((RoomDatabase) this.this$0.mContext).endTransaction();
            ((SharedSQLiteStatement) this.this$0.mTmpDisplayFrame).release(supportSQLiteStatementAcquire);
        }
    }

}
