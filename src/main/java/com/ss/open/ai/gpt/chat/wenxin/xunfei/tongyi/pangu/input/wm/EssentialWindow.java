/*
 * Contract for a window that exposes a marker-typed Key and a no-argument beforeAttached hook.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.wm;

public interface EssentialWindow {
    interface Key {
    }

    Key getKey();

    void beforeAttached();
}
