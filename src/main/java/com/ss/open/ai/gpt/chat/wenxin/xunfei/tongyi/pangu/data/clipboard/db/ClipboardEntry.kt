package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One clipboard text. timestamp is when it was copied (-1: unknown); label is the copier's clip
 * label ("gpt" for the app's own copies of a reply).
 */
@Entity(tableName = "clipboard")
data class ClipboardEntry(
    @PrimaryKey(autoGenerate = true) @JvmField val id: Int = 0,
    @JvmField val text: String?,
    @JvmField val pinned: Boolean = false,
    @ColumnInfo(defaultValue = "-1") @JvmField val timestamp: Long = -1,
    @ColumnInfo(defaultValue = "text/plain") @JvmField val type: String? = "text/plain",
    @ColumnInfo(defaultValue = "0") @JvmField val deleted: Boolean = false,
    @ColumnInfo(defaultValue = "text") @JvmField val label: String? = "text",
    @JvmField val status: Int = 0,
) {
    val content: String? get() = text
}
