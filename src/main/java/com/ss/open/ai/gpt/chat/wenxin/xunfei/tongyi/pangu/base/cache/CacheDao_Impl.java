/*
 * Implements CacheDao over the `cache` table. insert writes one CacheModel through an
 * InsertionAdapter inside a transaction. query returns the first row that matches category,
 * sub-category and a minimum lastModified, or null when none does.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

/** The DAO implementation CacheDatabase_Impl hands out; its insert adapter is InsertionAdapter. */
public final class CacheDao_Impl implements CacheDao {
  private final RoomDatabase __db;
  private final InsertionAdapter __insertionAdapterOfCacheModel;

  public CacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Kind 0 is the INSERT OR REPLACE into `cache`, so a model whose (category, sub_category) key
    // already exists overwrites that row.
    this.__insertionAdapterOfCacheModel = new InsertionAdapter(this, __db, 0);
  }

  @Override
  public final void insert(final CacheModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCacheModel.insert(model);
      // Without this mark, endTransaction rolls the insert back, and an exception from insert
      // skips it in the same way.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public final CacheModel query(final String category, final String subCategory, final long since) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from cache where category=? AND sub_category=? AND lastModified>=?", 3);
    _statement.bindString(1, category);
    _statement.bindString(2, subCategory);
    // With since 1000, a row saved at 999 is skipped and one saved at 1000 is returned.
    _statement.bindLong(3, since);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      return new CacheModel(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "category")),
          _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sub_category")),
          _cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "lastModified")),
          _cursor.getBlob(CursorUtil.getColumnIndexOrThrow(_cursor, "data")));
    } finally {
      _cursor.close();
      // Releasing hands the statement back to Room's shared query pool, so it comes only after the
      // cursor is closed.
      _statement.release();
    }
  }
}
