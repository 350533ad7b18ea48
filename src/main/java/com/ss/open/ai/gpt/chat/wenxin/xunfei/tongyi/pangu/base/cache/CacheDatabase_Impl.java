/*
 * Builds and owns the SQLite connection for the cache database. createOpenHelper wires an
 * OpenHelperDelegate of kind 0 into a RoomOpenHelper, so creating tables, checking the schema and
 * opening the file all use the `cache` schema. When the file opens, the delegate calls back into
 * onOpen, which stores the connection and starts change tracking for the single `cache` table.
 * getCacheDao builds the DAO once, on first call, and returns that same instance afterwards.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDatabase_Impl extends CacheDatabase {
  // Filled on first use by getCacheDao; volatile so that the unlocked read there sees a DAO that
  // was fully built under the lock.
  public volatile CacheDao_Impl _cacheDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string is the same one the delegate writes into room_master_table when it creates
    // the file, so a file made by this schema matches on later opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new OpenHelperDelegate(this, 0), "9e78895fa33d46afc679843b733913ab", "cc637e58fc9e8f0b65da3071862ae635");
    final Context _context = configuration.context;
    Intrinsics.checkNotNullParameter(_context, "context");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, configuration.name, _openCallback, false, false);
    // The factory taken from the configuration decides which concrete helper opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /** Called by OpenHelperDelegate when the file is opened. */
  public final void onOpen(SupportSQLiteDatabase _db) {
    // This must run before queries: mDatabase is the connection the base class works through, and
    // the tracker is set up on that same connection.
    mDatabase = _db;
    internalInitInvalidationTracker(_db);
  }

  @Override
  public final void clearAllTables() {
    // Only the rows are removed; the table and room_master_table remain, so the stored hash still
    // matches on the next open.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `cache`");
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only `cache` is tracked, with no shadow tables or views, hence the two empty maps.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cache");
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO declares no type converters, so its list is empty.
    _typeConvertersMap.put(CacheDao_Impl.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(final Map autoMigrationSpecsMap) {
    // There are no automatic migrations, so the list is empty.
    return Arrays.asList();
  }

  @Override
  public final CacheDao_Impl getCacheDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      // Second check under the lock stops two threads that both saw null from each building a DAO.
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }
}
