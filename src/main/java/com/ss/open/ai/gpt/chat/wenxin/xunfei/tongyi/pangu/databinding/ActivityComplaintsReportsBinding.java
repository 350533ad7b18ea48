/*
 * Holds nine view references as public final fields: an EditText, check boxes report1 to report6,
 * a button and a TextView. The constructor only stores them.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityComplaintsReportsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etProblemDesc;
  @NonNull
  public final AppCompatCheckBox report1;
  @NonNull
  public final AppCompatCheckBox report2;
  @NonNull
  public final AppCompatCheckBox report3;
  @NonNull
  public final AppCompatCheckBox report4;
  @NonNull
  public final AppCompatCheckBox report5;
  @NonNull
  public final AppCompatCheckBox report6;
  @NonNull
  public final AppCompatButton submitFeedBack;
  @NonNull
  public final TextView tvModelSelect;

  /**
   * Parameter order must match the subclass's super call, which passes slots 13, 6 to 11, 14 and 3
   * in that order. Swapping two check boxes of the same type would compile but wire the wrong
   * view.
   */
  public ActivityComplaintsReportsBinding(View _root,
      EditText etProblemDesc, AppCompatCheckBox report1,
      AppCompatCheckBox report2, AppCompatCheckBox report3, AppCompatCheckBox report4,
      AppCompatCheckBox report5, AppCompatCheckBox report6, AppCompatButton submitFeedBack,
      TextView tvModelSelect) {
    // A null binding component and zero local fields mean no observable fields are registered.
    super(null, _root, 0);
    this.etProblemDesc = etProblemDesc;
    this.report1 = report1;
    this.report2 = report2;
    this.report3 = report3;
    this.report4 = report4;
    this.report5 = report5;
    this.report6 = report6;
    this.submitFeedBack = submitFeedBack;
    this.tvModelSelect = tvModelSelect;
  }
}
