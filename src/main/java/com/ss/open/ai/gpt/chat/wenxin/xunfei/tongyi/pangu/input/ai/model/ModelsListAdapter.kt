/*
 * Shows a list of chat models, each with its icon, rating, usage quota or membership badge, and a
 * highlight on the chosen model. The caller fills gptModesList and sets onClickItemListener, and
 * onBindViewHolder draws each row from its GptModel and the shared selectItem. The member level in
 * valiRes decides what each row shows. A tap on a row first checks that the model is available and
 * the user is logged in. It then either opens the membership screen or reports the model, stores
 * it as selectItem and rebinds every row.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.base.cache.CacheManager
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemChatModelsBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.user.UserInfo
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.provider.user.UserPreference
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.MainActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.LoginActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.OpenVipActivity
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.loadImage
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ModelsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Restores the last chosen model off the main thread, set back on the main thread once the
     * adapter is built; rows bound before this read finishes show no selection until they are
     * bound again.
     */
    init {
        // 读取缓存中上次选中的模型
        CoroutineScope(Dispatchers.Main).launch {
            // The cast to a nullable GptModel lets a null cache result mean that nothing is
            // selected.
            selectItem = withContext(Dispatchers.Default) { CacheManager.instance.getCache("gpt_model_select") } as GptModel?
        }
    }

    /**
     * The adapter does not watch this list, so whoever replaces or changes it must also notify the
     * adapter.
     */
    var gptModesList = ArrayList<GptModel>()
    /**
     * Rows match the selection by platformID rather than by identity, so a model read from the
     * cache still highlights the matching entry in a newly loaded list.
     */
    var selectItem: GptModel? = null

    inner class ChatModelsViewHolder(val binding: ListItemChatModelsBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This listener is called only for an available model, after the login check and the
     * membership-badge check have passed.
     */
    var onClickItemListener: OnClickItemListener? = null

    interface OnClickItemListener {
        fun onItemClick(gptModel: GptModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ListItemChatModelsBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_chat_models,
            parent,
            false
        )
        // This is the only holder type created, so the type check in onBindViewHolder always
        // passes.
        return ChatModelsViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return gptModesList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ChatModelsViewHolder) {
            val data = gptModesList[position]
            holder.binding.apply {
                // Holders are recycled, so the score, rating and building label are reset here
                // before the branches below change them.
                modelScore.visibility = View.VISIBLE
                ratingBar.visibility = View.VISIBLE
                textBuilding.visibility = View.GONE
                // A model with status 0 is shown as unavailable: its score and badges are hidden,
                // the building label is shown, and taps on the row are ignored.
                if (data.status == 0) {
                    modelScore.visibility = View.GONE
                    ratingBar.visibility = View.GONE
                    modelVip.visibility = View.GONE
                    aiUseNum.visibility = View.GONE
                    textBuilding.visibility = View.VISIBLE
                    clGptModel.setBackgroundResource(R.drawable.model_bg_no)
                } else {
                    // Only an available model whose platformID matches the stored selection gets
                    // the highlighted background.
                    if (selectItem != null && selectItem!!.platformID == data.platformID) {
                        clGptModel.setBackgroundResource(R.drawable.model_bg_pre)
                    } else {
                        clGptModel.setBackgroundResource(R.drawable.list_item_gpt_model_selected_bg)
                    }
                    // A null or unknown member level matches no branch, so aiUseNum and modelVip
                    // keep whatever visibility and text they had before.
                    when (data.valiRes?.memberLevel) {

                        UserInfo.VipLevel.ORDINARY.value -> {
                            // With a limit, the row shows the remaining count. For example,
                            // free_num 0 shows the unlimited label, while free_num 5 with hasNum 3
                            // formats the daily string with 3, and a null hasNum formats it with
                            // 0.
                            if (data.valiRes?.hasLimit == true) {
                                aiUseNum.visibility = View.VISIBLE
                                modelVip.visibility = View.GONE
                                aiUseNum.text = if (data.free_num == 0) {
                                    //无限
                                    ResourcesUtil.getString(R.string.unlimited)
                                } else {
                                    //还可用*次
                                    String.format(
                                        ResourcesUtil.getString(R.string.ai_use_num_today),
                                        data.valiRes?.hasNum ?: 0
                                    )
                                }
                            } else {
                                aiUseNum.visibility = View.GONE
                                modelVip.visibility = View.VISIBLE

                                // Elvis binds more tightly than ">", so this reads (vip_num ?: -1)
                                // > 0. A null vip_num therefore never shows the VIP badge, while
                                // vip_num 5 together with is_vip 1 does.
                                if (data.is_vip == 1 && data.vip_num ?: -1 > 0) {
                                    // VIP
                                    modelVip.setBackgroundResource(R.drawable.bg_model_vip)
                                    modelVip.text = "VIP"
                                } else if (data.is_svip == 1 && data.svip_num ?: -1 > 0) {
                                    // SVIP
                                    modelVip.setBackgroundResource(R.drawable.bg_model_svip)
                                    modelVip.text = "SVIP"
                                } else {
                                    // When neither badge applies, the row falls back to a daily
                                    // count of 0 instead of showing a badge.
                                    aiUseNum.visibility = View.VISIBLE
                                    modelVip.visibility = View.GONE
                                    //还可用*次
                                    aiUseNum.text = String.format(
                                        ResourcesUtil.getString(R.string.ai_use_num_today),
                                        0
                                    )
                                }
                            }

                        }

                        UserInfo.VipLevel.VIP.value -> {
                            if (data.valiRes?.hasLimit == true) {
                                aiUseNum.visibility = View.VISIBLE
                                modelVip.visibility = View.GONE
                                // For a VIP member, vip_num is the value that decides the
                                // unlimited label, not free_num.
                                aiUseNum.text = if (data.vip_num == 0) {
                                    //无限
                                    ResourcesUtil.getString(R.string.unlimited)
                                } else {
                                    //还可用*次
                                    String.format(
                                        ResourcesUtil.getString(R.string.ai_use_num_today),
                                        data.valiRes?.hasNum ?: 0
                                    )
                                }
                            } else {
                                aiUseNum.visibility = View.GONE
                                modelVip.visibility = View.VISIBLE
                                // A VIP member can only be offered the higher SVIP badge.
                                // Otherwise the row shows a monthly count of 0.
                                if (data.is_svip == 1 && data.svip_num ?: -1 > 0) {
                                    // SVIP
                                    modelVip.setBackgroundResource(R.drawable.bg_model_svip)
                                    modelVip.text = "SVIP"
                                } else {
                                    //还可用*次
                                    aiUseNum.visibility = View.VISIBLE
                                    modelVip.visibility = View.GONE
                                    aiUseNum.text = String.format(
                                        ResourcesUtil.getString(R.string.ai_use_num_month),
                                        0
                                    )
                                }
                            }
                        }

                        UserInfo.VipLevel.SVIP.value -> {
                            if (data.valiRes?.hasLimit == true) {
                                aiUseNum.visibility = View.VISIBLE
                                modelVip.visibility = View.GONE
                                // For an SVIP member, svip_num 0 means unlimited.
                                aiUseNum.text = if (data.svip_num == 0) {
                                    //无限
                                    ResourcesUtil.getString(R.string.unlimited)
                                } else {
                                    //还可用*次
                                    String.format(
                                        ResourcesUtil.getString(R.string.ai_use_num_today),
                                        data.valiRes?.hasNum ?: 0
                                    )
                                }
                            } else {
                                // An SVIP member without a limit never sees a badge, only a
                                // monthly count of 0.
                                aiUseNum.visibility = View.VISIBLE
                                modelVip.visibility = View.GONE
                                //还可用*次
                                aiUseNum.text = String.format(
                                    ResourcesUtil.getString(R.string.ai_use_num_month),
                                    0
                                )
                            }
                        }

                        else -> {
                        }
                    }
                }

                Glide.with(root).loadImage(modelImage, data.icon, ResourcesUtil.getDrawable(R.drawable.bg_ai), null)
                modelName.text = data.name
                ratingBar.setCurrentStarNum(data.score.toFloat())
                // The score is shown as a float followed by the score suffix, so a score of 4
                // appears as "4.0" plus that suffix.
                modelScore.text = data.score.toFloat().toString() + ResourcesUtil.getString(R.string.score)
                // Tapping the badge opens the membership screen directly, without the login check
                // that the row tap makes.
                modelVip.setOnClickListenerEx {
                    val context = holder.itemView.context
                    context.startActivity(Intent(context, OpenVipActivity::class.java))
                }
                holder.itemView.setOnClickListenerEx {
                    if (data.status == 0) {
                        return@setOnClickListenerEx
                    }

                    if (!UserPreference.isLogin()) {
                        // 未登录时跳转到登录页面
                        (holder.itemView.context).run {
                            // MainActivity is started beneath LoginActivity, so leaving the login
                            // screen returns to the main screen. NEW_TASK lets the call work even
                            // when the item's context is not an activity.
                            startActivities(

                                arrayOf(
                                    Intent(this, MainActivity::class.java).apply {
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    },
                                    Intent(
                                        this,
                                        LoginActivity::class.java
                                    ).apply {
                                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                    }
                                )

                            )
                        }
                        return@setOnClickListenerEx
                    }
                    // 无次数限制且显示会员标识时跳转开通会员页面
                    if (data.valiRes?.hasLimit != true && modelVip.visibility == View.VISIBLE) {
                        holder.itemView.context.run {
                            startActivity(Intent(this, OpenVipActivity::class.java))
                        }
                        return@setOnClickListenerEx
                    }
                    // The listener hears about the model before it is stored. notifyDataSetChanged
                    // then rebinds every row, which moves the highlight from the old row to the
                    // new one.
                    onClickItemListener?.onItemClick(data)
                    selectItem = data
                    notifyDataSetChanged()
                }

            }
        }
    }

}
