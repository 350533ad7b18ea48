/*
 * Keeps login state in the default MMKV store. The static initializer gives one MMKV instance to
 * both this class and AuthDataPreference, onLogout clears the token and profile through the two
 * preference objects, and isLogin checks the stored access token.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.pref.AuthDataPreference;
import com.tencent.mmkv.MMKV;

/**
 * 用户信息存储类
 */
public abstract class UserPreference {

    public static final AuthDataPreference tokenPreference = new AuthDataPreference(0);
    public static final AuthDataPreference memberPreference = new AuthDataPreference(1);
    public static MMKV mmkv;

    static {
        // Runs on first use of UserPreference, so AuthDataPreference.mmkv stays unset until then.
        MMKV mmkv = MMKV.defaultMMKV();
        AuthDataPreference.mmkv = mmkv;
        UserPreference.mmkv = mmkv;
    }

    /** Clears the token and the member profile. */
    public static void onLogout() {
        tokenPreference.onLogout();
        memberPreference.onLogout();
    }

    public static boolean isLogin() {
        String accessToken =
                AuthDataPreference.mmkv.decodeString("user_access_token", null);
        // A missing key yields null, and an empty token also counts as logged out.
        return accessToken != null && !accessToken.isEmpty();
    }

}
