/*
 * Hosts a page described by its argument bundle, whose keys URL, title, lang and key_user_agent
 * decide what is loaded and how. initWebView appends an extra user-agent string. applyJSBridge
 * exposes an empty bridge object, and getWebChromeClient supplies a WebViewChromeClient bound to
 * this fragment. onResume loads the URL again, with a lang header when asked, until the page has
 * finished. Files picked through that client come back through onActivityResult under request code
 * 100, and the home button steps back through WebView history.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import java.util.HashMap;
import java.util.Map;

public class WebViewFragment extends AbstractWebFragment {

    /**
     * Only its emptiness is tested, in onOptionsItemSelected; its content is never read.
     */
    public String interceptUrl = "";

    public WebViewFragment() {
    }

    @Override
    public final WebRequest getWebRequest() {
        // With no arguments, this returns a request with empty strings and the language flag off.
        if (null == mArguments) {
            return new WebRequest("", "", false);
        }
        String url = mArguments.getString("URL");
        String title = mArguments.getString("title");
        boolean lang = mArguments.getBoolean("lang");
        return new WebRequest(url, title, lang);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Forwarded so the WebView pauses along with the fragment; the null check covers times
        // when mWebView is not set.
        if (mWebView != null)
            mWebView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (null != mWebView) {
            mWebView.onResume();

            // Until mPageFinished is true, every resume starts the load again; a missing or empty
            // URL loads nothing.
            if (!mPageFinished && null != mArguments) {
                String url = mArguments.getString("URL");
                if (!TextUtils.isEmpty(url)) {
                    boolean lang = mArguments.getBoolean("lang", false);
                    // With the flag set, the request carries the header lang: en and the URL is
                    // left unchanged. This two-argument loadUrl is not wrapped by MyWebView's
                    // NullPointerException catch.
                    if (lang) {
                        Map<String, String> extraHeaders = new HashMap<>();
                        extraHeaders.put("lang", "en");
                        mWebView.loadUrl(url, extraHeaders);
                    } else {
                        mWebView.loadUrl(url);
                    }
                }

            }
        }
    }

    @Override
    public final void initWebView(WebRequest request) {
        super.initWebView(request);
        // Without arguments, the base class setup stays as it is.
        if (null == mArguments) {
            return;
        }
        String userAgent = mArguments.getString("key_user_agent");
        if (null != userAgent && null != mWebView && null != mWebView.getSettings()) {
            WebSettings settings = mWebView.getSettings();
            String oldUA = settings.getUserAgentString();
            // The extra text is appended with no separator: an agent ending in "Mobile" plus "Foo"
            // becomes "MobileFoo", so any space must be part of the argument.
            String newUA = new StringBuilder(oldUA).append(mArguments.getString("key_user_agent")).toString();
            settings.setUserAgentString(newUA);
        }
    }

    @Override
    public final void getExtraUserAgent() {

    }

    @Override
    public final void applyJSBridge(MyWebView webView) {
        // Pages reach this object as window.JSInterface. The anonymous subclass adds nothing, so
        // jsCallAndroidCommon does nothing.
        webView.addJavascriptInterface(new MyJSInterface() {
        }, "JSInterface");
    }

    @Override
    public final WebChromeClient getWebChromeClient() {
        // Creates a new client on each call; onActivityResult handles file results only when
        // webChromeClient holds this type.
        return new WebViewChromeClient(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // respond to menu item selection
        if (item.getItemId() == android.R.id.home) {
            // webView 可以返回上一页
            if (null != mWebView && mWebView.canGoBack()) {
                // The home press is consumed whenever history exists. Navigation happens only once
                // the page has finished and has a URL.
                if (isAdded()) {
                    // 如果 WebView 不为 null、页面已经加载完成且 WebView 的 URL 不为空
                    if (null != mWebView && mPageFinished && !TextUtils.isEmpty(mWebView.getUrl())) {
                        // 有拦截url且 WebView 可以返回上一页，则让 WebView 返回上一页
                        if (!TextUtils.isEmpty(interceptUrl) && mWebView.canGoBack()) {
                            // The outer check already found history, so with or without an
                            // interceptUrl this branch and the one below normally end in goBack.
                            mWebView.goBack();
                        } else {
                            // 否则，如果 WebView 不能返回上一页，则结束当前 Activity
                            if (!mWebView.canGoBack()) {
                                getActivity().finish();
                            } else {
                                mWebView.goBack();
                            }
                        }
                    }
                }
                return true;
            }
        }
        // Other items, and home with no history, are left to the activity.
        return false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 添加处理相机相册，以及其他回调的地方
        if (webChromeClient instanceof WebViewChromeClient) {
            WebViewChromeClient webViewChromeClient = (WebViewChromeClient) webChromeClient;
            // Code 100 matches the request started in WebViewChromeClient.onShowFileChooser.
            if (requestCode == 100) {
                // FileChooser related
                if (webViewChromeClient.filePathCallback != null) {
                    if (webViewChromeClient.filePathCallback != null) {
                        if (requestCode == 100) {
                            Uri uriArr[] = null;
                            // A cancelled result or one with no data sends null, which WebView
                            // treats as a dismissed chooser.
                            if (resultCode == Activity.RESULT_OK && data != null) {
                                String dataString = data.getDataString();
                                ClipData clipData = data
                                        .getClipData();
                                // A multiple selection arrives as ClipData, one URI per item.
                                if (clipData != null) {
                                    uriArr = new Uri[clipData.getItemCount()];
                                    for (int i = 0; i < clipData.getItemCount(); i++) {
                                        ClipData.Item item = clipData.getItemAt(i);
                                        uriArr[i] = item.getUri();
                                    }
                                }
                                // A data URI, when present, replaces the ClipData list. For
                                // example, three clip items plus a data string yield a single URI.
                                if (dataString != null)
                                    uriArr = new Uri[]{Uri.parse(dataString)};
                            }
                            // The callback is answered once and then cleared, so a later result
                            // cannot be delivered to it again.
                            webViewChromeClient.filePathCallback.onReceiveValue(uriArr);
                            webViewChromeClient.filePathCallback = null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onPageError() {

    }
}
