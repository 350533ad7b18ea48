package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.BaseActivity;

/**
 * Shows a page in a WebViewFragment. Extras: URL, title, is_show_bar (the toolbar, default on)
 * and lang (the page is asked for in English); the fragment reads them as its arguments.
 */
public class WebViewActivity extends BaseActivity {

    public static void start(Context context, String url, String title, boolean isLang) {
        context.startActivity(new Intent(context, WebViewActivity.class)
                .putExtra("URL", url)
                .putExtra("title", title)
                .putExtra("lang", isLang));
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    public String getTitleStr() {
        String title = getIntent().getStringExtra("title");
        return TextUtils.isEmpty(title) ? super.getTitleStr() : title;
    }

    @Override
    public boolean supportToolbar() {
        return getIntent().getBooleanExtra("is_show_bar", true);
    }

    @Override
    public void bindDataToView() {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitNow();
    }
}
