/*
 * Base dialog that inflates a data-bound layout chosen by the subclass and applies the width,
 * height and gravity fixed at construction to its window. It removes the title, makes the window
 * background and system bars transparent, sets cancel behavior, and then calls initView.
 * Subclasses supply getLayoutId and initView. The binding is assigned only inside onCreate, so
 * calling getBinding before the dialog is created throws.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseDialog extends Dialog {
    public final int gravity;
    public final int height;
    public final int width;
    public final boolean cancelable;
    public ViewDataBinding binding;

    public abstract int getLayoutId();


    /**
     * Flag bits override the arguments: 2 sets width to wrap content, 4 does the same for
     * height, 8 forces center gravity, and 0x10 makes the dialog cancelable. For example, flags
     * 0x12 gives wrap-content width and a cancelable dialog. Without 0x10 it is never cancelable.
     */
    public BaseDialog(FragmentActivity context) {
        // Flags 0x1e is 2|4|8|0x10, so the zero width, height and gravity are replaced: wrap
        // content in both directions, centered, and cancelable.
        this(context, 0, 0, 0, 0x1e);
    }

    public BaseDialog(FragmentActivity context, int width, int height, int gravity) {
        // Flags 0x10 sets no size or gravity bits, so the passed width, height and gravity are
        // kept and the dialog is cancelable.
        this(context, width, height, gravity, 0x10);
    }

    public BaseDialog(FragmentActivity context, int width, int height, int gravity, int flags) {
        super(context);
        width = (flags & 2) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : width;
        height = (flags & 4) != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        gravity = (flags & 8) != 0 ? Gravity.CENTER : gravity;
        boolean cancelable = (flags & 0x10) != 0;
        this.width = width;
        this.height = height;
        this.gravity = gravity;
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the setContentView call below, because a window feature cannot be
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(getLayoutInflater(), getLayoutId(), null, false);
        setContentView(getBinding().getRoot());
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = null;
            if (getWindow() != null) {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                if (attributes != null) {
                    attributes.gravity = gravity;
                    attributes.width = width;
                    attributes.height = height;
                    layoutParams = attributes;
                }
            }
            window.setAttributes(layoutParams);
        }
        if (getWindow() != null) getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (getWindow() != null) getWindow().setNavigationBarColor(Color.TRANSPARENT);
        if (getWindow() != null)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside the dialog and pressing back both follow the same cancelable value.
        setCanceledOnTouchOutside(cancelable);
        setCancelable(cancelable);

        // Runs last so that subclasses find the binding and window attributes already in place.
        initView();
    }

    public abstract void initView();

    public final ViewDataBinding getBinding() {
        ViewDataBinding viewDataBinding = this.binding;
        if (viewDataBinding != null) {
            return viewDataBinding;
        } else {
            // Reached only before onCreate has inflated the binding; the Kotlin helper throws
            // UninitializedPropertyAccessException naming the binding field.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

}
