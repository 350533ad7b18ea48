/*
 * Creates an ActivityMainBinding from the inflated main layout. mapBindings gathers views into a
 * 4-slot array using the ids in sViewsWithIds, and the private constructor casts slot 3 to the
 * BottomNavigationView and slot 2 to the NoScrollViewPager for the base fields. No variables or
 * observable fields are bound, so mDirtyFlags only records whether a rebind is pending.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.NoScrollViewPager;

public final class ActivityMainBindingImpl extends ActivityMainBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * 0 means nothing is pending; any nonzero value makes hasPendingBindings return true until
     * executeBindings resets it.
     */
    public long mDirtyFlags;

    // View id -> index in the bound views array
    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.bottom_navigation_view, 3);
    }

    public ActivityMainBindingImpl(@NonNull View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private ActivityMainBindingImpl(@NonNull View view, @NonNull Object[] objArr) {
        // Slot numbers come from sViewsWithIds: R.id.bottom_navigation_view maps to 3 and
        // R.id.viewPager to 2. A layout view of another class makes the cast throw
        // ClassCastException.
        super(view, (BottomNavigationView) objArr[3], (NoScrollViewPager) objArr[2]);
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag((Object) null);
        ImageView imageView = (ImageView) objArr[1];
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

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
