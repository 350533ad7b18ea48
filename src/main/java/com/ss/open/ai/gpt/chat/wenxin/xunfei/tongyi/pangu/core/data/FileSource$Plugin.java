package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.data;

/**
 * Files supplied by a plugin; the hierarchy keeps the plugin's descriptor.
 */
public final class FileSource$Plugin extends FileSource {
    public final DataDescriptor descriptor;

    public FileSource$Plugin(DataDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}
