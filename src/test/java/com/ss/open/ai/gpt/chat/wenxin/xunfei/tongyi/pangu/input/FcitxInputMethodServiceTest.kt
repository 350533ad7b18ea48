/*
 * Starts FcitxInputMethodService as the system would and checks that it creates an input view and
 * handles a start and finish of input. It then checks that key presses reach an EditText only
 * while inputConnectionProvider holds that box's connection.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input

import android.text.InputType
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.inputConnectionProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FcitxInputMethodServiceTest {
    /**
     * setupService creates the service and runs onCreate, so each test gets a fresh service.
     */
    private val service = Robolectric.setupService(FcitxInputMethodService::class.java)

    @Test
    fun systemStartsTheServiceAndAnEditorTakesInput() {
        assertNotNull(service.onCreateInputView())
        val info = EditorInfo().apply { packageName = "com.example.notes"; inputType = InputType.TYPE_CLASS_TEXT }
        service.onStartInput(info, false)
        service.onFinishInput()
    }

    @Test
    fun typedKeysGoToTheKeyboardsBoxOnlyWhileItHoldsItsConnection() {
        val box = EditText(service)
        service.inputConnectionProvider.myInputConnection = box.onCreateInputConnection(EditorInfo())
        service.onKeyDown(KeyEvent.KEYCODE_A, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A))
        assertEquals("a", box.text.toString())

        service.inputConnectionProvider.myInputConnection = null
        // With no connection, onKeyDown returns false and the B press is dropped, so the box still
        // reads a.
        assertFalse(service.onKeyDown(KeyEvent.KEYCODE_B, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B)))
        assertEquals("a", box.text.toString())
    }
}
