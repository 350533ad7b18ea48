/*
 * Superclass of the received-message item binding. It holds fourteen views as final fields, all
 * assigned once in the constructor, among them a PrinterTextView for the message and two views
 * typed only as View. It passes zero observed fields to ViewDataBinding, so nothing here triggers
 * a rebind.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemChatMessageReceivedBinding extends ViewDataBinding {
    public final android.widget.TextView becomeVip;
    public final android.widget.FrameLayout frameAllVip;
    public final android.widget.FrameLayout frameTools;
    public final androidx.constraintlayout.widget.ConstraintLayout funTools;
    public final android.widget.ImageView gptHead;
    /**
     * line1 and line2 are typed only as View, so callers get just the View methods on them unless
     * they cast.
     */
    public final android.view.View line1;
    public final android.view.View line2;
    public final android.widget.TextView tvCopy;
    public final android.widget.TextView tvGoOn;
    /**
     * Declared as the app's PrinterTextView rather than TextView, so the subclass's cast fails if
     * the layout element at that id is some other type.
     */
    public final com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.PrinterTextView tvMessageReceived;
    public final android.widget.TextView tvRetry;
    public final android.widget.TextView tvRewrite;
    public final android.widget.TextView tvStop;
    public final android.widget.TextView tvUse;
    /**
     * Parameters follow the alphabetical order of the field names, not layout order. The subclass
     * must pass views in exactly this order, because several parameters share the TextView type
     * and a swap would still compile.
     */
    public ListItemChatMessageReceivedBinding(View root_
        , android.widget.TextView becomeVip
        , android.widget.FrameLayout frameAllVip
        , android.widget.FrameLayout frameTools
        , androidx.constraintlayout.widget.ConstraintLayout funTools
        , android.widget.ImageView gptHead
        , android.view.View line1
        , android.view.View line2
        , android.widget.TextView tvCopy
        , android.widget.TextView tvGoOn
        , com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.PrinterTextView tvMessageReceived
        , android.widget.TextView tvRetry
        , android.widget.TextView tvRewrite
        , android.widget.TextView tvStop
        , android.widget.TextView tvUse
    ) {
        super(null, root_, 0);
        this.becomeVip = becomeVip;
        this.frameAllVip = frameAllVip;
        this.frameTools = frameTools;
        this.funTools = funTools;
        this.gptHead = gptHead;
        this.line1 = line1;
        this.line2 = line2;
        this.tvCopy = tvCopy;
        this.tvGoOn = tvGoOn;
        this.tvMessageReceived = tvMessageReceived;
        this.tvRetry = tvRetry;
        this.tvRewrite = tvRewrite;
        this.tvStop = tvStop;
        this.tvUse = tvUse;
    }
}
