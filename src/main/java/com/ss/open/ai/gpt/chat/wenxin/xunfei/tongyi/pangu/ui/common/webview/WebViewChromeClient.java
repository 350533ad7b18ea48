/*
 * Chrome client bound to one WebViewFragment. It copies page titles to the host activity and
 * launches the system file chooser. It keeps the chooser callback in a public field until the
 * fragment's onActivityResult answers request code 100.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class WebViewChromeClient extends WebChromeClient {

    private final WebViewFragment fragment;

    public WebViewChromeClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Set on each file-chooser request; the fragment passes the chosen URIs to it and then clears
     * it.
     */
    public ValueCallback<Uri[]> filePathCallback;

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Activity activity = fragment.getActivity();
        // Skips the update if the fragment is detached, the activity is gone or finishing, or the
        // title is empty. Otherwise it copies view.getTitle(), not the argument.
        if (activity == null || activity.isDestroyed() || activity.isFinishing() || !fragment.isAdded() || TextUtils.isEmpty(title)) {
            return;
        }
        activity.setTitle(view.getTitle());
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        // Request code 100 must match the check in WebViewFragment.onActivityResult. Returning
        // true means that callback has to be answered later.
        fragment.startActivityForResult(fileChooserParams.createIntent(), 100);
        return true;
    }

}
