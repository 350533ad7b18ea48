/*
 * Binds a layout whose root is a FrameLayout and whose superclass holds no view fields. The
 * constructor fills a 7-slot array through mapBindings and the id table, type-checks the six id
 * views and tags the root with this binding. Its only state is mDirtyFlags, which the constructor
 * and invalidateAll set to 1, executeBindings clears and hasPendingBindings reads.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class LayoutAiModelBindingImpl extends LayoutAiModelBinding {

    /**
     * Six ids fill slots 1 to 6, and slot 0 is kept for the root, so the array passed to
     * mapBindings has 7 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.modelImage, 1);
        sViewsWithIds.put(R.id.modelRecommand, 2);
        sViewsWithIds.put(R.id.turnOnSvip, 3);
        sViewsWithIds.put(R.id.backButton, 4);
        sViewsWithIds.put(R.id.loading, 5);
        sViewsWithIds.put(R.id.modelsRv, 6);
    }

    public LayoutAiModelBindingImpl(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private LayoutAiModelBindingImpl(View root, Object[] bindings) {
        // The superclass constructor takes only the root, so this binding exposes none of the
        // mapped views.
        super(root);
        // Views without a field in the binding; cast only to check their type.
        android.widget.ImageView backButton = (android.widget.ImageView) bindings[4];
        android.widget.ProgressBar loading = (android.widget.ProgressBar) bindings[5];
        android.widget.ImageView modelImage = (android.widget.ImageView) bindings[1];
        android.widget.TextView modelRecommand = (android.widget.TextView) bindings[2];
        androidx.recyclerview.widget.RecyclerView modelsRv = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        android.widget.TextView turnOnSvip = (android.widget.TextView) bindings[3];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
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
            // There is nothing to bind, so clearing the flag is the whole of the work.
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
        // Always false, because the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
