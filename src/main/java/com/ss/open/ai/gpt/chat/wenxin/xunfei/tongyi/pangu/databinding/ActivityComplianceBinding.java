/*
 * Stores two TextView fields and an AppCompatButton as public final references, set once by the
 * constructor, which hands the root view to ViewDataBinding with no binding component and zero
 * observed fields.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityComplianceBinding extends ViewDataBinding {
  @NonNull
  public final TextView abandon;
  @NonNull
  public final AppCompatButton agree;
  @NonNull
  public final TextView textContext;

  public ActivityComplianceBinding(View _root,
      TextView abandon, AppCompatButton agree, TextView textContext) {
    super(null, _root, 0);
    this.abandon = abandon;
    this.agree = agree;
    this.textContext = textContext;
  }
}
