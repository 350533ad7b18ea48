/*
 * Declares the base binding for the web view screen, holding the FrameLayout that its subclass
 * passes in; super gets no binding component and zero observed fields.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebviewBinding extends ViewDataBinding {

    public final FrameLayout webViewAppbar;

    public ActivityWebviewBinding(View _root
        , FrameLayout webViewAppbar
    ) {
        super(null, _root, 0);
        this.webViewAppbar = webViewAppbar;
    }
}
