/*
 * Ties the web view's life to the fragment's view: onCreateView builds the view and runs
 * initWebView, and onDestroyView destroys it and drops the reference. initWebView sets the
 * settings and the page client first, then asks the subclass for its chrome client and its bridge,
 * so those hooks work on a view that is already configured.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

/**
 * A fragment holding one MyWebView: the subclass says what to load (getWebRequest), which chrome
 * client to use and which JS bridge to add; page finish and page errors are tracked here.
 */
public abstract class AbstractWebFragment extends Fragment {

    public Bundle mArguments;
    public MyWebView mWebView;
    public boolean mPageFinished;
    public WebChromeClient webChromeClient;

    public abstract WebRequest getWebRequest();

    public abstract void getExtraUserAgent();

    public abstract void applyJSBridge(MyWebView webView);

    public abstract WebChromeClient getWebChromeClient();

    public abstract void onPageError();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here. It is null when the fragment was created without arguments.
        mArguments = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mWebView = new MyWebView(requireContext());
        // The field must be assigned before this call, because initWebView reads mWebView
        // directly.
        initWebView(getWebRequest());
        return mWebView;
    }

    @Override
    public void onDestroyView() {
        // Nulling the field after destroy means later code finds no view rather than a destroyed
        // one. The null check lets this method run twice.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }

    public void initWebView(WebRequest request) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Reset at every navigation start, so mPageFinished is true only between a page's
                // finish and the next load.
                mPageFinished = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mPageFinished = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest req, WebResourceError error) {
                // Errors for images, scripts and other subresources are ignored. Only a failed
                // top-level page triggers onPageError.
                if (req.isForMainFrame()) {
                    onPageError();
                }
            }
        });
        // Kept in a field as well as set on the view, so subclasses can reach the same client
        // later.
        webChromeClient = getWebChromeClient();
        mWebView.setWebChromeClient(webChromeClient);
        applyJSBridge(mWebView);
    }

    /** The client MyWebView installs: it hands every call on to the client set from outside. */
    public static class MyWebChromeClient extends WebChromeClient {
        public WebChromeClient webChromeClient;

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webChromeClient != null) {
                webChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (webChromeClient != null) {
                webChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // Returns false when no client is set, so the WebView does not wait on
            // filePathCallback.
            return webChromeClient != null
                    && webChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
    }
}
