package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.data;

import kotlinx.serialization.KSerializer;

public final class DataDescriptor$Companion {
    /**
     * Always returns the same serializer singleton.
     */
    public final KSerializer serializer() {
        return DataDescriptor$$serializer.INSTANCE;
    }
}
