package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

@Dao
interface ClipboardDao {
    /** Stores the entry (id 0 gets a new id) and returns its id. */
    @Insert
    suspend fun insert(clipboardEntry: ClipboardEntry): Long

    /** The newest entry not deleted, or null. */
    @Query("SELECT * FROM clipboard WHERE deleted=0 ORDER BY id DESC LIMIT 1")
    suspend fun lastEntry(): ClipboardEntry?
}
