/*
 * Builds the chat-model item binding. mapBindings fills an 8-slot array in which slot 0 is the
 * ConstraintLayout root and slots 1 to 7 come from the id table, and all eight views become
 * superclass fields. The only state is mDirtyFlags, which the constructor and invalidateAll set
 * and executeBindings clears.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ListItemChatModelsBindingImpl extends ListItemChatModelsBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.modelImage, 1);
        sViewsWithIds.put(R.id.modelName, 2);
        sViewsWithIds.put(R.id.modelVip, 3);
        sViewsWithIds.put(R.id.aiUseNum, 4);
        sViewsWithIds.put(R.id.modelScore, 5);
        sViewsWithIds.put(R.id.ratingBar, 6);
        sViewsWithIds.put(R.id.textBuilding, 7);
    }

    public ListItemChatModelsBindingImpl(View root) {
        // Eight slots means the seven ids plus the root in slot 0.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private ListItemChatModelsBindingImpl(View root, Object[] bindings) {
        // Slots are passed in the superclass's alphabetical order: aiUseNum is slot 4, clGptModel
        // is slot 0 (the root), modelImage is slot 1 and textBuilding is slot 7.
        super(root
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.RatingBar) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // clGptModel holds slot 0, the root, so this clears the root's plain tag before the keyed
        // binding tag is set on it.
        this.clGptModel.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
        // Nothing is observed, so this never reports a change.
        return false;
    }
}
