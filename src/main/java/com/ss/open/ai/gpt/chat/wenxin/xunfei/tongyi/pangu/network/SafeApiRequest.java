/*
 * Helpers for backend calls. addHeadersMap gathers device, locale, display, network, login and
 * first-use values into a header map. getRequestBody turns a string map into a form-urlencoded
 * RequestBody, and getRemoteService returns the Retrofit API built by HttpFactory.
 * NetworkTypeCases supplies the ordinal table that addHeadersMap uses to name the connection type.
 * The header builder reads stored settings and writes one of them back, so each call has a side
 * effect.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.NetworkUtils.NetworkType;
import com.blankj.utilcode.util.TimeUtils;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.CommonSettingFiled;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.mmkv.SettingMgr;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.DeviceUtilsKt;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.UtilsKt;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;


public abstract class SafeApiRequest {
    /**
     * Returns a new map on every call. A maintainer should note it is not read-only: it clears
     * IS_FIRST_TIME, which changes the result of later calls.
     */
    public static HashMap<String, String> addHeadersMap() {
        HashMap<String, String> hashMap = new HashMap<>();
        String uuid = DeviceUtilsKt.getUUID();
        Intrinsics.checkNotNullExpressionValue(uuid, "getUUID()");
        hashMap.put("Device", uuid);
        String model = Build.MODEL;
        Intrinsics.checkNotNullExpressionValue(model, "MODEL");
        hashMap.put("Device-Name", model);
        hashMap.put("Device-Type", "android");
        hashMap.put("lang", "zh-CN");
        // When a token is stored, it fills both Authorization and account_id. With no token,
        // neither key is added.
        String accessToken = UserPreference.mmkv.decodeString("user_access_token", null);
        if (accessToken != null) {
            hashMap.put("Authorization", accessToken);
            hashMap.put("account_id", accessToken);
        }
        String uuid2 = DeviceUtilsKt.getUUID();
        Intrinsics.checkNotNullExpressionValue(uuid2, "getUUID()");
        hashMap.put("udid", uuid2);
        hashMap.put("utm_source", "");
        hashMap.put("utm_campaign", "");
        hashMap.put("input_lang", "");
        // Reads the first device-wide system locale rather than the app's own configuration, e.g.
        // language "zh" and country "CN".
        String language = Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
        Intrinsics.checkNotNullExpressionValue(language, "getSystemLanguage().language");
        hashMap.put("os_lang", language);
        String country = Resources.getSystem().getConfiguration().getLocales().get(0).getCountry();
        Intrinsics.checkNotNullExpressionValue(country, "getSystemLanguage().country");
        hashMap.put("os_os_country", country);
        String brand = Build.BRAND;
        Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
        hashMap.put("device_brand", brand);
        hashMap.put("device_module", model);
        hashMap.put("os_version", String.valueOf(Build.VERSION.SDK_INT));
        WindowManager windowManager = (WindowManager) UtilsKt.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // Width and height of the default display in pixels, e.g. "1080*2340".
        String deviceResolution = width + "*" + height;
        Intrinsics.checkNotNullExpressionValue(deviceResolution, "getDeviceResolution()");
        hashMap.put("screen_resolution", deviceResolution);
        NetworkType networkType = NetworkUtils.getNetworkType();
        // A null type becomes -1, and a type not in the table reads 0. Both fall through to "NULL"
        // below. For example, NETWORK_4G maps to 3, which gives "4G".
        int networkCase = networkType == null ? -1 : NetworkTypeCases.BY_ORDINAL[networkType.ordinal()];
        hashMap.put("network", networkCase != 1 ? networkCase != 2 ? networkCase != 3 ? networkCase != 4 ? networkCase != 5 ? "NULL" : "wifi" : "5G" : "4G" : "3G" : "2G");
        long firstDay = SettingMgr.getInstance().getLongValue(CommonSettingFiled.IF_FIRST_DAY);
        // Truncating the current time to local midnight gives the start of today for the range
        // check below.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar.getTimeInMillis();
        // True only when the stored timestamp falls in [midnight, midnight + 86400000). For
        // example, with midnight at T, a value of T + 3600000 gives "true" and T - 1 gives
        // "false".
        hashMap.put("if_first_day", String.valueOf(firstDay >= todayStart && firstDay < todayStart + 86400000));
        hashMap.put("vip_states", "pubilc");
        // The flag is read before the next line clears it. This call reports the current value,
        // and every later call reports "false" until something sets the flag again.
        hashMap.put("is_first_time", String.valueOf(SettingMgr.getInstance().getBooleanValue(CommonSettingFiled.IS_FIRST_TIME)));
        SettingMgr.getInstance().setValue(CommonSettingFiled.IS_FIRST_TIME, Boolean.FALSE);
        return hashMap;
    }

    /** The backend's API, built by HttpFactory; each repository makes it once, on first use. */
    public final ApiInterface getRemoteService() {
        // Delegates to HttpFactory.create(), so each call here builds a new client and proxy.
        // Reuse depends on the caller keeping the result.
        return HttpFactory.create();
    }

    /**
     * Every key and value must be a non-null String. A null fails the not-null check, and any
     * other type fails the cast. Pairs follow HashMap iteration order, e.g. {a=1, b=x y} can yield
     * "a=1&b=x%20y".
     */
    public static RequestBody getRequestBody(HashMap<?, ?> map) {
        StringBuffer stringBuffer = new StringBuffer();
        if (map.size() > 0) {
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object key = entry.getKey();
                Intrinsics.checkNotNullExpressionValue(key, "entry.key");
                String name = (String) key;
                Object value = entry.getValue();
                Intrinsics.checkNotNullExpressionValue(value, "entry.value");
                String text = (String) value;
                // Both sides are URL-encoded, so '&', '=', '+', spaces and non-ASCII text arrive intact.
                stringBuffer.append(Uri.encode(name));
                stringBuffer.append("=");
                stringBuffer.append(Uri.encode(text));
                stringBuffer.append("&");
            }
        }
        // Drop the trailing "&" (nothing to drop for an empty map)
        String substring = stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "";
        return RequestBody.Companion.create(MediaType.Companion.parse("application/x-www-form-urlencoded; charset=utf-8"), substring);
    }

    // Maps network types to the case numbers used in addHeadersMap
    public abstract static class NetworkTypeCases {
        /**
         * Indexed by NetworkType ordinal. Types not assigned below keep the default 0, which
         * addHeadersMap reports as "NULL".
         */
        public static final int[] BY_ORDINAL;

        static {
            int[] mapping = new int[NetworkType.values().length];
            // Each assignment is guarded on its own, so an enum constant missing at runtime only
            // leaves its slot at 0 and does not break class initialization.
            try {
                mapping[NetworkType.NETWORK_2G.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[NetworkType.NETWORK_3G.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[NetworkType.NETWORK_4G.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[NetworkType.NETWORK_5G.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[NetworkType.NETWORK_WIFI.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            BY_ORDINAL = mapping;
        }
    }
}
