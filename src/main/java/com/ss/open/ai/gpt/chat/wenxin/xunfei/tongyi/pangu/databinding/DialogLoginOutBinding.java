package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of dialog_login_out.xml: no view of that layout is held as a field.
 */
public abstract class DialogLoginOutBinding extends ViewDataBinding {
    public DialogLoginOutBinding(View root_) {
        super(null, root_, 0);
    }
}
