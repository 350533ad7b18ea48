/*
 * Attaches the DialogLoginOut layout to this binding. mapBindings fills six slots, with the
 * FrameLayout root at 0 and five id-mapped views at 1 to 5. The root is then tagged with this
 * object, the mask is set to 1 and a rebind is requested. Rebinding only clears the mask.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class DialogLoginOutBindingImpl extends DialogLoginOutBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.loginOutHint, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.vLine, 4);
        sViewsWithIds.put(R.id.sureExit, 5);
    }

    public DialogLoginOutBindingImpl(View root) {
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private DialogLoginOutBindingImpl(View root, Object[] bindings) {
        super(root);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The scheduled pass calls executeBindings, which zeroes the mask set just above.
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
        // Returning false reports that no rebind is needed, as no observable fields are
        // registered.
        return false;
    }
}
