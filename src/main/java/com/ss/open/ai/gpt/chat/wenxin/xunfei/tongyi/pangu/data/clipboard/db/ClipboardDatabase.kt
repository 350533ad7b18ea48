/*
 * Declares the Room database holding ClipboardEntry rows, plus a lazily built single instance over
 * the file named clipboard.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.ApplicationHolder

@Database(entities = [ClipboardEntry::class], version = 1, exportSchema = false)
abstract class ClipboardDatabase : RoomDatabase() {
    abstract fun clipboardDao(): ClipboardDao

    companion object {
        /** The one clipboard database file, "clipboard", opened on first use. */
        val instance: ClipboardDatabase by lazy {
            // FcitxApplication must already have set the application before the first access, or
            // the lateinit read throws.
            Room.databaseBuilder(ApplicationHolder.application, ClipboardDatabase::class.java, "clipboard").build()
        }
    }
}
