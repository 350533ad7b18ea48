/*
 * Keeps references to the keyboard fragment's app icon, hint text and action-button container,
 * which the subclass assigns once from its mapped views. The superclass gets no binding component
 * and no observed fields.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentKeyboardBinding extends ViewDataBinding {

    public final ImageView appIcon;

    public final TextView hintText;

    public final RelativeLayout rlActionButton;

    public FragmentKeyboardBinding(View _root
        , ImageView appIcon
        , TextView hintText
        , RelativeLayout rlActionButton
    ) {
        super(null, _root, 0);
        this.appIcon = appIcon;
        this.hintText = hintText;
        this.rlActionButton = rlActionButton;
    }
}
