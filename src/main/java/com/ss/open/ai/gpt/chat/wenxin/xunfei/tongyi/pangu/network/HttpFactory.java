/*
 * Builds the Retrofit ApiInterface on an OkHttp client with auth, base-URL, connectivity and
 * logging interceptors, plus a Gson converter that also writes null fields. Nothing is cached, so
 * every create() call builds a new client, Gson instance and API proxy.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network;

import com.google.gson.GsonBuilder;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.interceptors.AuthInterceptor;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.interceptors.BaseUrlInterceptor;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.interceptors.NetworkConnectionInterceptor;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.UtilsKt;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class HttpFactory {
    public static ApiInterface create() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY);
        // Logging covers full request and response bodies, but the values of these two credential
        // headers are masked in the log output.
        loggingInterceptor.redactHeader("Authorization");
        loggingInterceptor.redactHeader("account_id");
        // OkHttp runs application interceptors in the order they are added. The logger comes last,
        // so it records each request after the other three have changed it. The connect timeout is
        // one minute, and the read and write timeouts are 60 seconds each.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new AuthInterceptor(UtilsKt.getAppContext())).addInterceptor(new BaseUrlInterceptor()).addInterceptor(new NetworkConnectionInterceptor(UtilsKt.getAppContext())).addInterceptor(loggingInterceptor).connectTimeout(1L, TimeUnit.MINUTES).readTimeout(60L, TimeUnit.SECONDS).writeTimeout(60L, TimeUnit.SECONDS).build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        // The base URL comes from the backend.url system property and falls back to the built-in
        // default when it is unset. Retrofit rejects a base URL that does not end in '/'.
        return new Retrofit.Builder().client(client).baseUrl(System.getProperty("backend.url", "http://www.app-host.example/")).addConverterFactory(GsonConverterFactory.create(gsonBuilder.create())).build().create(ApiInterface.class);
    }
}
