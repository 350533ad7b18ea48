/*
 * Holds typed references to views of the settings layout: four RelativeLayout rows, a View named
 * line2 and the loginOut AppCompatButton, each stored once by the constructor.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final View line2;

    @NonNull
    public final AppCompatButton loginOut;

    @NonNull
    public final RelativeLayout rlAboutMy;

    @NonNull
    public final RelativeLayout rlAccountCancellation;

    @NonNull
    public final RelativeLayout rlComplaintsAndReports;

    @NonNull
    public final RelativeLayout rlPrivacyAgreement;

    /**
     * Arguments are assigned by position, so the subclass must pass slots in this order. The four
     * RelativeLayout arguments share a type, so swapping two of them compiles but links the wrong
     * rows.
     */
    public ActivitySettingBinding(View view, View view2, AppCompatButton appCompatButton, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4) {
        super(null, view, 0);
        this.line2 = view2;
        this.loginOut = appCompatButton;
        this.rlAboutMy = relativeLayout;
        this.rlAccountCancellation = relativeLayout2;
        this.rlComplaintsAndReports = relativeLayout3;
        this.rlPrivacyAgreement = relativeLayout4;
    }

}
