/*
 * Keeps five view references as public final fields: a button, a check box, the FrameLayout around
 * it and two text views. ActivityCancellationBindingImpl fills them from views found under the
 * root.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCancellationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCancellation;
  @NonNull
  public final CheckBox cbSureRead;
  @NonNull
  public final FrameLayout frameSureRead;
  @NonNull
  public final TextView htmlText;
  @NonNull
  public final TextView tvSureReadHint;

  public ActivityCancellationBinding(View _root,
      AppCompatButton btnCancellation, CheckBox cbSureRead, FrameLayout frameSureRead,
      TextView htmlText, TextView tvSureReadHint) {
    // Passing zero as the local field count means the base class tracks no observable fields for
    // this binding.
    super(null, _root, 0);
    this.btnCancellation = btnCancellation;
    this.cbSureRead = cbSureRead;
    this.frameSureRead = frameSureRead;
    this.htmlText = htmlText;
    this.tvSureReadHint = tvSureReadHint;
  }
}
