/*
 * Superclass of the chat-model item binding. It keeps eight views as final fields, including one
 * of the app's own RatingBar type, all set once by the constructor. It registers zero observed
 * fields with ViewDataBinding.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemChatModelsBinding extends ViewDataBinding {
    public final android.widget.TextView aiUseNum;
    public final androidx.constraintlayout.widget.ConstraintLayout clGptModel;
    public final android.widget.ImageView modelImage;
    public final android.widget.TextView modelName;
    public final android.widget.TextView modelScore;
    public final android.widget.TextView modelVip;
    /**
     * This is the app's RatingBar class, not android.widget.RatingBar, so code using this field
     * works with the custom type's API.
     */
    public final com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.RatingBar ratingBar;
    public final android.widget.TextView textBuilding;
    /**
     * Parameters follow the alphabetical order of the field names. Five of them are TextView, so
     * the subclass must keep their order exactly, or the wrong views would be bound without a
     * compile error.
     */
    public ListItemChatModelsBinding(View root_
        , android.widget.TextView aiUseNum
        , androidx.constraintlayout.widget.ConstraintLayout clGptModel
        , android.widget.ImageView modelImage
        , android.widget.TextView modelName
        , android.widget.TextView modelScore
        , android.widget.TextView modelVip
        , com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.RatingBar ratingBar
        , android.widget.TextView textBuilding
    ) {
        super(null, root_, 0);
        this.aiUseNum = aiUseNum;
        this.clGptModel = clGptModel;
        this.modelImage = modelImage;
        this.modelName = modelName;
        this.modelScore = modelScore;
        this.modelVip = modelVip;
        this.ratingBar = ratingBar;
        this.textBuilding = textBuilding;
    }
}
