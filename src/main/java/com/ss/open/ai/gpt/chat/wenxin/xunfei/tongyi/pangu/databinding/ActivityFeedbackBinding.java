/*
 * Holds two EditText fields and an AppCompatButton as public final view references, which the
 * constructor stores after handing the root to ViewDataBinding.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;
  @NonNull
  public final EditText etFeedBack;
  @NonNull
  public final AppCompatButton submitFeedBack;

  public ActivityFeedbackBinding(View _root,
      EditText etEmail, EditText etFeedBack, AppCompatButton submitFeedBack) {
    // With zero local fields, the base class registers no observable fields here.
    super(null, _root, 0);
    this.etEmail = etEmail;
    this.etFeedBack = etFeedBack;
    this.submitFeedBack = submitFeedBack;
  }
}
