/*
 * Looks up the tagged views under the root once, passes four text views to the base class and tags
 * the root with this binding. Binding state is a single dirty-flag word guarded by the instance
 * lock. No variables or observable fields exist, so a rebind just clears the flags.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ActivityChangeLanguageBindingImpl extends ActivityChangeLanguageBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.chinese, 2);
    sViewsWithIds.put(R.id.english, 3);
    sViewsWithIds.put(R.id.spanish, 4);
    sViewsWithIds.put(R.id.portuguese, 5);
  }

  public ActivityChangeLanguageBindingImpl(@NonNull View root) {
    this(root, mapBindings(null, root, 6, null, sViewsWithIds));
  }
  private ActivityChangeLanguageBindingImpl(View root, Object[] bindings) {
    // The base order is chinese, english, portuguese, spanish, so the slots are read as 2, 3, 5,
    // 4: portuguese sits at 5 and spanish at 4 in sViewsWithIds.
    super(root
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // The field initializer sets every bit before this body runs; narrowing it to 0x1 leaves one
    // pending bit for the requested rebind to clear.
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
