/*
 * Builds the sent-message item binding from a 3-slot array. Slot 0 is the ShadowLayout root, slot
 * 1 is an ImageView that is only type-checked, and slot 2 is the message TextView stored by the
 * superclass. mDirtyFlags holds pending work until executeBindings clears it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ListItemChatMessageSentBindingImpl extends ListItemChatMessageSentBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.meHead, 1);
        sViewsWithIds.put(R.id.tv_message_sent, 2);
    }

    public ListItemChatMessageSentBindingImpl(View root) {
        // Three slots means the two ids in sViewsWithIds plus the root.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ListItemChatMessageSentBindingImpl(View root, Object[] bindings) {
        // Only slot 2 becomes a field. If the layout lacks tv_message_sent, that slot stays null
        // and so does tvMessageSent.
        super(root
            , (android.widget.TextView) bindings[2]
            );
        // View without a field in the binding; cast only to check its type.
        android.widget.ImageView meHead = (android.widget.ImageView) bindings[1];
        ((com.lihang.ShadowLayout) bindings[0]).setTag(null);
        // The keyed tag is stored apart from the root's plain tag cleared just above, so both
        // calls apply to the same view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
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
            // There are no variables, so executing bindings only resets the flag.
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
        return false;
    }
}
