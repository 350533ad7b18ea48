/*
 * Declares the backend endpoints as Retrofit suspend functions, all sent as POST. Each one returns
 * its payload wrapped in BaseResponseBody. Every endpoint except register takes a header map
 * filled in by the caller. Request bodies are either typed models, serialized by the configured
 * converter, or a raw OkHttp RequestBody sent as built.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.AiTools
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BasePager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.BaseResponseBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.aitools.AiToolModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.aitools.AiToolsBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModelBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.FeedBackBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.LoginBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.RegisterBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.TokenBean
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.UserInfo
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.vip.VipDescriptionModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.vip.VipShop

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap


/**
 * Relative paths here are resolved against the base URL of the Retrofit instance that builds this
 * interface; getVipPayLevel sends its parameters as a query string rather than in a body.
 */
interface ApiInterface {

    /**
     * å‘é€æ¶ˆæ¯
     */
    @POST("api/Message/sendV3")
    suspend fun sendMessage(
        @HeaderMap headers: Map<String, String>,
        @Body chatWsPostBody: RequestBody
    ): BaseResponseBody<String>


    /**
     *  æ”¯æŒå¹³å°åˆ—è¡¨
     */
    @POST("api/Platform/list")
    suspend fun platFormList(
        @HeaderMap headers: Map<String, String>,
        @Body gptModelBody: GptModelBody
    ): BaseResponseBody<List<GptModel>>

    /**
     * Unlike the other paths, this one begins with a slash, so Retrofit resolves it from the host
     * root and drops any path in the base URL. The body is a raw RequestBody, so the caller must
     * encode it.
     */
    @POST("/api/Member/updateToken")
    suspend fun refreshtoken(
        @HeaderMap headers: Map<String, String>,
        @Body body: RequestBody
    ): BaseResponseBody<TokenBean>

    /**
     * Sends the typed LoginBody and returns the user's data as UserInfo.
     */
    @POST("api/Member/v2_login")
    suspend fun login(
        @HeaderMap headers: Map<String, String>,
        @Body loginBody: LoginBody
    ): BaseResponseBody<UserInfo>

    /**
     *  æ³¨é”€è´¦å·
     */
    @POST("api/Member/logoff")
    suspend fun cancellation(
        @HeaderMap headers: Map<String, String>,
        @Body loginBody: LoginBody
    ): BaseResponseBody<String>

    /**
     * The only call without a header map, so no per-call headers are sent.
     */
    @POST("api/Member/register")
    suspend fun register(
        @Body registerBody: RegisterBody
    ): BaseResponseBody<String>

    /**
     *  è·å– vip ä»˜è´¹é¡¹ç›®
     */
    @POST("api/Level/index")
    suspend fun getVipPayLevel(
        @HeaderMap headers: Map<String, String>,
        @QueryMap  params: Map<String, String>
    ): BaseResponseBody<BasePager<List<VipShop>>>

    /**
     * Returns a plain list of AiTools.AiToolsResp items, not a paged result like getVipPayLevel.
     */
    @POST("api/Tool/list")
    suspend fun getAiTools(
        @HeaderMap headers: Map<String, String>,
        @Body aiToolsBody: AiToolsBody
    ): BaseResponseBody<List<AiTools.AiToolsResp>>


    /*ç”¨æˆ·æ„è§åé¦ˆ*/
    @POST("api/Feedback/add")
    suspend fun feedBack(
        @HeaderMap headers: Map<String, String>,
        @Body feedBackBody: FeedBackBody
    ): BaseResponseBody<String>


    /*ğŸŒˆğŸŒˆğŸŒˆğŸŒˆæ¸ é“æ¥å£ğŸŒˆğŸŒˆğŸŒˆğŸŒˆ*/
    @POST("api/Interests/get")
    suspend fun getInterests(
        @HeaderMap headers: Map<String, String>
    ): BaseResponseBody<VipDescriptionModel>

}
