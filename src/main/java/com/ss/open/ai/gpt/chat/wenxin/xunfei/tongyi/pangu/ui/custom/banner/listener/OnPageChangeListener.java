package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.listener;

/**
 * Banner 页面切换监听
 */
public interface OnPageChangeListener {

    /**
     * This method will be invoked when the current page is scrolled.
     */
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /**
     * This method will be invoked when the scroll state changes.
     */
    void onPageScrollStateChanged(int state);

    /**
     * This method will be invoked when a new page becomes selected.
     *
     * @param position Position index of the new selected page.
     */
    void onPageSelected(int position);
}
