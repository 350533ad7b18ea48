package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache

import androidx.room.Room
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ObjectInputStream

@RunWith(RobolectricTestRunner::class)
class CacheManagerTest {
    // Room refuses the main thread; the app reads and writes the cache on Dispatchers.IO.
    private fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    @Test
    fun savedValueIsReadBackAfterTheDatabaseIsReopened() = onIo {
        CacheManager.instance.saveCache("ai_tools_cache", arrayListOf("old"))
        CacheManager.instance.saveCache("ai_tools_cache", arrayListOf("translate", "correct"))
        assertEquals(listOf("translate", "correct"), CacheManager.instance.getCache<ArrayList<*>>("ai_tools_cache"))

        // A new manager has no memory copy: the value comes from the database, the second save
        // having replaced the first.
        assertEquals(arrayListOf("translate", "correct"), CacheManager().getCache("ai_tools_cache"))

        // The file opened again, as the next start of the app opens it (by its path: the instance
        // outlives a test's application, and each test has its own files dir).
        val reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), CacheDatabase::class.java, CacheDatabase.instance.openHelper.writableDatabase.path!!).build()
        val row = reopened.getCacheDao().query("ai_tools_cache", "", 0)!!
        reopened.close()
        assertEquals(arrayListOf("translate", "correct"), ObjectInputStream(row.data.inputStream()).readObject())
    }

    @Test
    fun staleAndUnreadableRowsAreMisses() = onIo {
        val dao = CacheDatabase.instance.getCacheDao()
        val day = 24L * 60 * 60 * 1000
        CacheManager.instance.saveCache("fresh", "v")
        val bytes = dao.query("fresh", "", 0)!!.data
        dao.insert(CacheModel("stale", "", System.currentTimeMillis() - day - 60_000, bytes))
        dao.insert(CacheModel("garbled", "", System.currentTimeMillis(), byteArrayOf(1, 2, 3)))

        assertEquals("v", CacheManager().getCache("fresh"))
        assertNull(CacheManager().getCache("stale"))
        assertNull(CacheManager().getCache<String>("garbled"))
    }
}
