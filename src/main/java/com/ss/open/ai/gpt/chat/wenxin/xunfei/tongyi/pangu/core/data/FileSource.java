package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.data;

/**
 * Where the files a DataHierarchy installs come from.
 */
public abstract class FileSource {
    /**
     * Files supplied by a plugin; the hierarchy keeps the plugin's descriptor.
     */
    public static final class Plugin extends FileSource {
        public final DataDescriptor descriptor;

        public Plugin(DataDescriptor descriptor) {
            this.descriptor = descriptor;
        }
    }
}
