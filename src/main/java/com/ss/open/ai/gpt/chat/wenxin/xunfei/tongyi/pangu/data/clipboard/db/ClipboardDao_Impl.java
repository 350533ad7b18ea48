package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.InsertionAdapter;

import kotlin.coroutines.Continuation;

/**
 * ClipboardDatabase's DAO. Its pieces ($2 ... $18) reach the database and the statements through
 * the fields below, under the names they use.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClipboardDao_Impl implements ClipboardDao {
  public final RoomDatabase mContext;
  /** Inserts an entry. */
  public final InsertionAdapter mContentView;
  /** UPDATE pinned by id. */
  public final ClipboardDao_Impl$2 mMessageView;
  /** UPDATE text by id. */
  public final ClipboardDao_Impl$2 mLayoutParams;
  /** UPDATE timestamp by id. */
  public final ClipboardDao_Impl$2 mTmpDisplayFrame;
  /** Marks unpinned entries older than a time deleted. */
  public final ClipboardDao_Impl$2 mTmpAnchorPos;

  public ClipboardDao_Impl(RoomDatabase database) {
    this.mContext = database;
    this.mContentView = new InsertionAdapter(this, database, 1);
    this.mMessageView = new ClipboardDao_Impl$2(database, 0);
    this.mLayoutParams = new ClipboardDao_Impl$2(database, 1);
    this.mTmpDisplayFrame = new ClipboardDao_Impl$2(database, 2);
    this.mTmpAnchorPos = new ClipboardDao_Impl$2(database, 3);
  }

  @Override
  public final Object insert(final ClipboardEntry clipboardEntry, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(mContext, true, new ClipboardDao_Impl$7(this, clipboardEntry, 0), $completion);
  }

  @Override
  public final Object lastEntry(final Continuation<? super ClipboardEntry> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM clipboard WHERE deleted=0 ORDER BY id DESC LIMIT 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(mContext, false, _cancellationSignal, new ClipboardDao_Impl$13(this, _statement, 1), $completion);
  }
}
