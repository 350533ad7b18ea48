/*
 * Drives a chat session in which a question is posted over HTTP and the reply streams back over a
 * WebSocket. sendChatMessage opens the socket if needed and then calls sendMessage, which starts a
 * 10-second watchdog, posts a loading state and sends the request with the current chat_id, tool
 * id and stored client_id. parseMessage handles the socket's handshake, ping and content frames.
 * It passes each content chunk to chatLiveData at once, or queues it in cacheMessages while paused
 * or while earlier chunks still wait, and goOnMessage drains that queue in 100 ms steps.
 * addMessage keeps chatMessageList, whose last row is changed in place until it is COMPLETED.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.viewmodels

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.SafeApiRequest
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.ChatPostBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.Event
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.State
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.Content
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.Type
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.WsMessage
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.ChatRepository
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.repositories.UserRepository
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.retrofit
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.websocket.WebSocketConnectListener
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.pref.AuthDataPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil.getString
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.getAppContext
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.util.HashMap
import java.util.concurrent.TimeUnit

class ChatWSViewModel : ViewModel() {
    private val repository by lazy { ChatRepository() }
    /**
     * Shared between the socket callback thread in parseMessage and goOnMessage's coroutine, so
     * its adds, removals and clears all happen inside synchronized(cacheMessages).
     */
    val cacheMessages = ArrayDeque<Content>() //暂停流式输出时,将响应消息缓存
    /**
     * The conversation rows. sendMessage reads the chat_id of the last row that has one, and
     * addMessage only edits the last row or appends after it.
     */
    val chatMessageList = ArrayList<ChatPostBody.Message>()
    /**
     * Carries loading, error and content states to the UI. Content values are the Content chunks
     * built in parseMessage.
     */
    val chatLiveData = MutableLiveData<Event<State<Any?>>>()
    val wsStatusLiveData = MutableLiveData<Event<*>>()
    /**
     * Null means there is no live connection, which makes sendChatMessage connect first. onFailure
     * and disConnectWebSocket set it back to null.
     */
    var webSocket: WebSocket? = null
    /**
     * While true, incoming content chunks are queued instead of posted. sendMessage resets it to
     * false.
     */
    var pause = false
    /**
     * The no-reply watchdog. Only one runs at a time, because sendMessage launches it only when
     * this is null and cancelTimeout sets it back to null.
     */
    var timeoutJob: Job? = null
    /**
     * The most recent draining coroutine started by goOnMessage.
     */
    var job: Job? = null

    /** Analytics timings: when a question went out, then how long until its reply began. */
    var replyWaitTime = 0L
    var replyStartTime = 0L

    /**
     * Written on the caller's thread and read in OkHttp's socket callbacks. It holds the action to
     * run once a pending connection is announced or fails. sendMessage clears it, so a later
     * connect or failure does not send the same question again.
     */
    @Volatile
    var webSocketConnectListener: WebSocketConnectListener? = null

    private inner class SendToolMessageListener(private val toolId: String, private val content: String?, private val params: Map<String, String>?) : WebSocketConnectListener {
        override fun onConnectSuccess() {
            sendMessage(toolId, params, content)
        }

        override fun onConnectFailed() {}
    }

    /**
     * Error callback for the send request. Besides posting the error state, it stops the watchdog
     * so that no second error is posted ten seconds later.
     */
    private inner class SendMessageError : Function2<String?, Int, Unit> {
        override fun invoke(errorMsg: String?, code: Int) {
            var msg = errorMsg
            // Code -10 and an empty or missing message are all shown as the generic network error.
            if (code == -10) msg = getString(R.string.use_failed_net_error)
            msg = if (msg.isNullOrEmpty()) {
                getString(R.string.use_failed_net_error)
            } else msg
            chatLiveData.postValue(Event(State.error(msg!!, code)))
            cancelTimeout()
        }
    }

    /**
     * Stops the watchdog and clears the field so the next sendMessage starts a fresh one. It does
     * nothing when no watchdog runs.
     */
    fun cancelTimeout() {
        timeoutJob?.cancel()
        timeoutJob = null
    }

    fun sendChatMessage(message: String) {
        // Stored here as a start timestamp. addMessage later turns it into the wait in
        // milliseconds.
        replyWaitTime = System.currentTimeMillis()//Comment_AiReply_start
        val eventProperties: MutableMap<String, Any> = HashMap()
        eventProperties["content"] = message
        eventProperties["module"] = "Comment"
        MobclickAgent.onEventObject(getAppContext(), "InputContent", eventProperties)
        Log.d("UmCustomEvent", "inputContent:$eventProperties")
        // Without a socket, the question is sent only after the connection attempt ends, and it
        // goes out whether the socket opened or failed. After a failure no streamed content can
        // arrive, so unless the HTTP request itself fails, the watchdog reports the error after 10
        // s.
        if (webSocket == null) {
            webSocketConnectListener = object : WebSocketConnectListener {
                override fun onConnectFailed() {
                    sendMessage("4", null, message)
                }

                override fun onConnectSuccess() {
                    sendMessage("4", null, message)
                }
            }
            connectWebSocket()
        } else {
            sendMessage("4", null, message)
        }
    }

    /**
     * Starts the watchdog, clears the pause flag and any chunks queued from an earlier reply,
     * posts loading, then sends the request. The reply text does not come back through this call;
     * it arrives later through parseMessage.
     */
    fun sendMessage(toolId: String, params: Map<String, String>?, content: String?) {
        if (timeoutJob == null) {
            // Ten one-second delays give the 10 s limit. If no content chunk or error cancels it
            // first, it posts the network error with code -1.
            timeoutJob = viewModelScope.launch {//10s
                repeat(10) {
                    delay(1000)
                }
                chatLiveData.postValue(Event(State.error(getString(R.string.use_failed_net_error), -1)))
                cancelTimeout()
            }
        }
        timeoutJob?.start()
        webSocketConnectListener = null
        pause = false
        // Dropping leftover chunks keeps the tail of an earlier reply from being shown under the
        // new question.
        synchronized(cacheMessages) { cacheMessages.clear() }
        chatLiveData.postValue(Event(State.loading()))
        viewModelScope.retrofit<Any> {
            api {
                //刷新token
                UserRepository.UserRepositoryHolder.holder.threadRefreshToken()
                // The latest row that carries a chat_id ties this request to that conversation.
                // When no row has one, chat_id and type are both left out of the body.
                val dataMessages = chatMessageList.filter { !it.chat_id.isNullOrEmpty() } as ArrayList
                val dataChatId = if (dataMessages.isNotEmpty()) dataMessages.last().chat_id else null
                val dataModel = CacheManager.instance.getCache("gpt_model_select") as GptModel?
                val map = HashMap<String, Any?>()
                dataChatId?.let { map["chat_id"] = it }
                map["platform_id"] = dataModel?.platformID.toString()
                map["tool_id"] = toolId
                // This is the client id that parseMessage stored from the socket's frames. It is
                // null if none has been stored yet.
                map["client_id"] = AuthDataPreference.mmkv.decodeString("client_id", null)
                if (content != null) map["content"] = content
                val type = if (!dataChatId.isNullOrEmpty()) "chat" else null
                type?.let { map["type"] = it }
                // Extra params are added last, so they replace any key set above.
                params?.run { map.putAll(this) }
                repository.api.sendMessage(SafeApiRequest.addHeadersMap(), SafeApiRequest.getRequestBody(map))
            }
            onFailed(SendMessageError())
        }
    }

    fun connectWebSocket() {
        // OkHttp sends a ping frame every 20 s and fails the socket if the pong does not come
        // back.
        val okHttpClient = OkHttpClient.Builder().pingInterval(20, TimeUnit.SECONDS).build()
        // The endpoint comes from the backend.ws system property, with a fixed default.
        val request = Request.Builder().url(System.getProperty("backend.ws", "wss://www.chatapp.example/wss")).build()
        webSocket = okHttpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                this@ChatWSViewModel.webSocket = webSocket
                Log.d("WebSocket", "$response")
            }

            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Log.d("WebSocket", "onMessage(bytes):$bytes.hex()")
                parseMessage(bytes.hex())
            }

            override fun onMessage(
                webSocket: WebSocket, text: String
            ) {
                //解析通过webSocket接收的消息
                Log.d("WebSocket", "onMessage(text):$text")
                parseMessage(text)
            }

            // On failure, any pending send still runs and the UI is told the link failed. The
            // socket is then dropped, so the next sendChatMessage reconnects.
            override fun onFailure(
                webSocket: WebSocket, t: Throwable, response: Response?
            ) {
                // 连接失败时断开连接
                webSocketConnectListener?.onConnectFailed()
                wsStatusLiveData.postValue(Event(State.error("link failure")))
                Log.d("WebSocket", "onFailure():${Log.getStackTraceString(t)}")
                t.printStackTrace()
                disConnectWebSocket()
            }
        })
    }

    fun disConnectWebSocket() {
        webSocket?.cancel()
        webSocket = null
    }

    override fun onCleared() = disConnectWebSocket()

    private fun parseMessage(text: String) {
        val gson = Gson()
        val wsMessage = gson.fromJson(text, WsMessage::class.java)
        // A 200 frame carrying a client id stores it. Any other 200 frame that is not content is
        // answered with a login frame naming the stored member_id. This runs before the type
        // switch, so the same frame also gets its type handling below.
        if (wsMessage.status == 200 &&!wsMessage.clientId.isNullOrEmpty()) {
            AuthDataPreference.mmkv.encode("client_id", wsMessage.clientId)
        } else if (wsMessage.status == 200 &&wsMessage.type != Type.CONTENT.text) {
            val msg = "{\"type\":\"login\",\"uid\":${UserPreference.mmkv.decodeLong("member_id")}}"
            Log.d("WebSocket", "sendWsMessage():$msg")
            webSocket?.send(msg)
        }
        when (wsMessage.type) {
            Type.CONNECT.text -> {
                // The pending send runs here, once the server has announced the connection, rather
                // than in onOpen.
                AuthDataPreference.mmkv.encode("client_id", wsMessage.clientId)
                webSocketConnectListener?.onConnectSuccess()
                wsStatusLiveData.postValue(Event(State.success("link success")))
            }
            Type.PING.text -> {
                Log.d("WebSocket", "sendWsMessage():{\"type\":\"pong\"}")
                webSocket?.send("{\"type\":\"pong\"}")
            }
            Type.CONTENT.text -> {
                // Gson turns a JSON object into a LinkedTreeMap with its numbers as Double, hence
                // the casts back to Long and Int. A plain string becomes a chunk with only its
                // text set, and any other shape is dropped.
                val content = when (wsMessage.content) {
                    is String -> {
                        Content("", wsMessage.content , "",0,"",0,"")
                    }
                    is LinkedTreeMap<*, *> -> {
                        Log.d("WebSocket", "content():${wsMessage.content}")
                        val con = (wsMessage.content as Map<String, Any>)
                        Content("${con["chat_id"]}", "${con["content"]}", "${con["role"]}", (con["create_time"] as Double).toLong(), "${con["finish_reason"]}", (con["status"] as Double).toInt(), "${con["message_id"]}")
                    }
                    else -> {
                        Log.d("WebSocket", "else():${wsMessage.content}")
                        null
                    }
                }
                content?.run { synchronized(cacheMessages) {
                    // While paused, or while chunks still wait for goOnMessage to drain them, new
                    // chunks go to the back of the cache so they come out after the ones already
                    // waiting, keeping the stream in order. The drain empties the cache under the
                    // same lock, so no chunk is left behind once it ends.
                    when {
                        pause -> {
                            Log.d("WebSocket", "pause:$pause")
                            cacheMessages.addLast(this)
                        }
                        cacheMessages.isNotEmpty() ->{
                            Log.d("WebSocket", "job?.isActive:${job?.isActive}")
                            cacheMessages.addLast(this)
                        }
                        else -> {
                            Log.d("WebSocket", "postValue:${chatLiveData.hasActiveObservers()}${chatLiveData.hasObservers()}")
                            chatLiveData.postValue(Event(State.success(this)))
                            cancelTimeout()
                        }
                    }
                } }
            }
        }
    }

    /**
     * The callers name the print flag (type the row out once) as they see it: toast in the AI tab,
     * isLoading in the keyboard's chat bar, addToEnd in its rewrite; rewrite and finishReason are
     * taken as they pass them.
     */
    fun addMessage(
        content: String,
        role: String,
        chatId: String? = null,
        status: ChatPostBody.Status,
        update: Boolean = false,
        toast: Boolean = false,
        rewrite: Boolean = false,
        isLoading: Boolean = false,
        finishReason: Boolean = false,
        addToEnd: Boolean = false,
        print: Boolean = toast || isLoading || addToEnd
    ) {
        // When the list is empty, nothing is stored, not even a new row.
        val element = if (chatMessageList.isNotEmpty()) chatMessageList.last() else null
        element?.run {
            // On the first ANSWERING update of the "thinking" placeholder, replyWaitTime goes
            // from a start timestamp to the elapsed time. Sent at 1000 ms and answered at 3500 ms
            // gives 2500.
            if (getString(R.string.ai_thinking) == this.content&&status==ChatPostBody.Status.ANSWERING) {
                val elapsed = System.currentTimeMillis() - replyWaitTime
                if (elapsed>0) replyWaitTime = elapsed
                replyStartTime = System.currentTimeMillis()
                val eventProperties: MutableMap<String, Any> = HashMap()
                eventProperties["module"] = "Comment"
                MobclickAgent.onEventObject(getAppContext(), "AiReply_start", eventProperties)
                Log.d("UmCustomEvent", "aiReplyStart:$eventProperties")
            }
            // With update, the last row is always overwritten. Otherwise a new row is appended
            // only when the last one is COMPLETED, and an unfinished last row is overwritten the
            // same way. A PAUSING status keeps the row's existing text in both cases.
            if (update) {
                if (status != ChatPostBody.Status.PAUSING) this.content = content
                this.role = role
                this.chat_id = chatId
                this.status = status
                this.print = print
            } else {
                if (this.status == ChatPostBody.Status.COMPLETED) {
                    chatMessageList.add(ChatPostBody.Message(content, role, System.currentTimeMillis(), chatId, print, status))
                } else {
                    if (status != ChatPostBody.Status.PAUSING) this.content = content
                    this.role = role
                    this.chat_id = chatId
                    this.status = status
                    this.print = print
                }
            }
        }
    }

    /**
     * Does nothing when the queue is empty. Otherwise chunks go out one every 100 ms, the first
     * after 100 ms, so three queued chunks are posted at about 100, 200 and 300 ms. Each removal
     * and size check share one lock, so a chunk that parseMessage queues meanwhile is posted by
     * this same loop.
     */
    fun goOnMessage(): Job? {
        // 每100ms依次推送缓存的消息
        job = viewModelScope.launch {
            if (cacheMessages.size > 0) {
                delay(100)
                while (true) {
                    val more = synchronized(cacheMessages) {
                        chatLiveData.postValue(Event(State.success(cacheMessages.removeFirst())))
                        cacheMessages.size > 0
                    }
                    // Each posted chunk counts as a reply arriving, so the watchdog is stopped.
                    cancelTimeout()
                    if (more) delay(100) else break
                }
            }
        }
        return job
    }
}
