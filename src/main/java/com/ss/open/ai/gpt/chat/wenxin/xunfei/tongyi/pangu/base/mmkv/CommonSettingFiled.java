/*
 * Enumerates stored settings, each pairing a string resource id with a default value kept as text
 * and a declared value type. The typed constructors turn the default into a string and record its
 * primitive class, which SettingMgr uses to choose how to decode, parse and encode the value. The
 * storage key is read from the resource once, when the constant is built.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv;

import android.text.TextUtils;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil;

import java.security.InvalidParameterException;

public enum CommonSettingFiled
{
    CHANGE_LANGUAGE(R.string.change_language, "cn"),

    LOCALE_LANGUAGE(R.string.locale_language, "cn"),

    LOCALE_COUNTRY(R.string.locale_country, "cn"),

    FIRST_USE_TRANS(R.string.first_use_trans, true),

    LANGE_STYLE(R.string.lange_style, "standard"),

    SETTING_UUID(R.string.setting_uuid,""),

    IF_FIRST_DAY(R.string.if_first_day,0L),

    IS_FIRST_TIME(R.string.is_first_time,true),

    IS_AGREE_COMPLIANCE(R.string.is_agree_compliance,false),

    ;

    private final int mId;
    private final String mDefaultValue;
    private final Class<?> mValueType;
    private final String mValue;

    CommonSettingFiled(int id, boolean defaultValue) {
        this(id, Boolean.toString(defaultValue), boolean.class);
    }

    CommonSettingFiled(int id, int defaultValue) {
        this(id, Integer.toString(defaultValue), int.class);
    }

    CommonSettingFiled(int id, float defaultValue) {
        this(id, Float.toString(defaultValue), float.class);
    }

    CommonSettingFiled(int id, long defaultValue) {
        this(id, Long.toString(defaultValue), long.class);
    }

    CommonSettingFiled(int id, String defaultValue) {
        this(id, defaultValue, String.class);
    }

    /**
     * Non-String types need a non-empty default because SettingMgr parses it into a boolean or
     * number; String fields may default to empty.
     */
    CommonSettingFiled(int id, String defaultValue, Class<?> valueType) {
        if (TextUtils.isEmpty(defaultValue) && valueType != String.class) {
            throw new InvalidParameterException("Default value should be a string.");
        }
        mId = id;
        mDefaultValue = defaultValue;
        mValueType = valueType;
        // Runs during enum initialization, so ResourcesUtil.getString must already work the first
        // time any constant is touched.
        mValue = ResourcesUtil.getString(mId);
    }

    public String getDefaultValue() {
        return mDefaultValue;
    }

    public int getId() {
        return mId;
    }

    public String getValue() {
        return mValue;
    }

    public Class<?> getValueType() {
        return mValueType;
    }
}
