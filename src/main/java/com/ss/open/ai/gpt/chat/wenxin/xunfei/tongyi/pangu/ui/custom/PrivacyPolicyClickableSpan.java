/*
 * A clickable text span that hands each click to the listener given at construction and draws its
 * text bold, without underline, in a color read from resources.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R;
import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.utils.ResourcesUtil;

public final class PrivacyPolicyClickableSpan extends ClickableSpan {

  public final View.OnClickListener onClickListener;

  public PrivacyPolicyClickableSpan(Context context, View.OnClickListener onClickListener) {
    super();
    this.onClickListener = onClickListener;

  }

  @Override
  public void onClick(View widget) {
    this.onClickListener.onClick(widget);
  }

  @Override
  public void updateDrawState(TextPaint ds) {
    ds.setColor(ResourcesUtil.getColor(R.color.color_ff333333));
    ds.setUnderlineText(false);
    // Fake bold thickens the strokes of the current typeface rather than switching to a bold font.
    ds.setFakeBoldText(true);
  }
}
