/*
 * Static lookups of strings, colours and drawables through appContext, for callers without a
 * Context; any call before appContext is set throws, because it is lateinit.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Resources of the application context. */
public final class ResourcesUtil {
    private ResourcesUtil() {}

    public static String getString(int id) {
        return UtilsKt.getAppContext().getString(id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(UtilsKt.getAppContext(), id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(UtilsKt.getAppContext(), id);
    }
}
