/*
 * Builds an ActivityLoginBinding from an inflated login layout. The public constructor has
 * mapBindings collect views by id into an array, and the private constructor takes the three
 * exposed views from fixed slots. No variables or observable fields are bound, so the remaining
 * methods only track whether one rebind is pending: construction and invalidateAll set mDirtyFlags
 * to 1 and request a rebind, executeBindings clears it to 0, and hasPendingBindings reports it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ActivityLoginBindingImpl extends ActivityLoginBinding {

    /**
     * Slot 0 of the mapped array is the root, which the private constructor casts to
     * RelativeLayout, so the ids here use slots 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    // View id -> index in the bound views array
    static {
        sViewsWithIds.put(R.id.status_bar, 1);
        sViewsWithIds.put(R.id.appName, 2);
        sViewsWithIds.put(R.id.account, 3);
        sViewsWithIds.put(R.id.password, 4);
        sViewsWithIds.put(R.id.errorHint, 5);
        sViewsWithIds.put(R.id.loginOrRegister, 6);
    }

    public ActivityLoginBindingImpl(@NonNull View view) {
        // 7 is the array length, one more than the highest slot (6), so every listed id has a
        // place.
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, sViewsWithIds));
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    private ActivityLoginBindingImpl(@NonNull View view, @NonNull Object[] objArr) {
        super(view, (EditText) objArr[3], (AppCompatButton) objArr[6], (EditText) objArr[4]);
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        relativeLayout.setTag((Object) null);
        TextView textView = (TextView) objArr[2];
        TextView textView2 = (TextView) objArr[5];
        View statusBar = (View) objArr[1];
        // Stores this binding under the library's dataBinding key on the root view so it can be
        // found again from that view.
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
