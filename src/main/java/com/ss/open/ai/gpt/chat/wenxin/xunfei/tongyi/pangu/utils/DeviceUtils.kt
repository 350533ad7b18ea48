package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.CommonSettingFiled
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.SettingMgr
import java.util.UUID

/** This install's device id for the request headers: made on first use, then kept in the settings. */
fun getUUID(): String {
    var uuid = SettingMgr.getInstance().getStringValue(CommonSettingFiled.SETTING_UUID)
    if (uuid.isNullOrEmpty()) {
        uuid = UUID.randomUUID().toString()
        SettingMgr.getInstance().setValue(CommonSettingFiled.SETTING_UUID, uuid)
    }
    return uuid
}
