package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemChatModelsBinding;

/**
 * Keeps the row binding and its owning adapter. The item view is the binding's root, so the two
 * always refer to the same row.
 */
public final class ReportsModelsListAdapter$ChatModelsViewHolder extends RecyclerView.ViewHolder {

    public final ListItemChatModelsBinding binding;
    public final ReportsModelsListAdapter adapter;

    public ReportsModelsListAdapter$ChatModelsViewHolder(ReportsModelsListAdapter bankslistadapter, ListItemChatModelsBinding listItemChatModelsBinding) {
        super(listItemChatModelsBinding.getRoot());
        this.adapter = bankslistadapter;
        this.binding = listItemChatModelsBinding;
    }
}
