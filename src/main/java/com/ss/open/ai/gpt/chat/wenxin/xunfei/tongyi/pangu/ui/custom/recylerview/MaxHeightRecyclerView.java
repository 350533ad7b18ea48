/*
 * Limits a RecyclerView's height by swapping the height spec for AT_MOST mMaxHeight when a limit
 * is set.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.recylerview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView no taller than mMaxHeight pixels; 0 means no limit. */
public class MaxHeightRecyclerView extends RecyclerView {

    public int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public void setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (mMaxHeight > 0) {
            // This replaces the parent's spec rather than narrowing it: with a 200 px limit and an
            // EXACTLY 100 spec, the list may measure up to 200 px.
            heightSpec = View.MeasureSpec.makeMeasureSpec(mMaxHeight, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
