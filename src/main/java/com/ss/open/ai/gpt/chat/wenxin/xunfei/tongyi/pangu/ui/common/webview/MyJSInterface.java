/*
 * Abstract bridge base whose one JavaScript-callable method ignores its string argument; each
 * instance holds its own Gson.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;

// 本地和网页的交互类
public abstract class MyJSInterface{

    Gson mGson = new Gson();

    @JavascriptInterface
    public void jsCallAndroidCommon(String params) {
    }

}
