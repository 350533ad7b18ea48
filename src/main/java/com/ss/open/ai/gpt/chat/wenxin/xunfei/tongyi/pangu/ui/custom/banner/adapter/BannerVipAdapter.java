/*
 * Gives BannerImageAdapter the img_vip_banner drawable as its placeholder resource, which is the
 * one thing this subclass changes.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.adapter;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

/**
 * The VIP page's banner pages.
 */
public class BannerVipAdapter extends BannerImageAdapter {

    @Override
    protected int getPlaceholderRes() {
        return R.drawable.img_vip_banner;
    }
}
