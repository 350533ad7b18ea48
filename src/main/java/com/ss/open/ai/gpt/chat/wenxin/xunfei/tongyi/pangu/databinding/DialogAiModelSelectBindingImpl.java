/*
 * Connects the model picker dialog's layout to its base binding. mapBindings fills seven slots,
 * and the constructor passes four of them to the base in the order backButton, loading, modelsRv,
 * turnOnSvip. It then marks the root and schedules a rebind. The dirty mask is the only state:
 * executeBindings clears it and invalidateAll sets it to 1.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class DialogAiModelSelectBindingImpl extends DialogAiModelSelectBinding   {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.modelImage, 1);
        sViewsWithIds.put(R.id.modelRecommand, 2);
        sViewsWithIds.put(R.id.turnOnSvip, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.modelsRv, 5);
        // Every view listed here gets its slot from this table; slot 0, the ConstraintLayout root,
        // is found through its layout tag.
        sViewsWithIds.put(R.id.loading, 6);
    }

    public DialogAiModelSelectBindingImpl(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private DialogAiModelSelectBindingImpl(View root, Object[] bindings) {
        // Argument order must match the base constructor. For example, bindings[4] goes to
        // backButton because R.id.backButton maps to 4.
        super(root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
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
            mDirtyFlags = 0;
        }
    }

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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
