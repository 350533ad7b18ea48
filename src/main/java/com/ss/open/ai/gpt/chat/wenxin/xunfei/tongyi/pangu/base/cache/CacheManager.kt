/*
 * Two-level cache of Serializable values keyed by category, with an in-memory map in front of the
 * Room cache table. Reads try memory first, then the database, and copy database hits back into
 * memory. Writes go to memory first, then Java-serialize the value into a CacheModel row. Only the
 * sub-category "" is used, and entries older than 24 hours count as misses.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache

import android.util.ArrayMap
import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.util.WeakHashMap

class CacheManager {
    /**
     * Maps category to sub-category to the value and its save time; null until the first save or
     * database hit creates it in saveToMemory.
     */
    private var memoryMap: WeakHashMap<String, ArrayMap<String, TypedCacheModel<Any?>>>? = null

    companion object{
        val instance:CacheManager by lazy { CacheManager() }
    }

    fun getCache(category:String):Serializable?{
        memoryMap?.get(category)?.let { map ->
            map.get("")?.let { model ->
                if(System.currentTimeMillis() - model.lastModified <= 1000 * 60 * 60 * 24){
                    // A memory value that is not Serializable is skipped, and the lookup falls
                    // through to the database.
                    model.t?.let { if(it is Serializable) return it }
                }
            }
        }
        // A synchronous Room query given a cutoff of 24 hours ago; by default Room refuses queries
        // on the main thread.
        var row = CacheDatabase.instance.getCacheDao().query(category,"",System.currentTimeMillis()-1000 * 60 * 60 * 24)
        var model = row?.let {
            var obj: Serializable? = null
            try {
                obj = ByteArrayInputStream(it.data).use { bis ->
                    ObjectInputStream(bis).use { ois -> ois.readObject() as? Serializable }
                }
            } catch (e:Exception){
                // Corrupt or incompatible bytes are logged and treated as a miss rather than
                // rethrown.
                Log.e("CacheManager", Log.getStackTraceString(e))
                e.printStackTrace()
            }
            obj?.let { value -> TypedCacheModel(it.lastModified,value) }
        }
        model?.let {
            // Keeps the row's own lastModified, so the memory copy expires at the same moment as
            // the stored row.
            saveToMemory(category,"",it.t,it.lastModified)
            return it.t as? Serializable
        }
        return null
    }

    /** The same lookup for callers that name the type: getCache<GptModel>(key). */
    @JvmName("getTypedCache")
    @Suppress("UNCHECKED_CAST")
    fun <T> getCache(category: String): T? {
        // The declared Serializable? type makes this call the non-generic overload, so the method
        // does not call itself.
        val value: Serializable? = getCache(category)
        // The cast is unchecked, so a wrong T is not caught here and fails with ClassCastException
        // where the caller uses the result.
        return value as T?
    }

    fun saveCache(category:String,model:Serializable){
        var lastModified = System.currentTimeMillis()
        // Memory is updated before serializing, so if serialization fails the value is still
        // served from memory but is not persisted.
        saveToMemory(category,"",model,lastModified)
        var serializableData = try {
            ByteArrayOutputStream().use { os ->
                ObjectOutputStream(os).use { oos ->
                    oos.writeObject(model)
                    oos.flush()
                    os.toByteArray()
                }
            }
        } catch (e:Exception){
            Log.e("CacheManager", Log.getStackTraceString(e))
            e.printStackTrace()
            null
        }

        serializableData?.let {
            var model = CacheModel(category, "", lastModified, it)
            // There is one row per category, because "" is always the sub-category key.
            CacheDatabase.instance.getCacheDao().insert(model)
        }
    }

    fun saveToMemory(category: String,subCategory: String,value:Any?,lastModified:Long){
        if(null == memoryMap){
            memoryMap = WeakHashMap()
        }
        // An existing sub-map is updated in place, and put replaces any earlier entry for the same
        // sub-category.
        if(memoryMap?.containsKey(category) == true){
            memoryMap?.get(category)?.apply {
                put(subCategory,TypedCacheModel(lastModified,value))
            }
        } else {
            memoryMap?.put(category,ArrayMap<String,TypedCacheModel<Any?>>().apply {
                put(subCategory,TypedCacheModel(lastModified,value))
            })
        }
    }
}
