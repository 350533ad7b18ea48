/*
 * Bridges an InputMethodService to the AndroidX lifecycle so lifecycle-aware components can
 * observe it. onCreate drives the registry straight to STARTED, onDestroy walks it through STOP to
 * DESTROYED, and onCreateInputView registers the service as the lifecycle owner of the input
 * window's decor view, returning no view itself.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input

import android.inputmethodservice.InputMethodService
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner

open class LifecycleInputMethodService : InputMethodService(), LifecycleOwner {

    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    /**
     * This initializer forces the lazy registry at construction, so lifecycle and
     * lifecycleRegistry are one object.
     */
    final override val lifecycle: LifecycleRegistry = lifecycleRegistry

    override fun onCreate() {
        super.onCreate()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    override fun onCreateInputView(): View? {
        window.window!!.decorView.setViewTreeLifecycleOwner(this)
        return null
    }
}
