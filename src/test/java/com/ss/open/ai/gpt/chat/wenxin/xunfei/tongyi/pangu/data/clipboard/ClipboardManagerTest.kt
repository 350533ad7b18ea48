/*
 * Drives the app's ClipboardManager through the system clipboard. Each setPrimaryClip should reach
 * the listeners added with addOnUpdateListener, update lastEntry and aiUseEntry, and be saved so
 * the DAO's lastEntry returns it. Listeners push into a blocking queue, and nextUpdate waits up to
 * ten seconds for each update, so delivery from another thread is tolerated. The second test also
 * checks that syncSysClip posts the newest entry to a LiveData without firing the listeners again.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard

import android.content.ClipData
import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db.ClipboardDatabase
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db.ClipboardEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import android.content.ClipboardManager as SystemClipboard

@RunWith(RobolectricTestRunner::class)
class ClipboardManagerTest {
    private val clipboard get() =
        RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as SystemClipboard
    private val updates = LinkedBlockingQueue<ClipboardEntry>()
    /**
     * poll returns null after the ten-second timeout, and !! turns that into a
     * NullPointerException, so the test fails instead of hanging.
     */
    private fun nextUpdate() = updates.poll(10, TimeUnit.SECONDS)!!

    @Test
    fun copiedTextReachesListenerAndLastEntryAndIsStored() {
        ClipboardManager.addOnUpdateListener { updates.put(it) }
        val text = "copied ${System.nanoTime()}"
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))

        val entry = nextUpdate()
        assertEquals(text, entry.content)
        // The timestamp must lie within five seconds before now; a negative difference would mean
        // a timestamp in the future.
        assertTrue(System.currentTimeMillis() - entry.timestamp in 0..5000)
        assertEquals(entry, ClipboardManager.lastEntry)
        assertEquals(entry, ClipboardManager.aiUseEntry)
        assertEquals(entry, runBlocking(Dispatchers.IO) { ClipboardDatabase.instance.clipboardDao().lastEntry() })
    }

    @Test
    fun repeatsAreSkippedRepliesAreNoHintAndSyncPostsTheNewest() {
        ClipboardManager.addOnUpdateListener { updates.put(it) }
        val text = "question ${System.nanoTime()}"
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        val first = nextUpdate()
        // Copying the same text again must produce no update, so the next update taken is the
        // reply and not a duplicate of first.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
        // The app's copy of a reply: the newest entry, but not one for the AI hints.
        clipboard.setPrimaryClip(ClipData.newPlainText("gpt", "reply"))

        val reply = nextUpdate()
        assertEquals("reply", reply.text)
        assertNotEquals(first.id, reply.id)
        assertEquals(reply, ClipboardManager.lastEntry)
        // aiUseEntry stays on first, because the clip labelled gpt moves only lastEntry.
        assertEquals(first, ClipboardManager.aiUseEntry)

        // What MainActivity does when its window gains focus.
        val clipLiveData = MutableLiveData<ClipboardEntry>()
        ClipboardManager.syncSysClip(clipLiveData)
        val deadline = System.currentTimeMillis() + 10_000
        // syncSysClip delivers its value through the main looper, so the loop idles the looper
        // until the LiveData has a value or ten seconds pass.
        while (clipLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(reply, clipLiveData.value)
        // An empty queue shows that neither the repeated copy nor the sync called the listeners
        // again.
        assertTrue(updates.isEmpty())
    }
}
