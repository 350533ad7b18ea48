package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding.ListItemChatModelsBinding;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.network.models.chat.GptModel;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.OpenVipActivity;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.main.my.ReportModelSelectDialogClickListener;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.UtilsKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReportsModelsListAdapter extends RecyclerView.Adapter {
    public ReportModelSelectDialogClickListener onClickItemListener;
    /**
     * Read directly by getItemCount and onBindViewHolder, so callers must notify the adapter after
     * changing it.
     */
    public ArrayList gptModesList = new ArrayList();

    /**
     * Only ChatModelsViewHolder rows are bound. Any other holder is left untouched.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ReportsModelsListAdapter$ChatModelsViewHolder) {
            GptModel it = (GptModel) this.gptModesList.get(i);
            ReportsModelsListAdapter$ChatModelsViewHolder viewHolder2 = (ReportsModelsListAdapter$ChatModelsViewHolder) viewHolder;
            Intrinsics.checkNotNullExpressionValue(it, "it");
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
                binding.clGptModel.setBackgroundResource(R.drawable.model_bg_no);
            } else {
                binding.clGptModel.setBackgroundResource(R.drawable.list_item_gpt_model_selected_bg);
            }
            // Loads the model icon, with bg_ai as the placeholder.
            RequestManager requestManager = Glide.with(binding.getRoot());
            Drawable placeholder = ResourcesUtil.getDrawable(R.drawable.bg_ai);
            UtilsKt.loadImage(requestManager, binding.modelImage, it.getIcon(), placeholder, null);
            binding.modelName.setText(it.getName());
            binding.ratingBar.setCurrentStarNum((float) it.getScore());
            // A score of 4 shows as "4.0" followed by the score string.
            binding.modelScore.setText(((float) it.getScore()) + ResourcesUtil.getString(R.string.score));
            View modelVipView = binding.modelVip;
            Intrinsics.checkNotNullExpressionValue(modelVipView, "modelVip");
            // Listeners are set again on every bind, so the row listener always refers to the
            // model now shown in this holder.
            UtilsKt.setOnClickListenerEx(modelVipView, v -> { v.getContext().startActivity(new Intent(v.getContext(), OpenVipActivity.class)); return Unit.INSTANCE; });
            View view = viewHolder2.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            UtilsKt.setOnClickListenerEx(view, v -> { viewHolder2.adapter.onClickItemListener.clickUseRightNow(it); return Unit.INSTANCE; });
        }
    }

    /**
     * Each holder keeps a reference back to this adapter.
     */
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_chat_models, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n            Lay…          false\n        )");
        return new ReportsModelsListAdapter$ChatModelsViewHolder(this, (ListItemChatModelsBinding) viewDataBinding);
    }

    public final int getItemCount() {
        return this.gptModesList.size();
    }
}
