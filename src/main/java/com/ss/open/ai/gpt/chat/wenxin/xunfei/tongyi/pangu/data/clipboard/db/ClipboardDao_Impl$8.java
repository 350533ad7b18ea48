package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClipboardDao_Impl$8 implements Callable {
    public final ClipboardDao_Impl this$0;
    public final boolean val$pinned;
    public final int val$id;

    public ClipboardDao_Impl$8(ClipboardDao_Impl popup, boolean z, int i) {
        this.this$0 = popup;
        this.val$pinned = z;
        this.val$id = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement supportSQLiteStatementAcquire = ((SharedSQLiteStatement) this.this$0.mMessageView).acquire();
        // SQLite has no boolean type, so pinned is stored as 1 or 0. Readers treat any nonzero
        // value as pinned.
        supportSQLiteStatementAcquire.bindLong(1, this.val$pinned ? 1L : 0L);
        supportSQLiteStatementAcquire.bindLong(2, (long) this.val$id);
        ((RoomDatabase) this.this$0.mContext).beginTransaction();
        try {
            // A throw skips setTransactionSuccessful and the update rolls back. The statement is
            // released afterwards either way.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            ((RoomDatabase) this.this$0.mContext).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ((RoomDatabase) this.this$0.mContext).endTransaction();
            ((SharedSQLiteStatement) this.this$0.mMessageView).release(supportSQLiteStatementAcquire);
        }
    }

}
