/*
 * Process-wide singleton that reads and writes CommonSettingFiled values in the default MMKV
 * store, using each field's resource-derived key. The typed getters check the field's declared
 * type and return the stored value, or write the default on first read so the key exists
 * afterwards. setValue compares the new value against the stored one, or the default when nothing
 * is stored, and writes only on a change after matching the value's class to the field type. It
 * then looks up listeners for that key in mListeners.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv;

import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.security.InvalidParameterException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SettingMgr {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    public static volatile SettingMgr                     sInstance = null;

    public MMKV                mPrefs;
    public HashMap   mListeners;

    /**
     * Opens the default MMKV store, so MMKV.initialize must have run before the first getInstance
     * call.
     */
    public SettingMgr() {
        mPrefs = MMKV.defaultMMKV();
        mListeners = new HashMap();
    }

    /**
     * The outer null check skips the lock once created; the inner one stops two threads that both
     * saw null from building two instances.
     */
    public static SettingMgr getInstance() {
        if (sInstance == null) {
            synchronized (SettingMgr.class) {
                if (sInstance == null) {
                    sInstance = new SettingMgr();
                }
            }
        }
        return sInstance;
    }

    /**
     * Throws for non-boolean fields. An absent key gets the parsed default written, so a first
     * read of FIRST_USE_TRANS stores and returns true.
     */
    public final boolean getBooleanValue(CommonSettingFiled field) {
        if (field.getValueType() != boolean.class && field.getValueType() != Boolean.class) {
            throw new InvalidParameterException(
                    "The value type of this field is: " + field.getValueType().getSimpleName() + ", not boolean!");
        }
        boolean val = Boolean.parseBoolean(field.getDefaultValue());
        if (mPrefs.contains(field.getValue())) {
            val = mPrefs.decodeBool(field.getValue(), Boolean.parseBoolean((field.getDefaultValue())));
        } else {
            mPrefs.encode(field.getValue(), val);
        }
        return val;
    }

    /**
     * Same pattern for long fields: a first read of IF_FIRST_DAY parses "0", stores 0 and returns
     * 0.
     */
    public final long getLongValue(CommonSettingFiled field) {
        if (field.getValueType() != long.class && field.getValueType() != Long.class) {
            throw new InvalidParameterException(
                    "The value type of this field is: " + field.getValueType().getSimpleName() + ", not long!");
        }
        long val = Long.parseLong(field.getDefaultValue());
        if (mPrefs.contains(field.getValue())) {
            val = mPrefs.decodeLong(field.getValue(), Long.parseLong(field.getDefaultValue()));
        } else {
            mPrefs.encode(field.getValue(), val);
        }
        return val;
    }

    /**
     * Only fields typed exactly String.class pass; an absent key has its default string written
     * and returned.
     */
    public final String getStringValue(CommonSettingFiled field) {
        if (field.getValueType() != String.class) {
            throw new InvalidParameterException(
                    "The value type of this field is: " + field.getValueType().getSimpleName() + ", not String!");
        }
        String val = field.getDefaultValue();
        if (mPrefs.contains(field.getValue())) {
            val = mPrefs.decodeString(field.getValue(), field.getDefaultValue());
        } else {
            mPrefs.encode(field.getValue(), val);
        }
        return val;
    }

    /**
     * The old value is decoded by the field's declared type, but the default fallback is parsed by
     * newVal's runtime class, so newVal must not be null.
     */
    public final void setValue(CommonSettingFiled field, Object newVal) {
        String key = field.getValue();
        Object oldVal = null;
        Class clazz = field.getValueType();
        if (clazz == boolean.class || clazz == Boolean.class) {
            oldVal = mPrefs.decodeBool(key);
        } else if (clazz == int.class || clazz == Integer.class) {
            oldVal = mPrefs.decodeInt(key);
        } else if (clazz == long.class || clazz == Long.class) {
            oldVal = mPrefs.decodeLong(key);
        } else if (clazz == String.class) {
            oldVal = mPrefs.decodeString(key);
        } else if (clazz == float.class || clazz == Float.class) {
            oldVal = mPrefs.decodeFloat(key);
        } else {
            throw new InvalidParameterException("KKReport, " + this.getClass().getSimpleName() + ":Unknown type = " + clazz.toString());
        }
        // A missing key decodes as false or 0, so it is taken as not found.
        if (!mPrefs.contains(key)) oldVal = null;

        if (oldVal == null) {
            // there is no value found in config file, fill with default value
            clazz = newVal.getClass();
            // Parsing by newVal's class means a wrongly typed value can fail here first, e.g. an
            // Integer for LANGE_STYLE with nothing stored runs Integer.parseInt("standard") and
            // throws NumberFormatException.
            if (clazz == boolean.class || clazz == Boolean.class) {
                oldVal = Boolean.parseBoolean(field.getDefaultValue());
            } else if (clazz == int.class || clazz == Integer.class) {
                oldVal = Integer.parseInt(field.getDefaultValue());
            } else if (clazz == long.class || clazz == Long.class) {
                oldVal = Long.parseLong(field.getDefaultValue());
            } else if (clazz == String.class) {
                oldVal = field.getDefaultValue();
            } else if (clazz == float.class || clazz == Float.class) {
                oldVal = Float.parseFloat(field.getDefaultValue());
            } else {
                throw new InvalidParameterException("KKReport, " + this.getClass().getSimpleName() + ":Unknown type = " + clazz.toString());
            }
        }

        // Equal values return without writing or logging; e.g. setting IS_FIRST_TIME to true with
        // nothing stored compares against the default true and stops here.
        if (newVal.equals(oldVal)) {
            return;
        }

        Log.d("dev_user","key: " + key + ", old: " + oldVal + ", new: " + newVal);

        // Both the field type and newVal's class must match to encode; a String field only casts,
        // so a non-String value throws ClassCastException.
        if ((field.getValueType() == boolean.class || field.getValueType() == Boolean.class)
            && ((newVal.getClass() == boolean.class || newVal.getClass() == Boolean.class))) {
            mPrefs.encode(key, ((Boolean) newVal).booleanValue());
        } else if ((field.getValueType() == int.class || field.getValueType() == Integer.class)
                && ((newVal.getClass() == int.class || newVal.getClass() == Integer.class))) {
            mPrefs.encode(key, ((Integer) newVal).intValue());
        } else if ((field.getValueType() == long.class || field.getValueType() == Long.class)
                && ((newVal.getClass() == long.class || newVal.getClass() == Long.class))) {
            mPrefs.encode(key, ((Long) newVal).longValue());
        } else if (field.getValueType() == String.class) {
            mPrefs.encode(key, (String) newVal);
        } else if ((field.getValueType() == float.class || field.getValueType() == Float.class)
                && ((newVal.getClass() == float.class || newVal.getClass() == Float.class))) {
            mPrefs.encode(key, ((Float) newVal).floatValue());
        } else {
            throw new InvalidParameterException("Field type mismatch. Field type is: "
                    + field.getValueType().getSimpleName() + ", value type is: " + newVal.getClass().getSimpleName());
        }

        List<?> listeners = (List<?>) mListeners.get(key);
        Iterator<?> iterator;
        if (listeners != null && (iterator = listeners.iterator()).hasNext()) {
            iterator.next();
            throw null;
        }
        return ;
    }
}
