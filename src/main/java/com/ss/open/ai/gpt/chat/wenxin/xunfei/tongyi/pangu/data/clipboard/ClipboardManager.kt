package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.ApplicationHolder
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db.ClipboardDatabase
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.data.clipboard.db.ClipboardEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.concurrent.CopyOnWriteArrayList
import android.content.ClipboardManager as SystemClipboard

/**
 * Watches the system clipboard: each new text becomes an entry in the clipboard database, the
 * newest entry, and news for the listeners.
 */
object ClipboardManager : SystemClipboard.OnPrimaryClipChangedListener {

    fun interface OnClipboardUpdateListener {
        fun onUpdate(entry: ClipboardEntry)
    }

    /** The newest entry, whoever copied it. */
    @Volatile
    var lastEntry: ClipboardEntry? = null
        private set

    /** The newest entry the AI hints may offer: the app's own copies of a reply (label "gpt") are left out. */
    @Volatile
    var aiUseEntry: ClipboardEntry? = null
        private set

    private val listeners = CopyOnWriteArrayList<OnClipboardUpdateListener>()

    // Database work runs one job at a time, in the order the clips came; a job that fails leaves
    // the worker to the next ones.
    @OptIn(ExperimentalCoroutinesApi::class)
    private val worker = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    private var watched: SystemClipboard? = null

    init {
        // Until the next copy, the newest stored entry stands.
        worker.launch { ClipboardDatabase.instance.clipboardDao().lastEntry()?.let { setNewest(it) } }
    }

    fun addOnUpdateListener(listener: OnClipboardUpdateListener) {
        systemClipboard()
        listeners.add(listener)
    }

    /** Reads the system clipboard now (an app may read it only while in focus) and posts the newest entry to [liveData]. */
    fun syncSysClip(liveData: MutableLiveData<in ClipboardEntry>) {
        readClip(liveData)
    }

    override fun onPrimaryClipChanged() {
        readClip(null)
    }

    /** The application's clipboard, watched from its first use on. */
    private fun systemClipboard(): SystemClipboard {
        val clipboard = ApplicationHolder.application.getSystemService(Context.CLIPBOARD_SERVICE) as SystemClipboard
        if (clipboard !== watched) {
            watched = clipboard
            clipboard.addPrimaryClipChangedListener(this)
        }
        return clipboard
    }

    private fun readClip(liveData: MutableLiveData<in ClipboardEntry>?) {
        val clip = systemClipboard().primaryClip
        val text = clip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(ApplicationHolder.application)?.toString()
        val label = clip?.description?.label?.toString() ?: "text"
        worker.launch {
            if (!text.isNullOrEmpty() && text != lastEntry?.text) {
                val entry = ClipboardEntry(text = text, timestamp = System.currentTimeMillis(), label = label)
                val stored = entry.copy(id = ClipboardDatabase.instance.clipboardDao().insert(entry).toInt())
                setNewest(stored)
                listeners.forEach { it.onUpdate(stored) }
            }
            lastEntry?.let { liveData?.postValue(it) }
        }
    }

    private fun setNewest(entry: ClipboardEntry) {
        lastEntry = entry
        if ("gpt" != entry.label) {
            aiUseEntry = entry
        }
    }
}
