/*
 * Builds the AI tool item binding from a 3-slot array filled by mapBindings. Slot 0 is the
 * ConstraintLayout root and slots 1 and 2 come from the id table, and all three become superclass
 * fields. mDirtyFlags tracks pending work: the constructor and invalidateAll set it, and
 * executeBindings clears it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ListItemAiToolBindingImpl extends ListItemAiToolBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageTool, 1);
        sViewsWithIds.put(R.id.toolName, 2);
    }

    public ListItemAiToolBindingImpl(View root) {
        // Three slots means the two ids in sViewsWithIds plus the root in slot 0.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }
    private ListItemAiToolBindingImpl(View root, Object[] bindings) {
        super(root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // clAiTool came from slot 0, the root, so this clears the root's plain tag. The keyed tag
        // set on the next line is stored separately and is not affected.
        this.clAiTool.setTag(null);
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
            // Nothing is bound from variables, so only the flag is reset.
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
        // Always false, because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
