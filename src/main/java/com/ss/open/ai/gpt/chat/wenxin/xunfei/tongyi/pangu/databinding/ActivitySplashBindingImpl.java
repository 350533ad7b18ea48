/*
 * Ties the splash layout's root view to this object and tracks one dirty mask for it. The
 * constructor collects the views, sets the mask to 1 and requests a rebind; executeBindings clears
 * the mask and invalidateAll sets it again. With no variables or observed fields, a rebind only
 * resets the mask.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ActivitySplashBindingImpl extends ActivitySplashBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps view ids to slots in the array that mapBindings returns; 3 slots cover the root at
        // 0 plus these two.
        sViewsWithIds.put(R.id.appIcon, 1);
        sViewsWithIds.put(R.id.appName, 2);
    }

    public ActivitySplashBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(View root, Object[] bindings) {
        super(root);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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

    /**
     * Its all-ones start is overwritten with 1 by the constructor, because field initialisers run
     * right after super(root) and before the rest of the constructor body.
     */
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
