/*
 * Checks that the manifest's application class starts the key-value store and that SettingMgr
 * returns defaults until a value is set. It also checks that set values survive MMKV being
 * initialized again, that reads and writes of the wrong type are refused, and that
 * UserPreference's logout clears the token and profile keys. Most calls build a new SettingMgr, so
 * a value written through one instance must be read back through another from the shared store.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.FcitxApplication
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.security.InvalidParameterException

@RunWith(RobolectricTestRunner::class)
class SettingMgrTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun applicationFromTheManifestStartsTheStore() {
        assertTrue(app is FcitxApplication)
        // The generated id of app_name is pinned to a fixed number, so this fails whenever
        // resource ids are generated differently.
        assertEquals(2131951667, R.string.app_name)
        assertEquals("is_agree_compliance", app.getString(R.string.is_agree_compliance))
    }

    @Test
    fun defaultThenStoredValueSurvivesReopening() {
        assertFalse(SettingMgr().getBooleanValue(CommonSettingFiled.IS_AGREE_COMPLIANCE))
        assertEquals("cn", SettingMgr().getStringValue(CommonSettingFiled.CHANGE_LANGUAGE))
        SettingMgr().setValue(CommonSettingFiled.IS_AGREE_COMPLIANCE, true)
        SettingMgr().setValue(CommonSettingFiled.CHANGE_LANGUAGE, "es")

        MMKV.initialize(app) // the next process reads the store from disk again
        assertTrue(SettingMgr().getBooleanValue(CommonSettingFiled.IS_AGREE_COMPLIANCE))
        assertEquals("es", SettingMgr().getStringValue(CommonSettingFiled.CHANGE_LANGUAGE))

        // A value equal to what a missing key decodes as (false), not to the default (true), is stored.
        SettingMgr().setValue(CommonSettingFiled.FIRST_USE_TRANS, false)
        assertFalse(SettingMgr().getBooleanValue(CommonSettingFiled.FIRST_USE_TRANS))
    }

    @Test
    fun typeMismatchesAreRefused() {
        val mgr = SettingMgr()
        // Reading IS_FIRST_TIME as a long and writing an Int to IF_FIRST_DAY both throw
        // InvalidParameterException, and the refused write leaves IF_FIRST_DAY at its long default
        // of 0.
        assertThrows(InvalidParameterException::class.java) { mgr.getLongValue(CommonSettingFiled.IS_FIRST_TIME) }
        assertThrows(InvalidParameterException::class.java) { mgr.setValue(CommonSettingFiled.IF_FIRST_DAY, 1) }
        assertEquals(0L, mgr.getLongValue(CommonSettingFiled.IF_FIRST_DAY))
    }

    @Test
    fun logoutClearsTokenAndProfile() {
        UserPreference.mmkv.encode("user_access_token", "t")
        UserPreference.mmkv.putString("nick_name", "n")
        // isLogin turns true once user_access_token is encoded; nick_name is written only so the
        // logout can be seen removing it.
        assertTrue(UserPreference.isLogin())
        UserPreference.onLogout()
        assertFalse(UserPreference.isLogin())
        // onLogout removes nick_name outright, so contains is false rather than the key holding an
        // empty value.
        assertFalse(UserPreference.mmkv.contains("nick_name"))
    }
}
