/*
 * A RecyclerView adapter that shows a chat as two kinds of rows: messages whose role is "user"
 * become sent bubbles, and every other message becomes a received bubble. A received row shows
 * either a tool strip (copy/use/rewrite, stop, retry, go on) or an upgrade/login banner, depending
 * on the message status. Its text is either typed out through printText/startPrint or set
 * directly. Data comes in through addItems, which triggers a full bind, or refreshItem, which
 * triggers the payload bind. Both binds change the Message objects they render (content, status,
 * isPrint), so the list is shared mutable state with the caller. Taps go out through
 * OnClickItemListener, except the banner, which starts activities itself.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar.chat

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemChatMessageReceivedBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemChatMessageSentBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.ChatPostBody
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MainActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.LoginActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.OpenVipActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.loadGifImageWithSize
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

/**
 * isKeyBoard only affects COMPLETED rows: when it is true (the default), tvUse and line2 are
 * shown; otherwise both are hidden.
 */
class ChatListAdapter(private val isKeyBoard: Boolean = true) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Replaced as a whole by addItems and refreshItem, which store the caller's list reference
     * rather than a copy, so later changes made by the caller show up here.
     */
    var chatList: ArrayList<ChatPostBody.Message> = arrayListOf()

    /**
     * When this is null, copy, use, rewrite, retry, go-on and stop taps do nothing; the banner
     * still works because it does not go through the listener.
     */
    var onClickItemListener: OnClickItemListener? = null

    /**
     * The argument must really be an ArrayList at runtime; the `as` cast throws ClassCastException
     * for any other List. Every row is then fully rebound.
     */
    fun addItems(items: List<ChatPostBody.Message>) {
        chatList = items as ArrayList<ChatPostBody.Message>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return chatList.size
    }

    /**
     * Returns 1 (sent) only when role equals "user" exactly, because the comparison is
     * case-sensitive. "User", any other role, or no role at all gives 2 (received).
     */
    override fun getItemViewType(position: Int): Int {
        return if (chatList[position].role == "USER".lowercase()) {
            1
        } else {
            2
        }
    }

    /**
     * Full bind. Statuses that reach the empty else branch change no
     * visibility. A recycled holder then keeps whatever its previous row left set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MessageSentViewHolder) {
            val msg = chatList[position]
            (holder).binding.tvMessageSent.text = msg.content
        } else if (holder is MessageReceivedViewHolder){
            val msg = chatList[position]
            // The avatar is updated first, from msg.status as it was before any PAUSING rewrite
            // below.
            holder.changeHeadImage(msg)
            when (msg.status){
                // While a reply is pending or streaming, only the stop control shows in the strip.
                // tvGoOn, line1 and tvUse are not set here, so they keep whatever the holder had
                // before.
                ChatPostBody.Status.THINKING, ChatPostBody.Status.ANSWERING -> {
                    holder.binding.frameTools.visibility = View.VISIBLE
                    holder.binding.frameAllVip.visibility = View.GONE
                    holder.binding.funTools.visibility = View.GONE
                    holder.binding.tvStop.visibility = View.VISIBLE
                    holder.binding.tvRetry.visibility = View.GONE
                }
                ChatPostBody.Status.PAUSING -> {
                    holder.binding.frameTools.visibility = View.VISIBLE
                    holder.binding.frameAllVip.visibility = View.GONE
                    holder.binding.funTools.visibility = View.VISIBLE
                    holder.binding.tvGoOn.visibility = View.VISIBLE
                    holder.binding.line1.visibility = View.VISIBLE
                    holder.binding.tvStop.visibility = View.GONE
                    holder.binding.tvRetry.visibility = View.GONE
                    // Paused before any answer arrived: show it as a finished "paused" message
                    if (msg.content == ResourcesUtil.getString(R.string.ai_thinking)){
                        holder.binding.tvGoOn.visibility = View.GONE
                        holder.binding.line1.visibility = View.GONE
                        msg.content = ResourcesUtil.getString(R.string.already_pause)
                        msg.status = ChatPostBody.Status.COMPLETED
                        msg.isPrint=false
                    }
                }
                // This is the only branch that sets tvUse and line2, so rows in other states show
                // those two views as the previous bind left them.
                ChatPostBody.Status.COMPLETED -> {
                    holder.binding.frameTools.visibility = View.VISIBLE
                    holder.binding.frameAllVip.visibility = View.GONE
                    holder.binding.funTools.visibility = View.VISIBLE
                    holder.binding.tvGoOn.visibility = View.GONE
                    holder.binding.line1.visibility = View.GONE
                    holder.binding.tvStop.visibility = View.GONE
                    holder.binding.tvRetry.visibility = View.GONE
                    if (isKeyBoard) {
                        holder.binding.tvUse.visibility = View.VISIBLE
                        holder.binding.line2.visibility = View.VISIBLE
                    } else {
                        holder.binding.tvUse.visibility = View.GONE
                        holder.binding.line2.visibility = View.GONE
                    }
                }
                // Retry replaces stop; tvRetry's listener below calls onRewriteClick, just as
                // tvRewrite does.
                ChatPostBody.Status.FAILED -> {
                    holder.binding.frameTools.visibility = View.VISIBLE
                    holder.binding.frameAllVip.visibility = View.GONE
                    holder.binding.funTools.visibility = View.GONE
                    holder.binding.tvStop.visibility = View.GONE
                    holder.binding.tvRetry.visibility = View.VISIBLE
                    holder.binding.frameAllVip.visibility = View.GONE
                }
                // VIP, LOGIN, SVIP and RENEWAL_VIP all hide the strip and show the banner. They
                // differ only in background, label and text color, and SVIP uses the gradient
                // background with dark text.
                ChatPostBody.Status.VIP -> {
                    holder.binding.frameTools.visibility = View.GONE
                    holder.binding.frameAllVip.visibility = View.VISIBLE
                    holder.binding.becomeVip.setBackgroundResource(R.drawable.bg_ff996da6_radus_22dp)
                    holder.binding.becomeVip.text = ResourcesUtil.getString(R.string.become_vip)
                    holder.binding.becomeVip.setTextColor(
                        ResourcesUtil.getColor(R.color.white)
                    )
                }
                ChatPostBody.Status.LOGIN -> {
                    holder.binding.frameTools.visibility = View.GONE
                    holder.binding.frameAllVip.visibility = View.VISIBLE
                    holder.binding.becomeVip.setBackgroundResource(R.drawable.bg_ff996da6_radus_22dp)
                    holder.binding.becomeVip.text = ResourcesUtil.getString(R.string.login)
                    holder.binding.becomeVip.setTextColor(
                        ResourcesUtil.getColor(R.color.white)
                    )
                }
                ChatPostBody.Status.SVIP -> {
                    holder.binding.frameTools.visibility = View.GONE
                    holder.binding.frameAllVip.visibility = View.VISIBLE
                    holder.binding.becomeVip.setBackgroundResource(R.drawable.bg_linear_fff2e8c4_ffe2c395_radius_23dp)
                    holder.binding.becomeVip.text = ResourcesUtil.getString(R.string.update_svip)
                    holder.binding.becomeVip.setTextColor(
                        ResourcesUtil.getColor(R.color.color_ff333333)
                    )
                }
                ChatPostBody.Status.RENEWAL_VIP -> { //续费
                    holder.binding.frameTools.visibility = View.GONE
                    holder.binding.frameAllVip.visibility = View.VISIBLE
                    holder.binding.becomeVip.setBackgroundResource(R.drawable.bg_ff996da6_radus_22dp)
                    holder.binding.becomeVip.text = ResourcesUtil.getString(R.string.renew_now)
                    holder.binding.becomeVip.setTextColor(
                        ResourcesUtil.getColor(R.color.white)
                    )
                    //续费
                }
                // Shows the strip but hides its tools, stop and retry.
                ChatPostBody.Status.IGNORE_VIP -> {
                    holder.binding.frameTools.visibility = View.VISIBLE
                    holder.binding.frameAllVip.visibility = View.GONE
                    holder.binding.funTools.visibility = View.GONE
                    holder.binding.tvStop.visibility = View.GONE
                    holder.binding.tvRetry.visibility = View.GONE
                    holder.binding.frameAllVip.visibility = View.GONE
                }
                else -> {}
            }

            // isPrint is cleared once typing starts, so the animation runs a single time per
            // message. Every later bind of the same message sets the text directly instead.
            if (msg.isPrint) {
                holder.binding.tvMessageReceived.printText = msg.content
                holder.binding.tvMessageReceived.startPrint()
                msg.isPrint = false
            } else {
                holder.binding.tvMessageReceived.text = msg.content
            }
            // Copy and use send what the view currently shows, not msg.content.
            holder.binding.tvCopy.setOnClickListener {
                onClickItemListener?.onCopyClick(holder.binding.tvMessageReceived.text.toString())
            }
            holder.binding.tvUse.setOnClickListener {
                onClickItemListener?.onUseClick(holder.binding.tvMessageReceived.text.toString())
            }
            // The rewrite payload is the previous row's content, or an empty string when
            // findQuestionById returns null (for example at position 0).
            holder.binding.tvRewrite.setOnClickListener {
                onClickItemListener?.onRewriteClick(
                    msg.id,
                    findQuestionById(msg.id,position) ?: ""
                )
            }
            // msg is captured at bind time, but its status is read at tap time. LOGIN opens
            // LoginActivity; any other status opens OpenVipActivity.
            holder.binding.frameAllVip.setOnClickListenerEx {
                if (msg.status == ChatPostBody.Status.LOGIN) { //未登录
                    val context = holder.itemView.context
                    val intentHome = Intent(context, MainActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK lets these starts work when the context is not an
                    // Activity.
                    intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    val intentLogin = Intent(context, LoginActivity::class.java)
                    intentLogin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // In startActivities the last intent ends up on top, so the login screen opens
                    // with MainActivity beneath it in the back stack.
                    context.startActivities(arrayOf(intentHome, intentLogin))
                }else{
                    // This takes the same context as the LOGIN path, because binding.root is the
                    // holder's itemView.
                    val context = holder.binding.root.context
                    val intentHome = Intent(context, MainActivity::class.java)
                    intentHome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                    val intentOpenVipActivity = Intent(context, OpenVipActivity::class.java)
                    intentOpenVipActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivities(arrayOf(intentHome, intentOpenVipActivity))
                }
            }
            holder.binding.tvRetry.setOnClickListener {
                onClickItemListener?.onRewriteClick(
                    msg.id,
                    findQuestionById(msg.id,position) ?: ""
                )
            }
            // Go-on and stop carry no message data; the listener must know which reply is active.
            holder.binding.tvGoOn.setOnClickListener {
                onClickItemListener?.onGoOnClick()
            }
            holder.binding.tvStop.setOnClickListener {
                onClickItemListener?.onPauseClick()
            }
        }
    }


    /**
     * Any viewType other than 1 inflates a received row. attachToRoot is false because
     * RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = DataBindingUtil
                .inflate<ListItemChatMessageSentBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_chat_message_sent,
                    parent,
                    false
                )
            MessageSentViewHolder(binding)
        } else {
            val binding = DataBindingUtil
                .inflate<ListItemChatMessageReceivedBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.list_item_chat_message_received,
                    parent,
                    false
                )
            MessageReceivedViewHolder(binding)
        }
    }

    /**
     * Stops the print timer of a received row and clears it before the holder is reused for
     * another message. Rows whose timer is already null are left alone.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is MessageReceivedViewHolder) {
            holder.binding.tvMessageReceived.mTimer?.let {
                it.cancel()
                holder.binding.tvMessageReceived.mTimer = null
            }
        }
    }


    // Content of the item just before position, if a message with this id is in the list
    fun findQuestionById(id: String, position: Int): String? {
        // The matched item itself is never used; finding it only decides between null and the
        // neighbour's content. Example: an id present in the list with position 3 returns
        // chatList[2].content; an absent id returns null, and so does position 0, since
        // getOrNull(-1) is null.
        return id.let { txt ->
            chatList.findLast { it.id == txt }?.let { item ->
                chatList.getOrNull(position-1)?.content
            }
        }
    }

    /**
     * The true payload routes every visible row through the three-argument onBindViewHolder's
     * partial branch rather than a full rebind, so row views stay in place while their status and
     * text are refreshed.
     */
    fun refreshItem(items: ArrayList<ChatPostBody.Message>) {
        this.chatList = items
        notifyItemRangeChanged(0, itemCount, true)
    }

    /**
     * Partial bind, used for payload updates from refreshItem. It handles ANSWERING in place of
     * THINKING, so that status changes no visibility here. Click
     * listeners are not reset, so each row keeps the ones, and the captured msg, from its last
     * full bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list comes from updates that carry no payload, such as first binds or
        // addItems, and gets the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (holder is MessageSentViewHolder) {
                val msg = chatList[position]
                (holder).binding.tvMessageSent.text = msg.content
            } else if (holder is MessageReceivedViewHolder){
                val msg = chatList[position]
                // This re-applies the avatar even on a partial update, so it switches between the
                // GIF and the static image as the status moves out of ANSWERING.
                holder.changeHeadImage(msg)
                when (msg.status){
                    ChatPostBody.Status.ANSWERING -> {
                        holder.binding.frameTools.visibility = View.VISIBLE
                        holder.binding.frameAllVip.visibility = View.GONE
                        holder.binding.funTools.visibility = View.GONE
                        holder.binding.tvStop.visibility = View.VISIBLE
                        holder.binding.tvRetry.visibility = View.GONE
                    }
                    ChatPostBody.Status.FAILED -> {
                        holder.binding.frameTools.visibility = View.VISIBLE
                        holder.binding.frameAllVip.visibility = View.GONE
                        holder.binding.funTools.visibility = View.GONE
                        holder.binding.tvStop.visibility = View.GONE
                        holder.binding.tvRetry.visibility = View.VISIBLE
                    }
                    ChatPostBody.Status.PAUSING -> {
                        holder.binding.frameTools.visibility = View.VISIBLE
                        holder.binding.frameAllVip.visibility = View.GONE
                        holder.binding.funTools.visibility = View.VISIBLE
                        holder.binding.tvGoOn.visibility = View.VISIBLE
                        holder.binding.line1.visibility = View.VISIBLE
                        holder.binding.tvStop.visibility = View.GONE
                        holder.binding.tvRetry.visibility = View.GONE
                        // Unlike the full bind, this compares the text last handed to the typing
                        // view, not msg.content. A paused row whose typing view still holds
                        // ai_thinking is turned into a COMPLETED already_pause message.
                        if (holder.binding.tvMessageReceived.printText == ResourcesUtil.getString(R.string.ai_thinking)){
                            holder.binding.tvGoOn.visibility = View.GONE
                            holder.binding.line1.visibility = View.GONE
                            msg.content = ResourcesUtil.getString(R.string.already_pause)
                            msg.status = ChatPostBody.Status.COMPLETED
                            msg.isPrint=false
                        }
                    }
                    ChatPostBody.Status.COMPLETED -> {
                        holder.binding.frameTools.visibility = View.VISIBLE
                        holder.binding.frameAllVip.visibility = View.GONE
                        holder.binding.funTools.visibility = View.VISIBLE
                        holder.binding.tvGoOn.visibility = View.GONE
                        holder.binding.line1.visibility = View.GONE
                        holder.binding.tvStop.visibility = View.GONE
                        holder.binding.tvRetry.visibility = View.GONE
                        if (isKeyBoard) {
                            holder.binding.tvUse.visibility = View.VISIBLE
                            holder.binding.line2.visibility = View.VISIBLE
                        } else {
                            holder.binding.tvUse.visibility = View.GONE
                            holder.binding.line2.visibility = View.GONE
                        }
                    }
                    ChatPostBody.Status.VIP -> {
                        holder.binding.frameTools.visibility = View.GONE
                        holder.binding.frameAllVip.visibility = View.VISIBLE
                        holder.binding.becomeVip.setBackgroundResource(R.drawable.bg_ff996da6_radus_22dp)
                        holder.binding.becomeVip.text = ResourcesUtil.getString(R.string.become_vip)
                        holder.binding.becomeVip.setTextColor(
                            ResourcesUtil.getColor(R.color.white)
                        )
                    }
                    ChatPostBody.Status.LOGIN -> {
                        holder.binding.frameTools.visibility = View.GONE
                        holder.binding.frameAllVip.visibility = View.VISIBLE
                        holder.binding.becomeVip.setBackgroundResource(R.drawable.bg_ff996da6_radus_22dp)
                        holder.binding.becomeVip.text = ResourcesUtil.getString(R.string.login)
                        holder.binding.becomeVip.setTextColor(
                            ResourcesUtil.getColor(R.color.white)
                        )
                    }
                    ChatPostBody.Status.SVIP -> {
                        holder.binding.frameTools.visibility = View.GONE
                        holder.binding.frameAllVip.visibility = View.VISIBLE
                        holder.binding.becomeVip.setBackgroundResource(R.drawable.bg_linear_fff2e8c4_ffe2c395_radius_23dp)
                        holder.binding.becomeVip.text = ResourcesUtil.getString(R.string.update_svip)
                        holder.binding.becomeVip.setTextColor(
                            ResourcesUtil.getColor(R.color.color_ff333333)
                        )
                    }
                    ChatPostBody.Status.RENEWAL_VIP -> { //续费
                        holder.binding.frameTools.visibility = View.GONE
                        holder.binding.frameAllVip.visibility = View.VISIBLE
                        holder.binding.becomeVip.setBackgroundResource(R.drawable.bg_ff996da6_radus_22dp)
                        holder.binding.becomeVip.text = ResourcesUtil.getString(R.string.renew_now)
                        holder.binding.becomeVip.setTextColor(
                            ResourcesUtil.getColor(R.color.white)
                        )
                        //续费
                    }
                    // On a partial update this hides stop and retry, but tvGoOn and line1 are not
                    // set here, so they keep whatever the row showed before.
                    ChatPostBody.Status.IGNORE_VIP -> {
                        holder.binding.frameTools.visibility = View.VISIBLE
                        holder.binding.frameAllVip.visibility = View.GONE
                        holder.binding.funTools.visibility = View.GONE
                        holder.binding.tvStop.visibility = View.GONE
                        holder.binding.tvRetry.visibility = View.GONE
                        holder.binding.frameAllVip.visibility = View.GONE
                    }
                    else -> {}
                }

                // For a message still PAUSING, its text view is not touched, so whatever is
                // currently on screen stays. A message rewritten to COMPLETED just above no longer
                // matches PAUSING, so already_pause is set here as plain text.
                if (msg.status!=ChatPostBody.Status.PAUSING){
                    if (msg.isPrint) {
                        holder.binding.tvMessageReceived.printText = msg.content
                        holder.binding.tvMessageReceived.startPrint()
                        msg.isPrint = false
                    } else {
                        holder.binding.tvMessageReceived.text = msg.content
                    }
                }
            }
        }

    }

    /**
     * Holds only the binding; sent rows have no controls or listeners.
     */
    class MessageSentViewHolder(val binding: ListItemChatMessageSentBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the received-row binding so the binds can reach the strip, banner and typing view
     * directly.
     */
    inner class MessageReceivedViewHolder(
        val binding: ListItemChatMessageReceivedBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * ANSWERING and THINKING load the tx_ai GIF through loadGifImageWithSize. Every other
         * status sets the static bg_ai image, which replaces any GIF left from an earlier bind.
         */
        fun changeHeadImage(msg: ChatPostBody.Message){
            when(msg.status) {
                ChatPostBody.Status.ANSWERING ->  Glide.with(binding.root).loadGifImageWithSize(binding.gptHead, R.drawable.tx_ai,ResourcesUtil.getDrawable(R.drawable.bg_ai))
                ChatPostBody.Status.THINKING ->  Glide.with(binding.root).loadGifImageWithSize(binding.gptHead, R.drawable.tx_ai,ResourcesUtil.getDrawable(R.drawable.bg_ai))
                else ->  binding.gptHead.setImageResource(R.drawable.bg_ai)
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list. onRewriteClick is used by both the rewrite
     * and the retry controls, and questionContent arrives as an empty string rather than null when
     * there is no previous row.
     */
    interface OnClickItemListener {
        fun onCopyClick(text: String)
        fun onUseClick(text: String)
        fun onRewriteClick(messageId: String, questionContent: String?)
        fun onGoOnClick()
        fun onPauseClick()
    }
}
