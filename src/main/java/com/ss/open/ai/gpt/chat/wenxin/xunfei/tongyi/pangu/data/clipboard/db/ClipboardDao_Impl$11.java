package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClipboardDao_Impl$11 implements Callable {
    public final ClipboardDao_Impl this$0;
    public final long val$timestamp;

    public ClipboardDao_Impl$11(ClipboardDao_Impl popup, long j) {
        this.this$0 = popup;
        this.val$timestamp = j;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // This statement takes a single parameter, so only index 1 is bound.
        SupportSQLiteStatement supportSQLiteStatementAcquire = ((SharedSQLiteStatement) this.this$0.mTmpAnchorPos).acquire();
        supportSQLiteStatementAcquire.bindLong(1, this.val$timestamp);
        ((RoomDatabase) this.this$0.mContext).beginTransaction();
        try {
            // A throw here skips setTransactionSuccessful, so the transaction rolls back. The
            // finally block ends it before handing the statement back for reuse.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            ((RoomDatabase) this.this$0.mContext).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ((RoomDatabase) this.this$0.mContext).endTransaction();
            ((SharedSQLiteStatement) this.this$0.mTmpAnchorPos).release(supportSQLiteStatementAcquire);
        }
    }

}
