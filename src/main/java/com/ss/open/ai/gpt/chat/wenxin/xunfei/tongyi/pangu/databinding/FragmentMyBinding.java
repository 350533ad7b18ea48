/*
 * Holds final references to the FragmentMy screen's views: a Banner, the head image, the user info
 * row, the nickname text and five RelativeLayout rows. A subclass constructor supplies each one
 * from its mapped view array, and none can be reassigned afterwards.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.Banner;

public abstract class FragmentMyBinding extends ViewDataBinding {

    public final Banner banner;

    public final ImageView imageHead;

    public final LinearLayout llUserInfo;

    public final TextView nickName;

    public final RelativeLayout rlAppraise;

    public final RelativeLayout rlChangeLanguage;

    public final RelativeLayout rlFeedBack;

    public final RelativeLayout rlSetting;

    public final RelativeLayout rlShareToFriend;

    public FragmentMyBinding(View _root
        , Banner banner
        , ImageView imageHead
        , LinearLayout llUserInfo
        , TextView nickName
        , RelativeLayout rlAppraise
        , RelativeLayout rlChangeLanguage
        , RelativeLayout rlFeedBack
        , RelativeLayout rlSetting
        , RelativeLayout rlShareToFriend
    ) {
        // A null component and a count of 0 mean these views are only held; no observable fields
        // are tracked for changes.
        super(null, _root, 0);
        this.banner = banner;
        this.imageHead = imageHead;
        this.llUserInfo = llUserInfo;
        this.nickName = nickName;
        this.rlAppraise = rlAppraise;
        this.rlChangeLanguage = rlChangeLanguage;
        this.rlFeedBack = rlFeedBack;
        this.rlSetting = rlSetting;
        this.rlShareToFriend = rlShareToFriend;
    }
}
