package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.listener;

/**
 * Declares no methods, so implementing it requires no overrides.
 */
public interface OnBannerListener {
}
