/*
 * Builds the received-message item binding. mapBindings walks the item once into a 16-slot array,
 * where slot 0 is the ShadowLayout root and slots 1 to 15 come from the id table. Fourteen of
 * those views go to superclass fields, line3 is only type-checked, and the root is tagged with
 * this binding. mDirtyFlags is the only state: the constructor and invalidateAll set it and
 * request a rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ListItemChatMessageReceivedBindingImpl extends ListItemChatMessageReceivedBinding {

    /**
     * Ids keep their layout spelling, such as tv_message_received, while the fields are camel
     * case. The slot numbers, not the names, link each id to its field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gptHead, 1);
        sViewsWithIds.put(R.id.tv_message_received, 2);
        sViewsWithIds.put(R.id.frameTools, 3);
        sViewsWithIds.put(R.id.funTools, 4);
        sViewsWithIds.put(R.id.tvGoOn, 5);
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.tv_use, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.tvRewrite, 9);
        sViewsWithIds.put(R.id.line3, 10);
        sViewsWithIds.put(R.id.tv_copy, 11);
        sViewsWithIds.put(R.id.tvStop, 12);
        sViewsWithIds.put(R.id.tvRetry, 13);
        sViewsWithIds.put(R.id.frameAllVip, 14);
        sViewsWithIds.put(R.id.becomeVip, 15);
    }

    public ListItemChatMessageReceivedBindingImpl(View root) {
        // Sixteen slots means the fifteen ids plus the root in slot 0.
        this(root, mapBindings(null, root, 16, null, sViewsWithIds));
    }
    private ListItemChatMessageReceivedBindingImpl(View root, Object[] bindings) {
        // The arguments follow the superclass's alphabetical parameter order, so slots appear out
        // of sequence: becomeVip is slot 15, frameAllVip is 14 and the message view is 2. Seven
        // arguments are plain TextView, so swapping two of those slots would compile and bind the
        // wrong view.
        super(root
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.PrinterTextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // View without a field in the binding; cast only to check its type.
        android.view.View line3 = (android.view.View) bindings[10];
        ((com.lihang.ShadowLayout) bindings[0]).setTag(null);
        // The root's plain tag is cleared just above; this keyed tag ties the binding to the same
        // view without touching that plain tag.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // The all-ones field initializer has already run after super(), and this replaces
                // it with bit 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no variables to bind, resetting the flag is the whole of executeBindings.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because this item declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change marks the binding dirty.
        return false;
    }
}
