/*
 * Resolves the view tree into an eight-slot array once, passes five slots to the base class and
 * registers itself on the root view under the dataBinding tag. With no variables bound, the only
 * state is mDirtyFlags. It is set to one bit at construction and by invalidateAll, cleared by
 * executeBindings, and read by hasPendingBindings.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ActivityCancellationBindingImpl extends ActivityCancellationBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.htmlText, 2);
    sViewsWithIds.put(R.id.llSureRead, 3);
    sViewsWithIds.put(R.id.frameSureRead, 4);
    sViewsWithIds.put(R.id.cbSureRead, 5);
    sViewsWithIds.put(R.id.tvSureReadHint, 6);
    sViewsWithIds.put(R.id.btnCancellation, 7);
  }

  public ActivityCancellationBindingImpl(@NonNull View root) {
    // Eight slots hold the root at 0 and ids 1 to 7 from sViewsWithIds; a view whose id is absent
    // from the layout leaves its slot null.
    this(root, mapBindings(null, root, 8, null, sViewsWithIds));
  }
  private ActivityCancellationBindingImpl(View root, Object[] bindings) {
    super(root
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (android.widget.CheckBox) bindings[5]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    android.widget.LinearLayout mboundView3 = (android.widget.LinearLayout) bindings[3];
    // Stores this binding on the root under the library's dataBinding tag key, which is how
    // DataBindingUtil.getBinding finds it from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;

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
