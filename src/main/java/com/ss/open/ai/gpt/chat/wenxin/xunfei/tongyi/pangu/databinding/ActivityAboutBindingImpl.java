/*
 * Finds the layout's tagged views once in the constructor, hands three of them to the base class,
 * and tags the root so the binding can be retrieved from it. There are no variables or observable
 * fields, so setVariable and onFieldChange always return false and executeBindings only clears
 * mDirtyFlags. The constructor sets one dirty bit and requests a rebind, and hasPendingBindings
 * reports true until executeBindings runs.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ActivityAboutBindingImpl extends ActivityAboutBinding {

  /**
   * Maps each view id to its index in the bindings array; indexes start at 1 because index 0 holds
   * the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appbar, 1);
    sViewsWithIds.put(R.id.appIcon, 2);
    sViewsWithIds.put(R.id.appName, 3);
    sViewsWithIds.put(R.id.versionName, 4);
    sViewsWithIds.put(R.id.textWebSite, 5);
    sViewsWithIds.put(R.id.officialWebsite, 6);
  }

  public ActivityAboutBindingImpl(@NonNull View root) {
    // The array size 7 is the root slot plus the six ids in sViewsWithIds.
    this(root, mapBindings(null, root, 7, null, sViewsWithIds));
  }
  private ActivityAboutBindingImpl(View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: bindings[6] is
    // officialWebsite because R.id.officialWebsite was put at 6.
    super(root
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    android.widget.ImageView appIcon = (android.widget.ImageView) bindings[2];
    android.widget.TextView appName = (android.widget.TextView) bindings[3];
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

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
