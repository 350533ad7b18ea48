/*
 * Redirects a request to the server named in its "domain" header by swapping in that URL's scheme,
 * host and port, while keeping the original path and query. The header only carries routing data
 * from the app to OkHttp and is dropped whenever it has a value.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.interceptors;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 动态配置BaseUrl
 */
public final class BaseUrlInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldHttpUrl = request.url();

        String domain = "";
        // If there are several "domain" headers, the last one is used.
        for (String header : request.headers("domain")) {
            domain = header;
        }

        Request.Builder builder = request.newBuilder();
        builder.removeHeader("domain");
        //从request中获取headers，通过给定的键domain
        if (!TextUtils.isEmpty(domain)) {
            //获取domain对应的url
            HttpUrl baseUrl = HttpUrl.parse(domain);
            //如果有这个header，先将配置的header删除，因此header仅用作app和okhttp之间使用
            // 重建新的HttpUrl，修改需要修改的url部分
            HttpUrl newHttpUrl = oldHttpUrl
                    .newBuilder()
                    .scheme(baseUrl.scheme())
                    .host(baseUrl.host())
                    .port(baseUrl.port())
                    .build();
            //再次创建request并返回
            return chain.proceed(builder.url(newHttpUrl).build());
        } else {
            //如果没有这个header只执行下一步操作
            return chain.proceed(chain.request());
        }
    }
}
