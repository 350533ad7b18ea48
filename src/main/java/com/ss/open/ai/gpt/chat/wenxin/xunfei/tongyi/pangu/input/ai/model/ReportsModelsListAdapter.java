package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigator$navigate$1;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView$Adapter;
import androidx.recyclerview.widget.RecyclerView$ViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R$drawable;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R$layout;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R$string;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemChatModelsBinding;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.ReportModelSelectDialog$initView$1$1;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.io.FilesKt__FileReadWriteKt$readLines$1;
import kotlin.text.UStringsKt;

import okio.Okio;

public final class ReportsModelsListAdapter extends RecyclerView$Adapter{
    public ReportModelSelectDialog$initView$1$1 onClickItemListener;
    /**
     * Read directly by getItemCount and onBindViewHolder, so callers must notify the adapter after
     * changing it.
     */
    public ArrayList gptModesList = new ArrayList();

    /**
     * Only ChatModelsViewHolder rows are bound. Any other holder is left untouched.
     */
    public final void onBindViewHolder(RecyclerView$ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ReportsModelsListAdapter$ChatModelsViewHolder) {
            GptModel it = (GptModel) this.gptModesList.get(i);
            ReportsModelsListAdapter$ChatModelsViewHolder viewHolder2 = (ReportsModelsListAdapter$ChatModelsViewHolder) viewHolder;
            UStringsKt.checkNotNullExpressionValue(it, "it");
            ListItemChatModelsBinding binding = viewHolder2.binding;
            // Score and rating are made visible (0) and the building text hidden (8) before the
            // status check. A recycled holder may still carry the state of a status-0 row.
            binding.modelScore.setVisibility(0);
            binding.ratingBar.setVisibility(0);
            binding.textBuilding.setVisibility(8);
            // Status 0 hides score, rating, VIP and use count, shows the building text, and uses
            // the model_bg_no background.
            if (it.getStatus() == 0) {
                binding.modelScore.setVisibility(8);
                binding.ratingBar.setVisibility(8);
                binding.modelVip.setVisibility(8);
                binding.aiUseNum.setVisibility(8);
                binding.textBuilding.setVisibility(0);
                binding.clGptModel.setBackgroundResource(R$drawable.model_bg_no);
            } else {
                binding.clGptModel.setBackgroundResource(R$drawable.list_item_gpt_model_selected_bg);
            }
            // Loads the model icon, with bg_ai as the placeholder.
            RequestManager requestManager = Glide.with(binding.mRoot);
            Drawable placeholder = ResourcesUtil.getDrawable(R$drawable.bg_ai);
            TuplesKt.loadImage(requestManager, binding.modelImage, it.getIcon(), placeholder, null);
            binding.modelName.setText(it.getName());
            binding.ratingBar.setCurrentStarNum((float) it.getScore());
            // A score of 4 shows as "4.0" followed by the score string.
            binding.modelScore.setText(((float) it.getScore()) + ResourcesUtil.getString(R$string.score));
            View modelVipView = binding.modelVip;
            UStringsKt.checkNotNullExpressionValue(modelVipView, "modelVip");
            // Listeners are set again on every bind, so the row listener always refers to the
            // model now shown in this holder.
            Okio.setOnClickListenerEx(modelVipView, new FilesKt__FileReadWriteKt$readLines$1(8, viewHolder2));
            View view = viewHolder2.itemView;
            UStringsKt.checkNotNullExpressionValue(view, "itemView");
            Okio.setOnClickListenerEx(view, new Navigator$navigate$1(it, viewHolder2, viewHolder2.adapter, 1));
        }
    }

    /**
     * Each holder keeps a reference back to this adapter.
     */
    public final RecyclerView$ViewHolder onCreateViewHolder(RecyclerView viewGroup, int i) {
        UStringsKt.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R$layout.list_item_chat_models, viewGroup);
        UStringsKt.checkNotNullExpressionValue(viewDataBinding, "inflate(\n            Lay…          false\n        )");
        return new ReportsModelsListAdapter$ChatModelsViewHolder(this, (ListItemChatModelsBinding) viewDataBinding);
    }

    public final int getItemCount() {
        return this.gptModesList.size();
    }
}
