package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.data;

import kotlin.jvm.internal.Intrinsics;

/**
 * Carries the clashing path and the source that already held it, not the incoming source.
 */
public final class DataHierarchy$Conflict extends Exception {
    public final String path;
    public final FileSource src;

    public DataHierarchy$Conflict(String path, FileSource src) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(src, "src");
        this.path = path;
        this.src = src;
    }
}
