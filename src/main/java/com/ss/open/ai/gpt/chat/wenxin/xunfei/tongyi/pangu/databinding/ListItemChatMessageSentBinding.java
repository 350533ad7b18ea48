/*
 * Superclass of the sent-message item binding. It exposes only the message TextView as a final
 * field and registers no observed fields.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemChatMessageSentBinding extends ViewDataBinding {
    public final android.widget.TextView tvMessageSent;
    public ListItemChatMessageSentBinding(View root_
        , android.widget.TextView tvMessageSent
    ) {
        super(null, root_, 0);
        this.tvMessageSent = tvMessageSent;
    }
}
