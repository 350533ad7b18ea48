/*
 * Holds fixed references to the AI fragment's views: the mode selector card with its image and
 * text, the delete button, the content list and its frame, the copy-success frame, the background
 * layout and the SendView. The subclass constructor supplies each view from its mapped array, and
 * the fields stay final for the binding's life.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.SendView;

public abstract class FragmentAiBinding extends ViewDataBinding {

    public final CardView cardModeSelect;

    public final RecyclerView contentRv;

    public final ImageView delete;

    public final ConstraintLayout frameAiBg;

    public final FrameLayout frameCopySuccess;

    public final FrameLayout frameRv;

    public final ImageView modeSelectImageView;

    public final TextView modeSelectTextView;

    public final SendView sendView;

    public FragmentAiBinding(View _root
        , CardView cardModeSelect
        , RecyclerView contentRv
        , ImageView delete
        , ConstraintLayout frameAiBg
        , FrameLayout frameCopySuccess
        , FrameLayout frameRv
        , ImageView modeSelectImageView
        , TextView modeSelectTextView
        , SendView sendView
    ) {
        // Passing 0 reserves no observed-field slots, which matches the subclass's onFieldChange
        // handling none.
        super(null, _root, 0);
        this.cardModeSelect = cardModeSelect;
        this.contentRv = contentRv;
        this.delete = delete;
        this.frameAiBg = frameAiBg;
        this.frameCopySuccess = frameCopySuccess;
        this.frameRv = frameRv;
        this.modeSelectImageView = modeSelectImageView;
        this.modeSelectTextView = modeSelectTextView;
        this.sendView = sendView;
    }
}
