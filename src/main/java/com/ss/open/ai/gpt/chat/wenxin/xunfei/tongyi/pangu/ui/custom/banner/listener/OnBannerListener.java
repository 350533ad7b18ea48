/*
 * Callback for a banner page click, given the page's data and position.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.listener;

/**
 * Banner 页面点击监听
 */
public interface OnBannerListener {

    void OnBannerClick(Object data, int position);
}
