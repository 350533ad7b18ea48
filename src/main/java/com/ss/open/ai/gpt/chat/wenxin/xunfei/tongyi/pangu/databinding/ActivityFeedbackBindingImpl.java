/*
 * Maps the layout's views into a five-slot array once, passes three of them to the base class and
 * tags the root view with this binding. No variables are accepted, so the lifecycle comes down to
 * setting one dirty bit, requesting a rebind, and clearing the bit in executeBindings.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.etFeedBack, 2);
    sViewsWithIds.put(R.id.etEmail, 3);
    sViewsWithIds.put(R.id.submitFeedBack, 4);
  }

  public ActivityFeedbackBindingImpl(@NonNull View root) {
    this(root, mapBindings(null, root, 5, null, sViewsWithIds));
  }
  private ActivityFeedbackBindingImpl(View root, Object[] bindings) {
    // The base order is etEmail, etFeedBack, submitFeedBack, so the slots are read as 3, 2, 4:
    // etEmail was put at 3 and etFeedBack at 2.
    super(root
        , (android.widget.EditText) bindings[3]
        , (android.widget.EditText) bindings[2]
        , (androidx.appcompat.widget.AppCompatButton) bindings[4]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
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

  /**
   * Returning false reports every variable id as unknown, since this binding declares no
   * variables.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
