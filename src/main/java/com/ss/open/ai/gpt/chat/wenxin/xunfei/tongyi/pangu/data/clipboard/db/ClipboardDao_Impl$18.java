package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingSource$LoadParams;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker$WeakObserver;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource$load$2;
import androidx.room.paging.LimitOffsetPagingSource$observer$1;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;

import kotlinx.coroutines.JobKt;

import okio.Utf8;

/**
 * Paging source over the clipboard query, keyed by row position. The observer watches the table
 * names passed in.
 */
public final class ClipboardDao_Impl$18 extends PagingSource {
    public final RoomDatabase db;
    /**
     * Starts at -1, which no real row count can equal, so it marks a count not yet known.
     */
    public final AtomicInteger itemCount = new AtomicInteger(-1);
    public final InvalidationTracker$WeakObserver observer;
    public final RoomSQLiteQuery sourceQuery;

    public ClipboardDao_Impl$18(RoomSQLiteQuery roomSQLiteQuery, RoomDatabase roomDatabase, String... strArr) {
        this.sourceQuery = roomSQLiteQuery;
        this.db = roomDatabase;
        this.observer = new InvalidationTracker$WeakObserver(strArr, new LimitOffsetPagingSource$observer$1(this));
    }

    /**
     * Uses the same row mapping as the other readers: text, type and label may be null, and
     * nonzero pinned and deleted read as true.
     */
    public static ArrayList convertRows(Cursor cursor) {
        int columnIndexOrThrow = JobKt.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow2 = JobKt.getColumnIndexOrThrow(cursor, "text");
        int columnIndexOrThrow3 = JobKt.getColumnIndexOrThrow(cursor, "pinned");
        int columnIndexOrThrow4 = JobKt.getColumnIndexOrThrow(cursor, "timestamp");
        int columnIndexOrThrow5 = JobKt.getColumnIndexOrThrow(cursor, "type");
        int columnIndexOrThrow6 = JobKt.getColumnIndexOrThrow(cursor, "deleted");
        int columnIndexOrThrow7 = JobKt.getColumnIndexOrThrow(cursor, "label");
        int columnIndexOrThrow8 = JobKt.getColumnIndexOrThrow(cursor, "status");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            arrayList.add(new ClipboardEntry(cursor.getInt(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3) != 0, cursor.getLong(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6) != 0, cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8)));
        }
        return arrayList;
    }

    @Override // androidx.paging.PagingSource
    public final Object getRefreshKey(PagingState pagingState) {
        Integer anchorPosition = pagingState.anchorPosition;
        if (anchorPosition == null) {
            return null;
        }
        // Centres the refresh window on the anchor. Anchor 50 with initialLoadSize 30 gives key
        // 35; anchor 10 gives max(0, -5) = 0.
        return Integer.valueOf(Math.max(0, anchorPosition.intValue() - pagingState.config.initialLoadSize / 2));
    }

    @Override // androidx.paging.PagingSource
    public final boolean getJumpingSupported() {
        // Keys are plain offsets, so any position can be loaded directly.
        return true;
    }

    @Override // androidx.paging.PagingSource
    public final Object load(PagingSource$LoadParams loadParams, Continuation continuation) {
        // The load runs on the database's query dispatcher instead of the caller's context.
        return Utf8.withContext(ByteStreamsKt.getQueryDispatcher(this.db), new LimitOffsetPagingSource$load$2(this, loadParams, null), continuation);
    }
}
