package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.pref.AuthDataPreference

/** What the app keeps for the user beside UserPreference's token and profile. */
object StoreUtil {

    /** The refresh token, stored at login next to the access token. */
    fun onLogout() {
        AuthDataPreference.mmkv.remove("user_refresh_token")
    }
}
