/*
 * Binds the views of a fragment layout whose root is a FrameLayout. The constructor walks the view
 * tree once with mapBindings, which fills a 21-slot array from the id-to-slot table, and hands
 * nine of those views to the superclass as fields; the other eleven mapped views are only
 * type-checked. No variables are declared and nothing is observed, so the only state is
 * mDirtyFlags. The constructor and invalidateAll set it to 1 and request a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 20, and slot 0 is
     * left out because it holds the layout's root element, which is found by its binding tag
     * rather than by id.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.frameBanner, 1);
        sViewsWithIds.put(R.id.vipCard, 2);
        sViewsWithIds.put(R.id.imageVip, 3);
        sViewsWithIds.put(R.id.becomeVipHint1, 4);
        sViewsWithIds.put(R.id.vipNum, 5);
        sViewsWithIds.put(R.id.becomeVipDay, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.llUserInfo, 8);
        sViewsWithIds.put(R.id.imageHead, 9);
        sViewsWithIds.put(R.id.nickName, 10);
        sViewsWithIds.put(R.id.rlFeedBack, 11);
        sViewsWithIds.put(R.id.ivFeedBack, 12);
        sViewsWithIds.put(R.id.rlAppraise, 13);
        sViewsWithIds.put(R.id.ivAppraise, 14);
        sViewsWithIds.put(R.id.rlShareToFriend, 15);
        sViewsWithIds.put(R.id.ivShareToFriend, 16);
        sViewsWithIds.put(R.id.rlChangeLanguage, 17);
        sViewsWithIds.put(R.id.ivChangeLanguage, 18);
        sViewsWithIds.put(R.id.rlSetting, 19);
        sViewsWithIds.put(R.id.ivSetting, 20);
    }

    public FragmentMyBindingImpl(View root) {
        // The array length 21 must stay one more than the highest slot in sViewsWithIds, so a view
        // added at slot 21 also needs this count raised or it will not fit.
        this(root, mapBindings(null, root, 21, null, sViewsWithIds));
    }
    private FragmentMyBindingImpl(View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order, so slot 7
        // comes first, then 9, 8, 10 and so on. If an id is missing from the layout its slot stays
        // null and the null cast succeeds, so the field is null instead of the constructor
        // failing.
        super(root
            , (com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.Banner) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[15]
            );
        // Views without a field in the binding; cast only to check their type.
        android.widget.TextView becomeVipDay = (android.widget.TextView) bindings[6];
        android.widget.TextView becomeVipHint1 = (android.widget.TextView) bindings[4];
        androidx.cardview.widget.CardView frameBanner = (androidx.cardview.widget.CardView) bindings[1];
        android.widget.ImageView imageVip = (android.widget.ImageView) bindings[3];
        android.widget.ImageView ivAppraise = (android.widget.ImageView) bindings[14];
        android.widget.ImageView ivChangeLanguage = (android.widget.ImageView) bindings[18];
        android.widget.ImageView ivFeedBack = (android.widget.ImageView) bindings[12];
        android.widget.ImageView ivSetting = (android.widget.ImageView) bindings[20];
        android.widget.ImageView ivShareToFriend = (android.widget.ImageView) bindings[16];
        androidx.constraintlayout.widget.ConstraintLayout vipCard = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        android.widget.TextView vipNum = (android.widget.TextView) bindings[5];
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the library's dataBinding key, kept apart from the
        // plain tag cleared just above, so the binding can be looked up from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Field initializers run right after super(), so this assignment replaces the
                // all-ones initial value with bit 0 alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whether it is the all-ones initial value or the
            // 0x1L set by the constructor and invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No variables are bound, so executing bindings only resets the flag, and
            // hasPendingBindings returns false until the next invalidateAll.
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
        // requestRebind schedules the bindings to run later rather than now, so hasPendingBindings
        // returns true in between.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never marks this binding
        // dirty.
        return false;
    }
}
