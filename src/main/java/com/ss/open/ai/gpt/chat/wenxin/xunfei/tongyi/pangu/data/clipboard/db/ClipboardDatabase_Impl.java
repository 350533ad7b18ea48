/*
 * Supplies ClipboardDatabase's open helper, invalidation tracker, table clearing and DAO.
 * createOpenHelper pairs RoomOpenHelper with the kind 1 OpenHelperDelegate, which creates and
 * checks the `clipboard` schema and calls onOpen here once the file opens.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.OpenHelperDelegate;

import java.util.HashMap;
import java.util.Set;

/** ClipboardDatabase's implementation; its schema is the second kind of OpenHelperDelegate. */
public final class ClipboardDatabase_Impl extends ClipboardDatabase {
  private volatile ClipboardDao_Impl _clipboardDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // This identity hash must equal the one the delegate writes into room_master_table, or opening
    // an existing file fails.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 1), "98b5554a73c05a393bbdf0eef2806e62");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(configuration.context, configuration.name, _openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  /** Called by OpenHelperDelegate when the file is opened. */
  public final void onOpen(SupportSQLiteDatabase _db) {
    mDatabase = _db;
    // Starts tracking changes to `clipboard`, which ClipboardPagingSource observers rely on to
    // invalidate their pages.
    internalInitInvalidationTracker(_db);
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "clipboard");
  }

  @Override
  public final void clearAllTables() {
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `clipboard`");
  }

  @Override
  public final ClipboardDao clipboardDao() {
    // The volatile field lets later calls return without taking the lock. The second check inside
    // the lock keeps two threads from each building a DAO.
    if (_clipboardDao != null) {
      return _clipboardDao;
    }
    synchronized (this) {
      if (_clipboardDao == null) {
        _clipboardDao = new ClipboardDao_Impl(this);
      }
      return _clipboardDao;
    }
  }
}
