package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Returning true marks the lost renderer as handled, so the app process is not killed.
 */
public final class CrashHandler extends WebViewClient {
   @Override
   public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      // webView崩溃了，忽略它
      return true;
   }
}
