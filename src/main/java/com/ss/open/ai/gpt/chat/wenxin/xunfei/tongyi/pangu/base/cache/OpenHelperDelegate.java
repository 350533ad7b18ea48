/*
 * Describes one of two schemas to RoomOpenHelper, picked by kind: 0 for the `cache` table of
 * CacheDatabase_Impl, any other value for the `clipboard` table of ClipboardDatabase_Impl.
 * RoomOpenHelper calls createAllTables for a new file, onValidateSchema to compare the file with
 * the expected tables, and onOpen once the connection is ready, which passes it to the owning
 * database. The owner must be the database class that matches the kind, because onOpen casts it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db.ClipboardDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
  // 0 describes the `cache` schema, any other value the `clipboard` schema
  public final int kind;
  // Cast in onOpen to CacheDatabase_Impl for kind 0 and to ClipboardDatabase_Impl otherwise; any
  // other owner there throws ClassCastException.
  public final RoomDatabase owner;

  public OpenHelperDelegate(RoomDatabase owner, int kind) {
    // Both schemas are version 1, so a file at any other version has to go through
    // RoomOpenHelper's migration handling.
    super(1);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void createAllTables(SupportSQLiteDatabase _db) {
    switch (kind) {
      case 0:
        // The composite primary key makes each category and sub-category pair unique; that pair is
        // what INSERT OR REPLACE in InsertionAdapter collides on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`category` TEXT NOT NULL, `sub_category` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `data` BLOB NOT NULL, PRIMARY KEY(`category`, `sub_category`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash, and it must equal the string CacheDatabase_Impl passes
        // to RoomOpenHelper or later opens see a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9e78895fa33d46afc679843b733913ab')");
        return;
      default:
        // The defaults here must match the default strings in onValidateSchema, or validation of a
        // new file reports a difference.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `clipboard` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `text` TEXT NOT NULL, `pinned` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL DEFAULT -1, `type` TEXT NOT NULL DEFAULT 'text/plain', `deleted` INTEGER NOT NULL DEFAULT 0, `label` TEXT NOT NULL DEFAULT 'text', `status` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The clipboard hash is stored under the same fixed row id; each database file has its own
        // room_master_table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '98b5554a73c05a393bbdf0eef2806e62')");
        return;
    }
  }

  @Override
  public final void dropAllTables(SupportSQLiteDatabase _db) {
    // Only the data table is dropped; room_master_table is left in place.
    _db.execSQL(kind == 0 ? "DROP TABLE IF EXISTS `cache`" : "DROP TABLE IF EXISTS `clipboard`");
  }

  @Override
  public final void onCreate(SupportSQLiteDatabase _db) {
  }

  @Override
  public final void onOpen(SupportSQLiteDatabase _db) {
    // The database's own open step: it keeps the connection (isOpen, close) and starts its
    // invalidation tracker.
    if (kind == 0) {
      ((CacheDatabase_Impl) owner).onOpen(_db);
    } else {
      ((ClipboardDatabase_Impl) owner).onOpen(_db);
    }
  }

  @Override
  public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    switch (kind) {
      case 0: {
        // Each column gives its name, type, not-null flag, primary key position (0 when not in the
        // key), default and source; category is key position 1 and sub_category 2, mirroring
        // PRIMARY KEY(category, sub_category).
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(4);
        _columnsCache.put("category", new TableInfo.Column("category", "TEXT", true, 1, null, 1));
        _columnsCache.put("sub_category", new TableInfo.Column("sub_category", "TEXT", true, 2, null, 1));
        _columnsCache.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, 1));
        _columnsCache.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, 1));
        final HashSet _foreignKeysCache = new HashSet(0);
        final HashSet _indicesCache = new HashSet(0);
        final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
        // Reads the live table's columns, keys and indices; if they differ from the expected
        // description, the result is invalid and its message carries both descriptions.
        final TableInfo _existingCache = TableInfo.read(_db, "cache");
        if (!_infoCache.equals(_existingCache)) {
          return new RoomOpenHelper.ValidationResult(false, "cache(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheModel).\n"
                  + " Expected:\n" + _infoCache + "\n"
                  + " Found:\n" + _existingCache);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
      default: {
        final HashMap<String, TableInfo.Column> _columnsClipboard = new HashMap<String, TableInfo.Column>(8);
        // id is the only key column, at position 1, as in the CREATE TABLE.
        _columnsClipboard.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsClipboard.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsClipboard.put("pinned", new TableInfo.Column("pinned", "INTEGER", true, 0, null, 1));
        // Defaults are given as SQL text, so strings keep their quotes, as in 'text/plain', to
        // match how the live table reports them.
        _columnsClipboard.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, "-1", 1));
        _columnsClipboard.put("type", new TableInfo.Column("type", "TEXT", true, 0, "'text/plain'", 1));
        _columnsClipboard.put("deleted", new TableInfo.Column("deleted", "INTEGER", true, 0, "0", 1));
        _columnsClipboard.put("label", new TableInfo.Column("label", "TEXT", true, 0, "'text'", 1));
        _columnsClipboard.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysClipboard = new HashSet(0);
        final HashSet _indicesClipboard = new HashSet(0);
        final TableInfo _infoClipboard = new TableInfo("clipboard", _columnsClipboard, _foreignKeysClipboard, _indicesClipboard);
        // A missing table reads back as a description with no columns, which also fails the
        // comparison.
        final TableInfo _existingClipboard = TableInfo.read(_db, "clipboard");
        if (!_infoClipboard.equals(_existingClipboard)) {
          return new RoomOpenHelper.ValidationResult(false, "clipboard(com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db.ClipboardEntry).\n"
                  + " Expected:\n" + _infoClipboard + "\n"
                  + " Found:\n" + _existingClipboard);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }
  }
}
