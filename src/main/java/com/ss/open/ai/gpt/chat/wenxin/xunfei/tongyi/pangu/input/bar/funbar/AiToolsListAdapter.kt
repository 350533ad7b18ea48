/*
 * Feeds a RecyclerView from a private tools list that only the aiToolsList setter replaces. Rows
 * are inflated from list_item_ai_tool through data binding and filled by position.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.bar.funbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemAiToolBinding
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.AiTools
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.loadImage
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.setOnClickListenerEx

/** The AI tools of the keyboard's bar: icon and name; a tap hands the tool to onClickItemListener. */
class AiToolsListAdapter : RecyclerView.Adapter<AiToolsListAdapter.AiToolViewHolder>() {

    private var tools: List<AiTools.AiToolsResp> = emptyList()

    /**
     * The list as the tools view model posts it (its state carries the data untyped); callers
     * notify the adapter after setting it.
     */
    var aiToolsList: Any?
        get() = tools
        set(value) {
            // A null or non-list value gives an empty list, and elements of other types are
            // dropped. For example, a list of two tools and one string yields two rows. The getter
            // returns this filtered list, not the value that was set.
            tools = (value as? List<*>)?.filterIsInstance<AiTools.AiToolsResp>().orEmpty()
        }

    var onClickItemListener: OnClickItemListener? = null

    interface OnClickItemListener {
        fun onItemClick(item: AiTools.AiToolsResp)
    }

    inner class AiToolViewHolder(val binding: ListItemAiToolBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AiToolViewHolder {
        /**
         * attachToParent is false because the RecyclerView attaches the row itself.
         */
        val binding: ListItemAiToolBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.list_item_ai_tool,
            parent,
            false
        )
        return AiToolViewHolder(binding)
    }

    override fun getItemCount(): Int = tools.size

    override fun onBindViewHolder(holder: AiToolViewHolder, position: Int) {
        // position indexes tools directly, so callers must notify the adapter after each set to
        // keep the counts in step.
        val item = tools[position]
        holder.binding.apply {
            toolName.text = item.title
            Glide.with(root).loadImage(imageTool, item.icon, ResourcesUtil.getDrawable(R.drawable.bg_ai), null)
            // The listener is read at tap time, so a listener set later still applies, while item
            // is fixed when the row is bound.
            root.setOnClickListenerEx { onClickItemListener?.onItemClick(item) }
        }
    }
}
