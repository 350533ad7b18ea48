/*
 * Keeps one repository per process and refreshes the login token. The holder class creates the
 * instance, and the remote API object is built on first use through SafeApiRequest.
 * threadRefreshToken reads the stored refresh token on the caller's thread. It then posts it from
 * a new thread and writes both returned tokens back to UserPreference's MMKV store.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.ApiInterface;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.TokenBean;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * 用户 登录、注册、注销, and the token refresh.
 */
public final class UserRepository extends SafeApiRequest {
    private final Lazy<ApiInterface> api;

    public UserRepository() {
        // The service is fetched on the first getApi() call, not when the repository is built.
        api = LazyKt.lazy(() -> getRemoteService());
    }

    public final ApiInterface getApi() {
        return api.getValue();
    }

    /**
     * The JVM initialises UserRepositoryHolder on the first call, so the instance is created
     * lazily and only once.
     */
    public static UserRepository getInstance() {
        return UserRepositoryHolder.holder;
    }

    /**
     * On a thread of its own, trades the stored refresh token for a new token pair and stores it.
     * Without a refresh token, or when the server refuses it, the stored pair stays as it is.
     */
    public final Thread threadRefreshToken() {
        // Read before the thread starts, so the token sent is the one stored at call time.
        String refreshToken = UserPreference.mmkv.decodeString("user_refresh_token", null);
        Thread thread = new Thread(() -> {
            if (refreshToken == null || refreshToken.isEmpty()) return;
            HashMap<String, String> form = new HashMap<>();
            form.put("refreshToken", refreshToken);
            try {
                // Blocks only the new thread until the call returns; network or parse failures go
                // to the catch below.
                BaseResponseBody<TokenBean> body = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> getApi().refreshtoken(addHeadersMap(), getRequestBody(form), continuation));
                // Only status 200 with data stores the pair; any other answer leaves both stored
                // tokens untouched.
                if (body.getStatus() == 200 && body.getData() != null) {
                    UserPreference.mmkv.encode("user_access_token", body.getData().getToken());
                    UserPreference.mmkv.encode("user_refresh_token", body.getData().getRefreshToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        thread.start();
        // Returned already started; a caller may join() it to wait for the refresh.
        return thread;
    }

    public static final class UserRepositoryHolder {
        public static final UserRepository holder = new UserRepository();
    }
}
