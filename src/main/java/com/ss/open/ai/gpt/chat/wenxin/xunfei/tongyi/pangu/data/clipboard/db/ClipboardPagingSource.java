/*
 * Serves pages of clipboard entries to the Paging library by running a Room query with LIMIT and
 * OFFSET, where each page key is a row offset. load() moves the work onto Room's query dispatcher,
 * and loadPage() counts the rows once, picks the row window, reads the rows through convertRows()
 * and reports the keys plus how many items lie before and after the page. A table observer calls
 * invalidate() when a watched table changes, because the cached row count is computed once per
 * instance and is never refreshed within it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoomKt;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;

public final class ClipboardPagingSource extends PagingSource {
    public final RoomDatabase db;
    /**
     * Total row count of the source query, or -1 until the first load counts it.
     */
    public final AtomicInteger itemCount = new AtomicInteger(-1);
    /** Set once the first load has registered the observer with the database. */
    private final AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Invalidates this source on any change to the tables passed to the constructor; it is held in
     * a field because the tracker only keeps a weak reference to it.
     */
    public final InvalidationTracker.Observer observer;
    public final RoomSQLiteQuery sourceQuery;

    public ClipboardPagingSource(RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        this.sourceQuery = sourceQuery;
        this.db = db;
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> tables) {
                invalidate();
            }
        };
    }

    /**
     * Turns each remaining cursor row into a ClipboardEntry. All eight columns must exist, text,
     * type and label may be null, and pinned and deleted are true for any nonzero value. The
     * caller closes the cursor.
     */
    public static ArrayList convertRows(Cursor cursor) {
        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "text");
        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "pinned");
        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "deleted");
        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "label");
        int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            arrayList.add(new ClipboardEntry(cursor.getInt(columnIndexOrThrow), cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3) != 0, cursor.getLong(columnIndexOrThrow4), cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6) != 0, cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7), cursor.getInt(columnIndexOrThrow8)));
        }
        return arrayList;
    }

    /**
     * Loads the rows [offset, offset + limit) of the source query; the key is the offset. The
     * first load counts the rows and starts watching the tables.
     */
    private PagingSource.LoadResult loadPage(PagingSource.LoadParams params) {
        // compareAndSet lets only one of several concurrent first loads register the observer.
        if (registered.compareAndSet(false, true)) {
            db.getInvalidationTracker().addWeakObserver(observer);
        }
        if (itemCount.get() == -1) {
            // Counts the rows by wrapping the source SQL as a subquery and binding the same
            // arguments.
            RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )", sourceQuery.getArgCount());
            countQuery.copyArgumentsFrom(sourceQuery);
            Cursor cursor = DBUtil.query(db, countQuery, false, null);
            try {
                itemCount.set(cursor.moveToFirst() ? cursor.getInt(0) : 0);
            } finally {
                cursor.close();
                countQuery.release();
            }
        }
        int count = itemCount.get();
        int key = params.getKey() == null ? 0 : (Integer) params.getKey();
        int limit = params.getLoadSize();
        int offset = key;
        // Prepend reads the rows just before key, clipped at row 0: key 30 with load size 20 reads
        // rows 10 to 29, and key 10 reads rows 0 to 9.
        if (params instanceof PagingSource.LoadParams.Prepend) {
            limit = Math.min(key, params.getLoadSize());
            offset = key - limit;
        } else if (params instanceof PagingSource.LoadParams.Refresh && key >= count) {
            offset = Math.max(0, count - limit);
        }
        int argCount = sourceQuery.getArgCount();
        // LIMIT and OFFSET take the two slots after the source query's own arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?", argCount + 2);
        query.copyArgumentsFrom(sourceQuery);
        query.bindLong(argCount + 1, limit);
        query.bindLong(argCount + 2, offset);
        List data;
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            data = convertRows(cursor);
        } finally {
            cursor.close();
            query.release();
        }
        int next = offset + data.size();
        // There is no next key once a page comes back short or reaches count: count 50, offset 30
        // and 20 rows give next 50, so nextKey is null and no items remain after.
        Integer nextKey = data.isEmpty() || data.size() < limit || next >= count ? null : next;
        // The previous key is this page's offset, which a later prepend then reads backwards from.
        Integer prevKey = offset <= 0 || data.isEmpty() ? null : offset;
        return new PagingSource.LoadResult.Page(data, prevKey, nextKey, offset, Math.max(0, count - next));
    }

    @Override // androidx.paging.PagingSource
    public final Object getRefreshKey(PagingState pagingState) {
        Integer anchorPosition = pagingState.getAnchorPosition();
        if (anchorPosition == null) {
            return null;
        }
        return Integer.valueOf(Math.max(0, anchorPosition.intValue() - pagingState.getConfig().initialLoadSize / 2));
    }

    @Override // androidx.paging.PagingSource
    public final boolean getJumpingSupported() {
        return true;
    }

    @Override // androidx.paging.PagingSource
    public final Object load(PagingSource.LoadParams loadParams, Continuation continuation) {
        // Runs the blocking query on Room's query dispatcher instead of the caller's thread.
        return BuildersKt.withContext(CoroutinesRoomKt.getQueryDispatcher(this.db), (scope, cont) -> loadPage(loadParams), continuation);
    }
}
