/*
 * Implements ClipboardDao for the `clipboard` table. Both suspend methods hand a callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the continuation with
 * the result. insert writes through the InsertionAdapter of kind 1 and returns the new row id, and
 * lastEntry reads the newest row not marked deleted. The callables reach this DAO's database and
 * statements through its public fields.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.InsertionAdapter;

import kotlin.coroutines.Continuation;

/**
 * ClipboardDatabase's DAO. Its callables (ClipboardWriteCallable, ClipboardQueryCallable, ...)
 * reach the database and the statements through the fields below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClipboardDao_Impl implements ClipboardDao {
  public final RoomDatabase database;
  /** Inserts an entry. */
  public final InsertionAdapter insertionAdapter;
  /** UPDATE pinned by id. */
  public final ClipboardStatement updatePinnedStatement;
  /** UPDATE text by id. */
  public final ClipboardStatement updateTextStatement;
  /** UPDATE timestamp by id. */
  public final ClipboardStatement updateTimestampStatement;
  /** Marks unpinned entries older than a time deleted. */
  public final ClipboardStatement markOldDeletedStatement;

  public ClipboardDao_Impl(RoomDatabase database) {
    this.database = database;
    // Kind 1 is the clipboard INSERT, where an id of 0 becomes NULL so the table assigns the next
    // id.
    this.insertionAdapter = new InsertionAdapter(this, database, 1);
    this.updatePinnedStatement = new ClipboardStatement(database, 0);
    this.updateTextStatement = new ClipboardStatement(database, 1);
    this.updateTimestampStatement = new ClipboardStatement(database, 2);
    this.markOldDeletedStatement = new ClipboardStatement(database, 3);
  }

  @Override
  public final Object insert(final ClipboardEntry clipboardEntry, final Continuation<? super Long> continuation) {
    // The true argument runs the callable inside a transaction, so the insert commits as a unit.
    return CoroutinesRoom.execute(database, true, new ClipboardWriteCallable(this, clipboardEntry, 0), continuation);
  }

  @Override
  public final Object lastEntry(final Continuation<? super ClipboardEntry> continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM clipboard WHERE deleted=0 ORDER BY id DESC LIMIT 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This read runs without a transaction, and the cancellation signal lets a cancelled coroutine
    // stop the query.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ClipboardQueryCallable(this, _statement, 1), continuation);
  }
}
