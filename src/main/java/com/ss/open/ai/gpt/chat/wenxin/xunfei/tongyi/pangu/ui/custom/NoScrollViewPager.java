/*
 * A ViewPager whose swiping can be turned off: while noScroll is true it ignores touches, and page
 * changes jump without animation.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

  /**
   * Starts true, so swiping is off until setScroll stores false.
   */
  public boolean noScroll = true;

  public NoScrollViewPager(Context context) {
    super(context);
    setOnApplyWindowInsetsListener(null);
  }

  public NoScrollViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOnApplyWindowInsetsListener(null);
  }

  @Override
  public final boolean onInterceptTouchEvent(MotionEvent event) {
    // An IllegalArgumentException from the pager's touch handling is logged and the event is
    // treated as not consumed.
    try {
      if (!this.noScroll)  {
        if (super.onInterceptTouchEvent(event)) {
          return true;
        }
      }

      return false;
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      return  false;
    }
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    try {
      if (!this.noScroll) {
        if (super.onTouchEvent(event)) {
          return true;
        }
      }

      return false;
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      return  false;
    }
  }

  @Override
  public final void scrollTo(int x, int y) {
    super.scrollTo(x, y);
  }

  @Override
  public final void setCurrentItem(int currentItem, boolean smoothScroll) {
    // The caller's smoothScroll is ignored; animation follows noScroll instead.
    super.setCurrentItem(currentItem, !this.noScroll);
  }

  @Override
  public void setCurrentItem(int currentItem) {
    super.setCurrentItem(currentItem);
  }

  public void setScroll(boolean scroll) {
    // Stores the argument as-is into noScroll, so passing true blocks swiping.
    this.noScroll = scroll;
  }



}
