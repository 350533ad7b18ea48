/*
 * Puts a ViewPager2 over the whole frame with one page callback that forwards scroll events to an
 * outside listener and also forwards page selection to the indicator. setAdapter and setDatas feed
 * the pages. initIndicator and the gravity and margin setters place the indicator and share its
 * config. start and stop post and remove a single looping runnable on this view's handler.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.banner.BannerBean;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.adapter.BannerImageAdapter;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.config.IndicatorConfig;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.indicator.Indicator;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.listener.OnPageChangeListener;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.util.BannerLifecycleObserver;

import java.util.List;

/**
 * Pages of images over a ViewPager2 that turn by themselves (start / stop), with an optional
 * indicator laid over them.
 */
public class Banner extends FrameLayout implements BannerLifecycleObserver {

    /**
     * Milliseconds between page turns, and also the delay before the first turn after start.
     */
    private static final long LOOP_TIME = 3000;

    private final ViewPager2 mViewPager2;
    private BannerImageAdapter mAdapter;
    public Indicator mIndicator;
    public OnPageChangeListener mOnPageChangeListener;
    public ViewPager2.OnPageChangeCallback mPageChangeCallback;

    private final Runnable mLoopTask = new Runnable() {
        @Override
        public void run() {
            int count = getItemCount();
            // With zero or one page the task neither turns nor reposts, so the loop ends by itself
            // until start is called again.
            if (count > 1) {
                // Wraps past the last page. With 3 pages, page 2 goes to (2 + 1) % 3 = 0, using
                // ViewPager2's default smooth scroll.
                mViewPager2.setCurrentItem((mViewPager2.getCurrentItem() + 1) % count);
                postDelayed(this, LOOP_TIME);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager2 = new ViewPager2(context);
        addView(mViewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageSelected(position);
                }
                if (mIndicator != null) {
                    mIndicator.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOnPageChangeListener != null) {
                    mOnPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        };
        // Registered once for the life of the view. The callback reads the listener and indicator
        // fields at each event, so either can be set or swapped at any time.
        mViewPager2.registerOnPageChangeCallback(mPageChangeCallback);
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    public BannerImageAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(BannerImageAdapter adapter) {
        mAdapter = adapter;
        mViewPager2.setAdapter(adapter);
    }

    public int getItemCount() {
        // Zero until an adapter is set, so before setup the loop stops and the indicator gets a
        // count of 0.
        return mAdapter == null ? 0 : mAdapter.getItemCount();
    }

    public void setDatas(List<BannerBean> datas) {
        if (mAdapter != null) {
            mAdapter.setDatas(datas);
        }
        // Jumps back to the first page without animation, which matches the position 0 the
        // indicator is given next.
        mViewPager2.setCurrentItem(0, false);
        if (mIndicator != null) {
            mIndicator.onPageChanged(getItemCount(), 0);
        }
    }

    /** Adds the indicator's view over the pages when its config says so. */
    public void initIndicator() {
        // An indicator not meant to sit over the pages is not added here; its owner places it.
        if (mIndicator == null || !mIndicator.getIndicatorConfig().attachToBanner) {
            return;
        }
        View view = mIndicator.getIndicatorView();
        // Removing the view first lets initIndicator run again without adding the same view twice.
        // FrameLayout refuses a child that already has a parent.
        removeView(view);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mIndicator.onPageChanged(getItemCount(), mViewPager2.getCurrentItem());
        setIndicatorLayout();
    }

    public void setIndicatorGravity(int gravity) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().gravity = gravity;
            setIndicatorLayout();
        }
    }

    public void setIndicatorMargins(IndicatorConfig.Margins margins) {
        if (mIndicator != null) {
            mIndicator.getIndicatorConfig().margins = margins;
            setIndicatorLayout();
        }
    }

    private void setIndicatorLayout() {
        IndicatorConfig config = mIndicator.getIndicatorConfig();
        // The caller must have checked that mIndicator is not null. When this returns early, the
        // setters have still stored gravity and margins in the config, and initIndicator applies
        // them once the view is added.
        if (!config.attachToBanner || !(mIndicator.getIndicatorView().getLayoutParams() instanceof LayoutParams)) {
            return;
        }
        LayoutParams params = (LayoutParams) mIndicator.getIndicatorView().getLayoutParams();
        // LEFT and RIGHT map to START and END, and any other value centers the indicator. The
        // indicator always sits at the bottom.
        int horizontal = config.gravity == IndicatorConfig.LEFT ? Gravity.START
                : config.gravity == IndicatorConfig.RIGHT ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        params.gravity = Gravity.BOTTOM | horizontal;
        params.setMargins(config.margins.leftMargin, config.margins.topMargin,
                config.margins.rightMargin, config.margins.bottomMargin);
        mIndicator.getIndicatorView().setLayoutParams(params);
    }

    /** Turns the pages every few seconds while there is more than one. */
    public void start() {
        // Clearing first means repeated start calls leave one pending task, not several loops
        // turning the pages faster.
        stop();
        postDelayed(mLoopTask, LOOP_TIME);
    }

    public void stop() {
        removeCallbacks(mLoopTask);
    }
}
