package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of layout_ai_model.xml: no view of that layout is held as a field.
 */
public abstract class LayoutAiModelBinding extends ViewDataBinding {
    public LayoutAiModelBinding(View root_) {
        super(null, root_, 0);
    }
}
