/*
 * Turns an entity into an insert for either the `cache` or the `clipboard` table, chosen once by
 * kind. createQuery gives the SQL, and bind fills its numbered parameters from a CacheModel or a
 * ClipboardEntry in the same column order. bind casts by kind, so an adapter must be given
 * entities of its own table only.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db.ClipboardEntry;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InsertionAdapter extends EntityInsertionAdapter {
  // 0 inserts into `cache`, any other value inserts into `clipboard`
  public final int kind;
  public final Object owner;

  public InsertionAdapter(Object owner, RoomDatabase database, int kind) {
    super(database);
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
        // OR REPLACE means inserting a category and sub-category pair that already exists
        // overwrites the old row.
        return "INSERT OR REPLACE INTO `cache` (`category`,`sub_category`,`lastModified`,`data`) VALUES (?,?,?,?)";
      default:
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns the next AUTOINCREMENT id;
        // any other id is stored as given, and OR ABORT fails if that id already exists.
        return "INSERT OR ABORT INTO `clipboard` (`id`,`text`,`pinned`,`timestamp`,`type`,`deleted`,`label`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }
  }

  @Override
  public final void bind(SupportSQLiteStatement stmt, Object entity) {
    switch (kind) {
      case 0: {
        CacheModel value = (CacheModel) entity;
        // Null fields are bound as NULL, but the table declares these columns NOT NULL, so the
        // insert then fails on the constraint.
        if (value.category == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.category);
        }
        if (value.subCategory == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.subCategory);
        }
        stmt.bindLong(3, value.lastModified);
        if (value.data == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindBlob(4, value.data);
        }
        return;
      }
      default: {
        ClipboardEntry value = (ClipboardEntry) entity;
        stmt.bindLong(1, value.id);
        if (value.text == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.text);
        }
        // Booleans go into INTEGER columns as 1 for true and 0 for false.
        stmt.bindLong(3, (long) (value.pinned ? 1 : 0));
        stmt.bindLong(4, value.timestamp);
        if (value.type == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.type);
        }
        stmt.bindLong(6, (long) (value.deleted ? 1 : 0));
        if (value.label == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.label);
        }
        stmt.bindLong(8, value.status);
        return;
      }
    }
  }
}
