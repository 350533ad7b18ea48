/*
 * Tracks the app's activities through lifecycle callbacks, and the one instance comes from
 * Companion.getInstance, whose constructor call registers it with the application. Created
 * activities are kept in activityList until they are destroyed. Every resume of an activity other
 * than WebViewActivity or ComplianceActivity sends the user to the compliance screen while the
 * agreement flag in SettingMgr is unset. mFinalCount rises on start and falls on stop. Its move to
 * 1 clears FcitxApplication.isColdLaunch, and its move to 0 calls UtilsKt.appEnd.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.FcitxApplication;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.CommonSettingFiled;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.SettingMgr;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.common.webview.WebViewActivity;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.ComplianceActivity;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MainActivity;

import java.util.Vector;

import kotlin.jvm.internal.Intrinsics;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.UtilsKt;

/**
 * 类描述：全局监听Activity
 */

public final class ActivityManager implements Application.ActivityLifecycleCallbacks {
    /**
     * Activities that are started but not yet stopped. It rises in onActivityStarted and falls in
     * onActivityStopped, and only its 0 to 1 and 1 to 0 changes trigger work.
     */
    public int mFinalCount;
    /**
     * Activities that are created but not yet destroyed, in creation order.
     */
    public final Vector activityList;
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully constructed object.
     */
    public static volatile ActivityManager instance;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The one instance, made and registered with the application on first call. */
        public ActivityManager getInstance(Application application) {
            if (instance == null) {
                synchronized (ActivityManager.class) {
                    // The second check, made under the lock, makes two threads that both passed
                    // the first check build only one instance. Later calls ignore their
                    // application argument.
                    if (instance == null) {
                        instance = new ActivityManager(application);
                    }
                }
            }
            return instance;
        }
    }

    public ActivityManager(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Registration happens on each construction, so calling the public constructor directly
        // would add a second set of callbacks.
        application.registerActivityLifecycleCallbacks(this);
        activityList = new Vector();
    }

    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activityList.add(activity);
    }
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activityList.remove(activity);
    }
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // ComplianceActivity is excluded because otherwise its own resume would launch it again
        // without end.
        if (!(activity instanceof WebViewActivity) && !(activity instanceof ComplianceActivity) &&
                !SettingMgr.getInstance().getBooleanValue(CommonSettingFiled.IS_AGREE_COMPLIANCE)) {
            Intent mainActivityIntent = new Intent(activity, MainActivity.class);
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            Intent signActivityIntent = new Intent(activity, ComplianceActivity.class);
            signActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // startActivities stacks the intents in array order, so ComplianceActivity sits on top
            // of MainActivity, and leaving it lands on MainActivity.
            activity.startActivities(new Intent[]{mainActivityIntent,signActivityIntent});
        }
    }
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.mFinalCount++;
        // Fires each time the count goes from 0 to 1, for example when returning from the
        // background, not only on the first launch.
        if (this.mFinalCount == 1) {
            Log.e("ColdApplication", "---------ColdApplication----ColdActivityLifecycleCallbacks");
            FcitxApplication.isColdLaunch = false;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.mFinalCount--;
        // When one activity opens another, the new one starts before the old one stops, so the
        // count goes 1, 2, 1 and reaches 0 only when no activity of the app is started.
        if (mFinalCount == 0) {
            UtilsKt.appEnd();
            Log.e("ColdApplication", "---------ColdApplication----ColdActivityLifecycleCallbacks   onActivityStopped");
        }
    }
}
