/*
 * Supplies the SQL for the DAO's shared clipboard UPDATE and DELETE statements, so Room can
 * compile each one once and reuse it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/** The DAO's shared UPDATE and DELETE statements; kind picks which one. */
public final class ClipboardStatement extends SharedSQLiteStatement {
    // Selects which statement createQuery() returns
    public final int kind;

    public ClipboardStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "UPDATE clipboard SET pinned=? WHERE id=?";
            case 1:
                return "UPDATE clipboard SET text=? WHERE id=?";
            case 2:
                return "UPDATE clipboard SET timestamp=? WHERE id=?";
            case 3:
                return "UPDATE clipboard SET DELETED=1 WHERE timestamp<? AND pinned=0 AND deleted=0";
            default:
                return "DELETE FROM clipboard WHERE deleted=1";
        }
    }

}
