/*
 * Holds one mutable InputConnection reference in a public field for sharing.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input;

import android.view.inputmethod.InputConnection;

public final class InputConnectionProvider {
    public InputConnection myInputConnection;
}
