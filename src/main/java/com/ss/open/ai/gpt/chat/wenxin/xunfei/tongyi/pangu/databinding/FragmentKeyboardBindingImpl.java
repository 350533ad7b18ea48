/*
 * Wires the keyboard fragment layout into its base binding. mapBindings fills six slots, slots 1
 * to 3 become appIcon, hintText and rlActionButton, and the root ConstraintLayout at 0 has its tag
 * cleared. The object then registers itself on the root, sets its dirty mask to 1 and requests a
 * rebind, which only clears the mask.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class FragmentKeyboardBindingImpl extends FragmentKeyboardBinding   {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_icon, 1);
        sViewsWithIds.put(R.id.hint_text, 2);
        sViewsWithIds.put(R.id.rlActionButton, 3);
        sViewsWithIds.put(R.id.imgActionButton, 4);
        sViewsWithIds.put(R.id.action_button, 5);
    }

    public FragmentKeyboardBindingImpl(View root) {
        // Six slots cover index 0 for the root plus the five ids mapped above, the highest of
        // which is 5.
        this(root, mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private FragmentKeyboardBindingImpl(View root, Object[] bindings) {
        super(root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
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

    /**
     * Starts as all ones (-1), but the constructor sets it to 1 before any caller sees it; either
     * value makes hasPendingBindings return true.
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
