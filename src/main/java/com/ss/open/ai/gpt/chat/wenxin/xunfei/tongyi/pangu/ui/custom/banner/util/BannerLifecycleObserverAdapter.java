package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.util;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.viewpager2.widget.ViewPager2;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.Banner;

/**
 * Relays lifecycle events to the banner: its pages turn from start to stop, and its page callback
 * is dropped on destroy.
 */
public class BannerLifecycleObserverAdapter implements LifecycleObserver {

    private static final String TAG = "BannerLifecycleObserverAdapter";

    public final Banner banner;

    /**
     * The owner argument is ignored; only the banner is kept.
     */
    public BannerLifecycleObserverAdapter(LifecycleOwner owner, Banner banner) {
        this.banner = banner;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        Log.i(TAG, "onStart");
        banner.start();

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        Log.i(TAG, "onStop");
        banner.stop();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Log.i(TAG, "onDestroy");
        // 移除页面切换回调
        if (banner.getViewPager2() != null && banner.mPageChangeCallback != null) {
            ViewPager2 viewPager2 = banner.getViewPager2();
            viewPager2.unregisterOnPageChangeCallback(banner.mPageChangeCallback);
            banner.mPageChangeCallback = null;
        }
        banner.stop();
    }
}
