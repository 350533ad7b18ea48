/*
 * Holds four TextView fields, chinese, english, portuguese and spanish, as public final references
 * set only by the constructor.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChangeLanguageBinding extends ViewDataBinding {
  @NonNull
  public final TextView chinese;
  @NonNull
  public final TextView english;
  @NonNull
  public final TextView portuguese;
  @NonNull
  public final TextView spanish;

  public ActivityChangeLanguageBinding(View _root,
      TextView chinese, TextView english, TextView portuguese, TextView spanish) {
    // Passing zero local fields to ViewDataBinding leaves nothing for the binding to observe.
    super(null, _root, 0);
    this.chinese = chinese;
    this.english = english;
    this.portuguese = portuguese;
    this.spanish = spanish;
  }
}
