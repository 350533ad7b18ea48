package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview;

import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Returning true marks the lost renderer as handled, so the app process is not killed; the dead
 * WebView is taken out of its parent and destroyed first, so nothing uses it again.
 */
public final class CrashHandler extends WebViewClient {
   @Override
   public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
      // webView崩溃了，移除并销毁它
      if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
      view.destroy();
      return true;
   }
}
