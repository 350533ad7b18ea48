/*
 * Supplies a reusable delete statement for the cache table, where the kind picks whether rows
 * match on category alone or on category plus sub-category.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache;

import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CacheDeleteStatement extends SharedSQLiteStatement {
  // 0 deletes by category, any other value by category and sub-category
  public final int kind;

  public CacheDeleteStatement(CacheDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  @Override
  public final String createQuery() {
    // Kind 0 leaves one parameter to bind (category); every other kind has two, category then
    // sub-category, and callers must bind that many.
    switch (kind) {
      case 0:
        return "delete from cache where category=?";
      default:
        return "delete from cache where category=? AND sub_category=?";
    }
  }
}
