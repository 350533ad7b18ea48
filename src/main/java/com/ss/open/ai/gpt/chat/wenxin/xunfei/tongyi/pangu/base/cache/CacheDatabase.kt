/*
 * Room database holding only the cache table of CacheModel rows, opened once as a lazily built
 * singleton backed by the file ai_chat_cache.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [CacheModel::class], version = 1, exportSchema = false)
public abstract class CacheDatabase : RoomDatabase() {
    abstract fun getCacheDao(): CacheDao

    companion object {
        /**
         * Built on first access, so ApplicationHolder.application must already be set by then.
         */
        val instance :CacheDatabase by lazy {
            ApplicationHolder.application.run {
                Room.databaseBuilder(this,CacheDatabase::class.java,"ai_chat_cache").build()
            }
        }
    }
}
