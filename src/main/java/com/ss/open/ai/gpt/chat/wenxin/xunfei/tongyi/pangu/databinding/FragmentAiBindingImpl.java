/*
 * Builds the AI fragment's binding from an eleven-slot view array. Ids in the table fill slots 3
 * to 10, while the root layout at 0 and the copy-success frame at 1 are found through layout tags.
 * The constructor wires these into the base fields, clears the two tags, registers itself on the
 * root, sets the dirty mask to 1 and requests a rebind. Rebinding only clears the mask.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class FragmentAiBindingImpl extends FragmentAiBinding   {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardModeSelect, 3);
        sViewsWithIds.put(R.id.modeSelectImageView, 4);
        sViewsWithIds.put(R.id.modeSelectTextView, 5);
        sViewsWithIds.put(R.id.imageXiala, 6);
        sViewsWithIds.put(R.id.delete, 7);
        sViewsWithIds.put(R.id.frameRv, 8);
        sViewsWithIds.put(R.id.contentRv, 9);
        sViewsWithIds.put(R.id.sendView, 10);
    }

    public FragmentAiBindingImpl(View root) {
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private FragmentAiBindingImpl(View root, Object[] bindings) {
        // Positional order follows the base constructor. For example, the background layout comes
        // from bindings[0] and frameRv from bindings[8], matching R.id.frameRv's entry in the
        // table.
        super(root
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.SendView) bindings[10]
            );
        // Both views were located through their layout tags, so those tags are cleared once the
        // views are held.
        this.frameAiBg.setTag(null);
        this.frameCopySuccess.setTag(null);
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
