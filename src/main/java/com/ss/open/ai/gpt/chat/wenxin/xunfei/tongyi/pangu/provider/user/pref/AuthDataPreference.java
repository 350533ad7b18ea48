/*
 * On logout, removes one group of stored login keys from MMKV: the access token for type 0, or the
 * member profile fields for any other type.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.pref;

import com.tencent.mmkv.MMKV;

/** 登录用户信息  */
public final class AuthDataPreference {
    /**
     * Shared store assigned by UserPreference's static initializer; it must be set before onLogout
     * runs.
     */
    public static MMKV mmkv;
    /** 0: access token, otherwise: member profile data */
    public final int type;

    /** 退出登录  */
    public final void onLogout() {
        switch (type) {
            case 0:
                mmkv.remove("user_access_token");
                return;
            // Any type other than 0 lands here, so profile keys are cleared for type 1 and for any
            // other value alike.
            default:
                mmkv.remove("member_id");
                mmkv.remove("name");
                mmkv.remove("nick_name");
                mmkv.remove("avatar");
                mmkv.remove("create_time");
                mmkv.remove("vip_time");
                mmkv.remove("username");
                mmkv.remove("mobile");
                mmkv.remove("level");
                mmkv.remove("totalUsedNum");
                return;
        }
    }

    public AuthDataPreference(int type) {
        this.type = type;
    }
}
