/*
 * Resolves ten view slots under the root in one pass, passes the text views at slots 8 and 6 and
 * the button at slot 9 to the base class, and registers itself on the root. With nothing bound, a
 * rebind only clears mDirtyFlags. hasPendingBindings tracks whether that has happened since
 * construction or the last invalidateAll.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public final class ActivityComplianceBindingImpl extends ActivityComplianceBinding {

  /**
   * These numbers double as array indexes for the private constructor: abandon is read from
   * bindings[8] and agree from bindings[9] because of the entries here.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.status_bar, 1);
    sViewsWithIds.put(R.id.img_moxing, 2);
    sViewsWithIds.put(R.id.titleTop, 3);
    sViewsWithIds.put(R.id.vLine, 4);
    sViewsWithIds.put(R.id.textWelcome, 5);
    sViewsWithIds.put(R.id.textContext, 6);
    sViewsWithIds.put(R.id.btnBottom, 7);
    sViewsWithIds.put(R.id.abandon, 8);
    sViewsWithIds.put(R.id.agree, 9);
  }

  public ActivityComplianceBindingImpl(@NonNull View root) {
    // Ten slots cover the root at index 0 and the nine ids at 1 to 9.
    this(root, mapBindings(null, root, 10, null, sViewsWithIds));
  }
  private ActivityComplianceBindingImpl(View root, Object[] bindings) {
    super(root
        , (android.widget.TextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatButton) bindings[9]
        , (android.widget.TextView) bindings[6]
        );
    android.widget.LinearLayout btnBottom = (android.widget.LinearLayout) bindings[7];
    android.widget.ImageView imgMoxing = (android.widget.ImageView) bindings[2];
    ((android.widget.RelativeLayout) bindings[0]).setTag(null);
    android.view.View statusBar = (android.view.View) bindings[1];
    android.widget.TextView textWelcome = (android.widget.TextView) bindings[5];
    android.widget.TextView titleTop = (android.widget.TextView) bindings[3];
    android.view.View vLine = (android.view.View) bindings[4];
    // Tagging the root under dataBinding is what lets the library map the view back to this
    // binding instance.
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
