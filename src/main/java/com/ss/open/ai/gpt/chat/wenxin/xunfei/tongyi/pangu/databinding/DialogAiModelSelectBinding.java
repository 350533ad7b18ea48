/*
 * Holds direct references to the model picker dialog's back button, progress bar, list and
 * turnOnSvip text. The subclass constructor sets them once from its mapped view array.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogAiModelSelectBinding extends ViewDataBinding {

    public final ImageView backButton;

    public final ProgressBar loading;

    public final RecyclerView modelsRv;

    public final TextView turnOnSvip;

    public DialogAiModelSelectBinding(View _root
        , ImageView backButton
        , ProgressBar loading
        , RecyclerView modelsRv
        , TextView turnOnSvip
    ) {
        // No binding component is passed and no observable field slots are reserved.
        super(null, _root, 0);
        this.backButton = backButton;
        this.loading = loading;
        this.modelsRv = modelsRv;
        this.turnOnSvip = turnOnSvip;
    }
}
