/*
 * Holds three TextView fields, officialWebsite, textWebSite and versionName, as public final
 * references that the constructor sets once; ActivityAboutBindingImpl supplies them from views
 * found under the root.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView officialWebsite;
  @NonNull
  public final TextView textWebSite;
  @NonNull
  public final TextView versionName;

  public ActivityAboutBinding(View _root,
      TextView officialWebsite, TextView textWebSite, TextView versionName) {
    // A null binding component and zero local fields leave no observable fields for onFieldChange
    // to react to.
    super(null, _root, 0);
    this.officialWebsite = officialWebsite;
    this.textWebSite = textWebSite;
    this.versionName = versionName;
  }
}
