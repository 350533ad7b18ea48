/*
 * Exposes typed references to views of this layout that other code reads or changes: a Banner, the
 * clVip and clSVip ConstraintLayout containers, and image and text views for the Month and Year
 * entries of the Vip and SVip groups. The constructor stores each argument in one final field and
 * does nothing else. The base ViewDataBinding gets a null component and zero observed fields.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.Banner;

public abstract class ActivityOpenVipBinding extends ViewDataBinding {

    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout clSVip;

    @NonNull
    public final ConstraintLayout clVip;

    /**
     * Each Month or Year and Vip or SVip pair has a plain image and a Selected image, eight in
     * all; imageQuanyi is the ninth ImageView.
     */
    @NonNull
    public final ImageView imageMonthSVip;

    @NonNull
    public final ImageView imageMonthSVipSelected;

    @NonNull
    public final ImageView imageMonthVip;

    @NonNull
    public final ImageView imageMonthVipSelected;

    @NonNull
    public final ImageView imageQuanyi;

    @NonNull
    public final ImageView imageYearSVip;

    @NonNull
    public final ImageView imageYearSVipSelected;

    @NonNull
    public final ImageView imageYearVip;

    @NonNull
    public final ImageView imageYearVipSelected;

    /**
     * Each Month or Year and Vip or SVip pair has one Price and one OldPrice field, eight price
     * fields in all.
     */
    @NonNull
    public final TextView textMonthSVipOldPrice;

    @NonNull
    public final TextView textMonthSVipPrice;

    @NonNull
    public final TextView textMonthVipOldPrice;

    @NonNull
    public final TextView textMonthVipPrice;

    @NonNull
    public final TextView textPriceMonthDay;

    @NonNull
    public final TextView textPriceMonthDaySVip;

    @NonNull
    public final TextView textPriceSVipYearDay;

    @NonNull
    public final TextView textPriceVipYearDay;

    @NonNull
    public final TextView textSaveYearSVip;

    @NonNull
    public final TextView textSaveYearVip;

    @NonNull
    public final TextView textSvip;

    @NonNull
    public final TextView textVip;

    @NonNull
    public final TextView textYearSVipOldPrice;

    @NonNull
    public final TextView textYearSVipPrice;

    @NonNull
    public final TextView textYearVipOldPrice;

    @NonNull
    public final TextView textYearVipPrice;

    /**
     * Parameters come grouped by type and, within each type, in field-name order: one Banner, two
     * ConstraintLayouts, nine ImageViews and sixteen TextViews. Each field takes the argument at
     * the same position, so the subclass must list array slots in exactly this order; for example
     * the last argument, textView16, becomes textYearVipPrice. Because each run shares one type, a
     * misordered slot compiles and runs but points a field at the wrong view.
     */
    public ActivityOpenVipBinding(View view, Banner banner, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16) {
        super(null, view, 0);
        this.banner = banner;
        this.clSVip = constraintLayout;
        this.clVip = constraintLayout2;
        this.imageMonthSVip = imageView;
        this.imageMonthSVipSelected = imageView2;
        this.imageMonthVip = imageView3;
        this.imageMonthVipSelected = imageView4;
        this.imageQuanyi = imageView5;
        this.imageYearSVip = imageView6;
        this.imageYearSVipSelected = imageView7;
        this.imageYearVip = imageView8;
        this.imageYearVipSelected = imageView9;
        this.textMonthSVipOldPrice = textView;
        this.textMonthSVipPrice = textView2;
        this.textMonthVipOldPrice = textView3;
        this.textMonthVipPrice = textView4;
        this.textPriceMonthDay = textView5;
        this.textPriceMonthDaySVip = textView6;
        this.textPriceSVipYearDay = textView7;
        this.textPriceVipYearDay = textView8;
        this.textSaveYearSVip = textView9;
        this.textSaveYearVip = textView10;
        this.textSvip = textView11;
        this.textVip = textView12;
        this.textYearSVipOldPrice = textView13;
        this.textYearSVipPrice = textView14;
        this.textYearVipOldPrice = textView15;
        this.textYearVipPrice = textView16;
    }

}
