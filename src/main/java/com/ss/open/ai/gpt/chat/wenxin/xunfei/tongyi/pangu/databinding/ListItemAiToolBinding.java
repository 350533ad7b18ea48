/*
 * Superclass of the AI tool item binding. It keeps a ConstraintLayout, an ImageView and a TextView
 * as final fields, assigned once in the constructor, and registers zero observed fields with
 * ViewDataBinding.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemAiToolBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout clAiTool;
    public final android.widget.ImageView imageTool;
    public final android.widget.TextView toolName;
    public ListItemAiToolBinding(View root_
        , androidx.constraintlayout.widget.ConstraintLayout clAiTool
        , android.widget.ImageView imageTool
        , android.widget.TextView toolName
    ) {
        super(null, root_, 0);
        this.clAiTool = clAiTool;
        this.imageTool = imageTool;
        this.toolName = toolName;
    }
}
