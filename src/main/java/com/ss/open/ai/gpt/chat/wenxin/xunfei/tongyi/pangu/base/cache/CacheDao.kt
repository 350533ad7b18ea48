package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface CacheDao {
    /** The row of this category and sub-category saved at or after [since], or null. */
    @Query("select * from cache where category=:category AND sub_category=:subCategory AND lastModified>=:since")
    fun query(category: String, subCategory: String, since: Long): CacheModel?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(model: CacheModel)
}
