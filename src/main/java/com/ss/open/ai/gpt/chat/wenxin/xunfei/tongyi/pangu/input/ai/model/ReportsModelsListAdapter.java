/*
 * Shows the rows of gptModesList in a RecyclerView. onCreateViewHolder inflates
 * list_item_chat_models and wraps the binding in a ChatModelsViewHolder that keeps a reference to
 * this adapter. onBindViewHolder sets the row's look from the model's status, loads the icon
 * through Glide, fills in the name and score, and wires two clicks. The VIP badge opens
 * OpenVipActivity, and the row passes its model to onClickItemListener.clickUseRightNow.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.input.ai.model;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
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
    /**
     * Must be set before any row is tapped, because the row click calls it with no null check.
     */
    public ReportModelSelectDialogClickListener onClickItemListener;
    /**
     * Raw list whose elements onBindViewHolder casts to GptModel. After changing it, the usual
     * notify calls are needed for the RecyclerView to see the change.
     */
    public ArrayList gptModesList = new ArrayList();

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only ChatModelsViewHolder is created here, so other holder types are skipped.
        if (viewHolder instanceof ChatModelsViewHolder) {
            GptModel it = (GptModel) this.gptModesList.get(position);
            ChatModelsViewHolder holder = (ChatModelsViewHolder) viewHolder;
            Intrinsics.checkNotNullExpressionValue(it, "it");
            ListItemChatModelsBinding binding = holder.binding;
            // Score and rating are made visible and the building text hidden before the status
            // check. A recycled holder may still carry the state of a status-0 row.
            binding.modelScore.setVisibility(View.VISIBLE);
            binding.ratingBar.setVisibility(View.VISIBLE);
            binding.textBuilding.setVisibility(View.GONE);
            // Status 0 puts the row into its building state: the score, rating, VIP badge and use
            // count are hidden, the building text is shown, and the background changes.
            if (it.getStatus() == 0) {
                binding.modelScore.setVisibility(View.GONE);
                binding.ratingBar.setVisibility(View.GONE);
                binding.modelVip.setVisibility(View.GONE);
                binding.aiUseNum.setVisibility(View.GONE);
                binding.textBuilding.setVisibility(View.VISIBLE);
                binding.clGptModel.setBackgroundResource(R.drawable.model_bg_no);
            } else {
                binding.clGptModel.setBackgroundResource(R.drawable.list_item_gpt_model_selected_bg);
            }
            RequestManager requestManager = Glide.with(binding.getRoot());
            Drawable placeholder = ResourcesUtil.getDrawable(R.drawable.bg_ai);
            UtilsKt.loadImage(requestManager, binding.modelImage, it.getIcon(), placeholder, null);
            binding.modelName.setText(it.getName());
            // The score is converted to float, so a score of 4 displays as "4.0" followed by the
            // score string.
            binding.ratingBar.setCurrentStarNum((float) it.getScore());
            binding.modelScore.setText(((float) it.getScore()) + ResourcesUtil.getString(R.string.score));
            View modelVipView = binding.modelVip;
            Intrinsics.checkNotNullExpressionValue(modelVipView, "modelVip");
            // The listener is replaced on every bind. The lambda returns Unit.INSTANCE because the
            // helper takes a Kotlin function.
            UtilsKt.setOnClickListenerEx(modelVipView, v -> { v.getContext().startActivity(new Intent(v.getContext(), OpenVipActivity.class)); return Unit.INSTANCE; });
            View view = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            // The lambda captures this bind's model, so a recycled row always reports the model it
            // is currently showing.
            UtilsKt.setOnClickListenerEx(view, v -> { holder.adapter.onClickItemListener.clickUseRightNow(it); return Unit.INSTANCE; });
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because the RecyclerView attaches the item view itself.
        ListItemChatModelsBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.list_item_chat_models, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "inflate(\n            Lay…          false\n        )");
        return new ChatModelsViewHolder(this, viewDataBinding);
    }

    public final int getItemCount() {
        return this.gptModesList.size();
    }

    /**
     * Static nested class, so it holds the adapter in an explicit field that the row click uses to
     * reach the listener.
     */
    public static final class ChatModelsViewHolder extends RecyclerView.ViewHolder {

        public final ListItemChatModelsBinding binding;
        public final ReportsModelsListAdapter adapter;

        public ChatModelsViewHolder(ReportsModelsListAdapter adapter, ListItemChatModelsBinding binding) {
            super(binding.getRoot());
            this.adapter = adapter;
            this.binding = binding;
        }
    }
}
