/*
 * Supplies the SQL for a reusable statement that deletes or rewrites a single `cache` row, picked
 * by kind, where a row is found by its category and sub-category pair.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheRowStatement extends SharedSQLiteStatement {
  // 0 deletes a cache row, any other value updates one
  public final int kind;

  public CacheRowStatement(CacheDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    switch (kind) {
      case 0:
        return "DELETE FROM `cache` WHERE `category` = ? AND `sub_category` = ?";
      default:
        // Parameters 1 to 4 take the new values and 5 and 6 the old key; OR REPLACE lets a new key
        // that already belongs to another row overwrite that row instead of failing on the primary
        // key.
        return "UPDATE OR REPLACE `cache` SET `category` = ?,`sub_category` = ?,`lastModified` = ?,`data` = ? WHERE `category` = ? AND `sub_category` = ?";
    }
  }
}
