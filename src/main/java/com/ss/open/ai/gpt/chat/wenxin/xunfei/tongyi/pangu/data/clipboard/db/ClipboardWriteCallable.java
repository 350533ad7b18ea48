/*
 * Performs the clipboard writes that take either one new entry or a list of ids: inserting an
 * entry, soft-deleting rows by setting deleted=1, or restoring them by setting deleted=0. call()
 * chooses the write by kind. Each write runs inside its own transaction, which commits only when
 * the statement finishes without throwing.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.InsertionAdapter;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * entryOrIds must be a ClipboardEntry for kind 0 and an int[] of ids for any other kind. A
 * mismatch fails at the cast.
 */
public final class ClipboardWriteCallable implements Callable {
    // Selects whether call() inserts, soft-deletes or restores entries
    public final int kind;
    /**
     * Gives access to the database and to the shared insertion adapter.
     */
    public final ClipboardDao_Impl dao;
    public final Object entryOrIds;

    public ClipboardWriteCallable(ClipboardDao_Impl dao, Object entryOrIds, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entryOrIds = entryOrIds;
    }

    /**
     * Binds the entry into the pooled insert statement and returns the new row id as a Long. The
     * statement goes back to the adapter even when the insert throws, and the transaction still
     * ends.
     */
    private Object insert() {
        RoomDatabase roomDatabase = this.dao.database;
        roomDatabase.beginTransaction();
        try {
            InsertionAdapter insertionAdapter = this.dao.insertionAdapter;
            SupportSQLiteStatement statement = insertionAdapter.acquire();
            long jInsertAndReturnId;
            try {
                insertionAdapter.bind(statement, (ClipboardEntry) this.entryOrIds);
                jInsertAndReturnId = statement.executeInsert();
            } finally {
                insertionAdapter.release(statement);
            }
            roomDatabase.setTransactionSuccessful();
            return Long.valueOf(jInsertAndReturnId);
        } finally {
            roomDatabase.endTransaction();
        }
    }

    private Unit restore() {
        // Builds one placeholder per id, so ids {4, 7, 9} give "id in (?,?,?)" bound to slots 1 to
        // 3. The deleted=1 condition limits the update to rows that are currently marked deleted.
        StringBuilder sb = new StringBuilder("UPDATE clipboard SET deleted=0 WHERE id in (");
        int[] ids = (int[]) this.entryOrIds;
        int length = ids.length;
        for (int j = 0; j < length; j++) {
            sb.append("?");
            if (j < length - 1) {
                sb.append(",");
            }
        }
        sb.append(") AND deleted=1");
        String string = sb.toString();
        RoomDatabase roomDatabase = this.dao.database;
        // The statement is compiled for this exact id count and bound before the transaction
        // opens, so only the update itself runs inside the transaction.
        SupportSQLiteStatement supportSQLiteStatementCompileStatement = roomDatabase.compileStatement(string);
        int i = 1;
        for (int id : ids) {
            supportSQLiteStatementCompileStatement.bindLong(i, id);
            i++;
        }
        roomDatabase.beginTransaction();
        try {
            supportSQLiteStatementCompileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    private Unit softDelete() {
        // Uses the same placeholder list as restore(), but marks every listed row deleted whatever
        // its current state.
        StringBuilder sb = new StringBuilder("UPDATE clipboard SET deleted=1 WHERE id in (");
        int[] ids = (int[]) this.entryOrIds;
        int length = ids.length;
        for (int j = 0; j < length; j++) {
            sb.append("?");
            if (j < length - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        String string = sb.toString();
        RoomDatabase roomDatabase = this.dao.database;
        SupportSQLiteStatement supportSQLiteStatementCompileStatement = roomDatabase.compileStatement(string);
        int i = 1;
        for (int id : ids) {
            supportSQLiteStatementCompileStatement.bindLong(i, id);
            i++;
        }
        roomDatabase.beginTransaction();
        try {
            supportSQLiteStatementCompileStatement.executeUpdateDelete();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 is the only insert and kind 1 soft-deletes. Any other kind restores, and both id
        // branches return Unit.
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
