/*
 * Builds a fifteen-slot view array from the root once, hands nine entries to the base class and
 * tags the root with this binding. No variables or observable fields are bound: setVariable and
 * onFieldChange return false, executeBindings only resets mDirtyFlags, and hasPendingBindings
 * reports whether any flag bit is still set. Every access to mDirtyFlags in these methods holds
 * the instance lock.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ActivityComplaintsReportsBindingImpl extends ActivityComplaintsReportsBinding {

  /**
   * Fourteen ids map to slots 1 to 14. The private constructor's casts rely on these numbers, so
   * report1 to report6 are read from slots 6 to 11.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.tvModelSelect, 3);
    sViewsWithIds.put(R.id.tvReportSelect, 4);
    sViewsWithIds.put(R.id.clReportsSelect, 5);
    sViewsWithIds.put(R.id.report1, 6);
    sViewsWithIds.put(R.id.report2, 7);
    sViewsWithIds.put(R.id.report3, 8);
    sViewsWithIds.put(R.id.report4, 9);
    sViewsWithIds.put(R.id.report5, 10);
    sViewsWithIds.put(R.id.report6, 11);
    sViewsWithIds.put(R.id.tvTitleProblemDesc, 12);
    sViewsWithIds.put(R.id.etProblemDesc, 13);
    sViewsWithIds.put(R.id.submitFeedBack, 14);
  }

  public ActivityComplaintsReportsBindingImpl(@NonNull View root) {
    // Fifteen is the root slot plus the fourteen ids.
    this(root, mapBindings(null, root, 15, null, sViewsWithIds));
  }
  private ActivityComplaintsReportsBindingImpl(View root, Object[] bindings) {
    // Each cast checks the slot's view type at run time; a layout view of a different class under
    // one of these ids throws ClassCastException here.
    super(root
        , (android.widget.EditText) bindings[13]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
        , (androidx.appcompat.widget.AppCompatButton) bindings[14]
        , (android.widget.TextView) bindings[3]
        );
    androidx.constraintlayout.widget.ConstraintLayout clReportsSelect = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    android.widget.TextView title = (android.widget.TextView) bindings[2];
    android.widget.TextView tvReportSelect = (android.widget.TextView) bindings[4];
    android.widget.TextView tvTitleProblemDesc = (android.widget.TextView) bindings[12];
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
    // Setting exactly bit 0x1 and then asking for a rebind keeps hasPendingBindings true until
    // executeBindings runs and zeroes the flags.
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
