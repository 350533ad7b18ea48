/*
 * Holds typed references to the login layout's two EditText views and its AppCompatButton, each
 * stored once by the constructor so callers need no lookup by id.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final EditText account;

    @NonNull
    public final AppCompatButton loginOrRegister;

    @NonNull
    public final EditText password;

    /**
     * Fields are assigned by position, so the subclass must pass views in this order; swapping the
     * two EditText arguments would still compile.
     */
    public ActivityLoginBinding(View view, EditText editText, AppCompatButton appCompatButton, EditText editText2) {
        super(null, view, 0);
        this.account = editText;
        this.loginOrRegister = appCompatButton;
        this.password = editText2;
    }

}
