package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClipboardDao_Impl$9 implements Callable {
    public final ClipboardDao_Impl this$0;
    public final String val$text;
    public final int val$id;

    public ClipboardDao_Impl$9(ClipboardDao_Impl popup, String str, int i) {
        this.this$0 = popup;
        this.val$text = str;
        this.val$id = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        SupportSQLiteStatement supportSQLiteStatementAcquire = ((SharedSQLiteStatement) this.this$0.mLayoutParams).acquire();
        String str = this.val$text;
        // A null text is bound as SQL NULL through bindNull rather than passed to bindString, so
        // the column can be cleared.
        if (str == null) {
            supportSQLiteStatementAcquire.bindNull(1);
        } else {
            supportSQLiteStatementAcquire.bindString(1, str);
        }
        // The id takes index 2, after the text, to match the statement's placeholder order.
        supportSQLiteStatementAcquire.bindLong(2, (long) this.val$id);
        ((RoomDatabase) this.this$0.mContext).beginTransaction();
        try {
            // On failure the transaction is never marked successful and rolls back. The statement
            // is still released.
            supportSQLiteStatementAcquire.executeUpdateDelete();
            ((RoomDatabase) this.this$0.mContext).setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            ((RoomDatabase) this.this$0.mContext).endTransaction();
            ((SharedSQLiteStatement) this.this$0.mLayoutParams).release(supportSQLiteStatementAcquire);
        }
    }

}
