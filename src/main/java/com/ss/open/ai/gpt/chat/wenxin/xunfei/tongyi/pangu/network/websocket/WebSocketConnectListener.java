/*
 * Callback pair through which a WebSocket connection attempt reports its outcome, success or
 * failure.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.websocket;

public interface WebSocketConnectListener {

    /**
     * 连接成功
     */
    void onConnectSuccess();

    /**
     * 连接失败
     */
    void onConnectFailed();
}
