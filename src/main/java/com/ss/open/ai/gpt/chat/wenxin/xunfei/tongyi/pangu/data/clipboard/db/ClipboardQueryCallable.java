/*
 * Runs one bound Room read query and shapes its cursor into the result that kind asks for: a
 * count, one entry, a flag, a list of entries or an array of ids. Every reader closes its cursor
 * and releases statement in a finally block, even when reading a column throws.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs one read query. Each instance releases statement after its query, so calling call() a
 * second time would run an already released query.
 */
public final class ClipboardQueryCallable implements Callable {
    // Selects which query call() runs
    public final int kind;
    /**
     * Supplies the database that the query runs against.
     */
    public final ClipboardDao_Impl dao;
    /**
     * Pooled query with its arguments already bound. This instance owns it once it is passed in,
     * since every reader releases it.
     */
    public final RoomSQLiteQuery statement;

    public ClipboardQueryCallable(ClipboardDao_Impl dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Reads every row as a ClipboardEntry and needs all eight columns. An empty result gives an
     * empty list, not null.
     */
    private Object queryEntries() {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "text");
            int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pinned");
            int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
            int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
            int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deleted");
            int iColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "label");
            int iColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "status");
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                // text, type and label stay null for SQL NULL, and pinned and deleted become true
                // for any nonzero value.
                arrayList.add(new ClipboardEntry(cursorQuery.getInt(iColumnIndexOrThrow), cursorQuery.isNull(iColumnIndexOrThrow2) ? null : cursorQuery.getString(iColumnIndexOrThrow2), cursorQuery.getInt(iColumnIndexOrThrow3) != 0, cursorQuery.getLong(iColumnIndexOrThrow4), cursorQuery.isNull(iColumnIndexOrThrow5) ? null : cursorQuery.getString(iColumnIndexOrThrow5), cursorQuery.getInt(iColumnIndexOrThrow6) != 0, cursorQuery.isNull(iColumnIndexOrThrow7) ? null : cursorQuery.getString(iColumnIndexOrThrow7), cursorQuery.getInt(iColumnIndexOrThrow8)));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            this.statement.release();
        }
    }

    /**
     * Reads only the first row as a ClipboardEntry and ignores any later rows. It returns null
     * when the query finds no rows.
     */
    public final ClipboardEntry queryEntry() {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int iColumnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int iColumnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "text");
            int iColumnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "pinned");
            int iColumnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "timestamp");
            int iColumnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
            int iColumnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "deleted");
            int iColumnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "label");
            int iColumnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "status");
            ClipboardEntry clipboardEntry = null;
            if (cursorQuery.moveToFirst()) {
                clipboardEntry = new ClipboardEntry(cursorQuery.getInt(iColumnIndexOrThrow), cursorQuery.isNull(iColumnIndexOrThrow2) ? null : cursorQuery.getString(iColumnIndexOrThrow2), cursorQuery.getInt(iColumnIndexOrThrow3) != 0, cursorQuery.getLong(iColumnIndexOrThrow4), cursorQuery.isNull(iColumnIndexOrThrow5) ? null : cursorQuery.getString(iColumnIndexOrThrow5), cursorQuery.getInt(iColumnIndexOrThrow6) != 0, cursorQuery.isNull(iColumnIndexOrThrow7) ? null : cursorQuery.getString(iColumnIndexOrThrow7), cursorQuery.getInt(iColumnIndexOrThrow8));
            }
            return clipboardEntry;
        } finally {
            cursorQuery.close();
            this.statement.release();
        }
    }

    /**
     * Reads the first column of the first row as a boolean, where nonzero means true. No rows
     * gives FALSE rather than null.
     */
    private Object queryFlag() {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            return cursorQuery.moveToFirst() ? Boolean.valueOf(cursorQuery.getInt(0) != 0) : Boolean.FALSE;
        } finally {
            cursorQuery.close();
            this.statement.release();
        }
    }

    /**
     * Collects the first column of every row. The array is sized by getCount() up front, so no
     * rows give an empty array.
     */
    public final int[] queryIds() {
        Cursor cursorQuery = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int[] iArr = new int[cursorQuery.getCount()];
            int index = 0;
            while (cursorQuery.moveToNext()) {
                iArr[index] = cursorQuery.getInt(0);
                index++;
            }
            return iArr;
        } finally {
            cursorQuery.close();
            this.statement.release();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kinds 1, 2 and 5 share one reader, as do kind 6 and any unknown kind. The caller's
        // statement must match the shape that kind reads.
        switch (this.kind) {
            case 0:
                // Kind 0 returns the first column of the first row as an Integer, such as a COUNT
                // result, or 0 when no row comes back.
                Cursor cursorQuery = DBUtil.query(this.dao.database, this.statement, false, null);
                try {
                    return Integer.valueOf(cursorQuery.moveToFirst() ? cursorQuery.getInt(0) : 0);
                } finally {
                    cursorQuery.close();
                    this.statement.release();
                }
            case 1:
                return queryEntry();
            case 2:
                return queryEntry();
            case 3:
                return queryFlag();
            case 4:
                return queryEntries();
            case 5:
                return queryEntry();
            case 6:
                return queryIds();
            default:
                return queryIds();
        }
    }

}
