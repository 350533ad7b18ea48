/*
 * Builds an ActivitySettingBinding from the inflated settings layout. mapBindings fills a 14-slot
 * view array using the ids in sViewsWithIds, and the private constructor passes six slots to the
 * base fields and casts the root, slot 0, to a RelativeLayout. The rest of the class keeps only a
 * pending-rebind flag, because no variables or observable fields are bound.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ActivitySettingBindingImpl extends ActivitySettingBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // View id -> index in the bound views array
    static {
        sViewsWithIds.put(R.id.appbar, 1);
        sViewsWithIds.put(R.id.function, 2);
        sViewsWithIds.put(R.id.rlPrivacyAgreement, 3);
        sViewsWithIds.put(R.id.ivPrivacyAgreement, 4);
        sViewsWithIds.put(R.id.rlAboutMy, 5);
        sViewsWithIds.put(R.id.ivAboutMy, 6);
        sViewsWithIds.put(R.id.line2, 7);
        sViewsWithIds.put(R.id.rlAccountCancellation, 8);
        sViewsWithIds.put(R.id.ivAccountCancellation, 9);
        sViewsWithIds.put(R.id.line3, 10);
        sViewsWithIds.put(R.id.rlComplaintsAndReports, 11);
        sViewsWithIds.put(R.id.ivComplaintsAndReports, 12);
        sViewsWithIds.put(R.id.loginOut, 13);
    }

    public ActivitySettingBindingImpl(@NonNull View view) {
        // 14 slots cover the root at slot 0 and the ids at slots 1 to 13.
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private ActivitySettingBindingImpl(@NonNull View view, @NonNull Object[] objArr) {
        // Slots are taken in base-constructor order, not numeric order: line2 from 7, loginOut
        // from 13, then rlAboutMy 5, rlAccountCancellation 8, rlComplaintsAndReports 11 and
        // rlPrivacyAgreement 3, matching sViewsWithIds.
        super(view, (View) objArr[7], (AppCompatButton) objArr[13], (RelativeLayout) objArr[5], (RelativeLayout) objArr[8], (RelativeLayout) objArr[11], (RelativeLayout) objArr[3]);
        this.mDirtyFlags = -1L;
        LinearLayout function = (LinearLayout) objArr[2];
        ImageView ivAboutMy = (ImageView) objArr[6];
        ImageView ivAccountCancellation = (ImageView) objArr[9];
        ImageView ivComplaintsAndReports = (ImageView) objArr[12];
        ImageView ivPrivacyAgreement = (ImageView) objArr[4];
        View line3 = (View) objArr[10];
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        relativeLayout.setTag((Object) null);
        // Lets the binding be found from the root view through the dataBinding tag key.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings sets the flag back to
            // 0.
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
