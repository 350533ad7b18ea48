package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.InsertionAdapter;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * val$clipboardEntry must be a ClipboardEntry for kind 0 and an int[] of ids for any other kind. A
 * mismatch fails at the cast.
 */
public final class ClipboardDao_Impl$7 implements Callable {
    // Selects whether call() inserts, soft-deletes or restores entries
    public final int kind;
    public final ClipboardDao_Impl this$0;
    public final Object val$clipboardEntry;

    public ClipboardDao_Impl$7(ClipboardDao_Impl popup, Object obj, int i) {
        this.kind = i;
        this.this$0 = popup;
        this.val$clipboardEntry = obj;
    }

    private Object insert() {
        RoomDatabase roomDatabase = (RoomDatabase) this.this$0.mContext;
        roomDatabase.beginTransaction();
        try {
            // The insert statement is released in the inner finally, before the transaction
            // commits or rolls back.
            InsertionAdapter insertionAdapter = this.this$0.mContentView;
            SupportSQLiteStatement statement = insertionAdapter.acquire();
            long jInsertAndReturnId;
            try {
                insertionAdapter.bind(statement, (ClipboardEntry) this.val$clipboardEntry);
                jInsertAndReturnId = statement.executeInsert();
            } finally {
                insertionAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
            // The value returned is the new row id from executeInsert.
            return Long.valueOf(jInsertAndReturnId);
        } finally {
            roomDatabase.endTransaction();
        }
    }

    private Unit restore() {
        StringBuilder sb = new StringBuilder("UPDATE clipboard SET deleted=0 WHERE id in (");
        Object obj = this.val$clipboardEntry;
        int length = ((int[]) obj).length;
        // One placeholder per id, comma separated: three ids give "id in (?,?,?)".
        for (int j = 0; j < length; j++) {
            sb.append("?");
            if (j < length - 1) {
                sb.append(",");
            }
        }
        // Only rows that are currently soft-deleted change. Other ids are left as they are.
        sb.append(") AND deleted=1");
        String string = sb.toString();
        RoomDatabase roomDatabase = (RoomDatabase) this.this$0.mContext;
        SupportSQLiteStatement supportSQLiteStatementCompileStatement = roomDatabase.compileStatement(string);
        // SQLite parameter indices start at 1.
        int i = 1;
        for (int i2 : (int[]) obj) {
            supportSQLiteStatementCompileStatement.bindLong(i, i2);
            i++;
        }
        RoomDatabase roomDatabase2 = (RoomDatabase) this.this$0.mContext;
        roomDatabase2.beginTransaction();
        try {
            supportSQLiteStatementCompileStatement.executeUpdateDelete();
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }

    private Unit softDelete() {
        StringBuilder sb = new StringBuilder("UPDATE clipboard SET deleted=1 WHERE id in (");
        Object obj = this.val$clipboardEntry;
        int length = ((int[]) obj).length;
        for (int j = 0; j < length; j++) {
            sb.append("?");
            if (j < length - 1) {
                sb.append(",");
            }
        }
        // Unlike restore, there is no deleted filter, so rows already deleted are simply marked
        // again.
        sb.append(")");
        String string = sb.toString();
        RoomDatabase roomDatabase = (RoomDatabase) this.this$0.mContext;
        SupportSQLiteStatement supportSQLiteStatementCompileStatement = roomDatabase.compileStatement(string);
        int i = 1;
        for (int i2 : (int[]) obj) {
            supportSQLiteStatementCompileStatement.bindLong(i, i2);
            i++;
        }
        RoomDatabase roomDatabase2 = (RoomDatabase) this.this$0.mContext;
        roomDatabase2.beginTransaction();
        try {
            supportSQLiteStatementCompileStatement.executeUpdateDelete();
            roomDatabase2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 1 soft-deletes. Every kind other than 0 and 1 restores.
        switch (this.kind) {
            case 0:
                return insert();
            case 1:
                softDelete();
                return Unit.INSTANCE;
            default:
                restore();
                return Unit.INSTANCE;
        }
    }

}
