/*
 * Adds a Bearer Authorization header to requests whose "domain" header names the OpenAI API base
 * URL, and leaves all other requests untouched. It reads that header without removing it, so it
 * has to run before BaseUrlInterceptor, which strips it.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.interceptors;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;

import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * 自定义Header  "Authorization" 之类的
 */
public final class AuthInterceptor implements Interceptor {
    private static final String OPENAI_KEY = "YOUR_OPENAI_API_KEY";

    public AuthInterceptor(Context context) {}

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {

        String domain = "";
        // If there are several "domain" headers, the last value wins; if there are none, domain
        // stays empty.
        for (String header : chain.request().headers("domain")) {
            domain = header;
        }
        if (!TextUtils.isEmpty(domain) && domain.equals("https://api.openai.com/")) {
            Request.Builder newRequest = chain.request()
                    .newBuilder();
            //将token的键值对放到header中
            if (!StringsKt.isBlank(OPENAI_KEY)) {
                Timber.i("Token = Bearer ***");
                // addHeader appends, so any Authorization header already on the request is kept
                // alongside this one.
                newRequest.addHeader("Authorization", "Bearer " + OPENAI_KEY);
            }
            return chain.proceed(newRequest.build());
        } else {
            return chain.proceed(chain.request());
        }
    }
}
