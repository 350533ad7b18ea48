package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.indicator;

import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.config.IndicatorConfig;

/**
 * The page marks of a banner.
 */
public interface Indicator {

    View getIndicatorView();

    IndicatorConfig getIndicatorConfig();

    /** The banner's data changed: [count] pages, [currentPosition] shown. */
    void onPageChanged(int count, int currentPosition);

    void onPageSelected(int position);
}
