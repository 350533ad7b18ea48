package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.core.data;

/**
 * Where the files a DataHierarchy installs come from.
 */
public abstract class FileSource {
}
