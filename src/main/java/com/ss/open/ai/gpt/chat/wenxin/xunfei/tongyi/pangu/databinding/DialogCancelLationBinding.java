package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of dialog_cancel_lation.xml: no view of that layout is held as a field.
 */
public abstract class DialogCancelLationBinding extends ViewDataBinding {
    public DialogCancelLationBinding(View root_) {
        super(null, root_, 0);
    }
}
