/*
 * Room entity for one row of the cache table, keyed by category plus sub-category, holding the
 * save time and the serialized bytes.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import java.io.Serializable

@Entity(tableName = "cache",primaryKeys = ["category","sub_category"])
public data class CacheModel(
    @ColumnInfo(name = "category") @JvmField val category: String,
    @ColumnInfo(name = "sub_category") @JvmField val subCategory: String,
    @ColumnInfo(name = "lastModified") @JvmField val lastModified:Long,
    @ColumnInfo(name = "data") @JvmField val data:ByteArray): Serializable {

    /**
     * Overridden because ByteArray uses identity equality; with contentEquals, two rows with equal
     * fields and equal bytes compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CacheModel

        if (category != other.category) return false
        if (subCategory != other.subCategory) return false
        if (lastModified != other.lastModified) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    /**
     * Mixes the same four fields as equals, using contentHashCode for data, so equal rows hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = category.hashCode()
        result = 31 * result + subCategory.hashCode()
        result = 31 * result + lastModified.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }
}
