/*
 * Base for the app's activities. onCreate is final and sets up the immersive status bar, inflates
 * a data-binding layout, then configures an optional toolbar. Subclasses customize it only through
 * the supportToolbar, getContentViewId and bindDataToView hooks and the title getters. The Up
 * button closes the activity.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;

public abstract class BaseActivity extends AppCompatActivity {

    public ViewDataBinding dataBinding;

    @CallSuper
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // reset clears earlier ImmersionBar settings before applying dark status-bar text, a white
        // navigation bar and dark navigation icons.
        ImmersionBar.with(this)
                .reset()
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();

        dataBinding = DataBindingUtil.setContentView(this, getContentViewId());
        // The binding is null-checked. Making the activity its lifecycle owner lets LiveData bound
        // in the layout follow the activity's lifecycle.
        if (dataBinding != null) {
            dataBinding.setLifecycleOwner(this);
        }
        // Runs after the binding exists but before the toolbar becomes the support action bar, so
        // subclasses can use dataBinding here.
        bindDataToView();

        if (supportToolbar()) {
            // When supportToolbar returns true, the layout must contain a view with id toolbar for
            // setTitle to work.
            Toolbar toolbar = findViewById(R.id.toolbar);
            // The title comes from getTitleStr, which by default resolves getTitleResId, that is,
            // app_name.
            toolbar.setTitle(getTitleStr());
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
            }
        }
    }

    @CallSuper
    @Override
    public void onResume() {
        super.onResume();
    }

    @CallSuper
    @Override
    public void onPause() {
        super.onPause();
    }

    public int getTitleResId() {
        return R.string.app_name;
    }

    public String getTitleStr() {
        return getResources().getString(getTitleResId());
    }

    public abstract boolean supportToolbar();

    public abstract int getContentViewId();

    public abstract void bindDataToView();

    @CallSuper
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow finishes the activity; the call still falls through to super, and its
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
