/*
 * Holds typed references to the main layout's BottomNavigationView and NoScrollViewPager, both
 * stored once by the constructor.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final NoScrollViewPager viewPager;

    /**
     * Super gets a null component and zero observed fields, so no field of this binding is watched
     * for changes.
     */
    public ActivityMainBinding(View view, BottomNavigationView bottomNavigationView, NoScrollViewPager noScrollViewPager) {
        super(null, view, 0);
        this.bottomNavigationView = bottomNavigationView;
        this.viewPager = noScrollViewPager;
    }

}
