/*
 * Abstract Glide RequestListener with raw types that leaves both load callbacks abstract, so each
 * subclass decides what a failed or finished load does and whether Glide's own handling is
 * skipped.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.glide;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public abstract class ImageRequestListener implements RequestListener {

    public abstract boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource);

    public abstract boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource);
}
