/*
 * WebView that keeps its own chrome-client wrapper installed and tolerates devices with no usable
 * WebView provider. Each constructor creates the wrapper and installs it. After that,
 * setWebChromeClient stores any other client inside the wrapper instead of replacing it.
 * setOverScrollMode swallows only errors whose stack trace shows the WebView could not be loaded,
 * and the one-argument loadUrl swallows NullPointerException.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebView extends WebView {

    /**
     * Once set, this stays the client registered with the platform; clients passed in later are
     * kept in its webChromeClient field.
     */
    public AbstractWebFragment.MyWebChromeClient webChromeClientWrapper = null;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The wrapper is assigned before the call below, so setWebChromeClient sees it is this
        // exact object and passes it to the platform.
        webChromeClientWrapper = new AbstractWebFragment.MyWebChromeClient();
        setWebChromeClient(webChromeClientWrapper);
    }

    public MyWebView(Context context) {
        super(context);
        webChromeClientWrapper = new AbstractWebFragment.MyWebChromeClient();
        setWebChromeClient(webChromeClientWrapper);
    }

    @Override
    public final void destroy() {
        super.destroy();
    }

    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable e) {
            // 没有可用的 WebView 时忽略异常
            String stack = Log.getStackTraceString(e);
            // The match is on the text of the whole stack trace, so one of these causes nested
            // anywhere in the chain also counts.
            if (stack.contains("android.content.pm.PackageManager$NameNotFoundException")
                    ||  stack.contains("java.lang.RuntimeException: Cannot load WebView")
                    || stack.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")) {
                e.printStackTrace();
            } else {
                // Any other failure propagates unchanged to the caller.
                throw e;
            }
        }
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // While no wrapper is set, clients go straight to the platform.
        if (webChromeClientWrapper == null) {
            super.setWebChromeClient(client);

        } else {
            if (client == webChromeClientWrapper) {
                super.setWebChromeClient(client);
            } else {
                // 外部设置的 client 交给包装类转发
                webChromeClientWrapper.webChromeClient = client;
            }
        }
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Always returns null; the interface below declares no methods.
     */
    public OnScrollChangeListener getOnScrollChangeListener() {
        return null;
    }


    @Override
    public final void loadUrl(String url) {
        // Only this form is guarded; loadUrl with extra headers is not overridden here.
        try {
            super.loadUrl(url);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public interface OnScrollChangeListener {
    }

}
