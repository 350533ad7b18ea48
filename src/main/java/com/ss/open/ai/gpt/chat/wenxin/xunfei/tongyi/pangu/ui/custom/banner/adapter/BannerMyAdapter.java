/*
 * Supplies bg_banner_pager_my as the placeholder drawable for each image in the My tab's banner.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.adapter;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

/**
 * The My tab's banner pages.
 */
public class BannerMyAdapter extends BannerImageAdapter {

    @Override
    protected int getPlaceholderRes() {
        return R.drawable.bg_banner_pager_my;
    }
}
