package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.util;

import androidx.lifecycle.LifecycleObserver;

/**
 * Adds no methods to LifecycleObserver; Banner implements it.
 */
public interface BannerLifecycleObserver extends LifecycleObserver {
}
