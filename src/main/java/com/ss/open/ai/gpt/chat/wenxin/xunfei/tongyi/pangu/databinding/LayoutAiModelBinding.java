package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with no view fields. Both constructors pass zero local fields.
 */
public abstract class LayoutAiModelBinding extends ViewDataBinding {
    public LayoutAiModelBinding(View root_) {
        super(null, root_, 0);
    }

    public LayoutAiModelBinding(View root_, int localFieldCount) {
        super(null, root_, 0);
    }
}
