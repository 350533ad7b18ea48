/*
 * Fails a request before it is sent by throwing an IOException when the active network has neither
 * Wi-Fi nor cellular transport. Otherwise it passes the request on unchanged.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.interceptors;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class NetworkConnectionInterceptor implements Interceptor {
    public final Context applicationContext;

    public NetworkConnectionInterceptor(Context context) {
        // Keeps the application context rather than the one passed in, so the interceptor holds no
        // Activity.
        applicationContext = context.getApplicationContext();
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        ConnectivityManager connectivityManager =
                (ConnectivityManager) applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline is the default: a missing ConnectivityManager, no active network or null
        // capabilities all leave this false. Transports such as Ethernet also count as offline.
        boolean isConnected = false;
        if (connectivityManager != null) {
            NetworkCapabilities capabilities =
                    connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (capabilities != null) {
                isConnected = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
        }
        // The exception has no message, and the request never reaches the server.
        if (!isConnected) throw new IOException();

        return chain.proceed(chain.request());
    }
}
