/*
 * Watches global layout passes to tell when the soft keyboard opens or closes, by comparing the
 * window's visible frame with the root view's height. Attaching registers the listener and, if no
 * view was chosen, tracks the first child; detaching removes the listener and stops any running
 * slide. Each layout copies the tracked view's edges into inputViewBounds. When the keyboard
 * appears and isReLayout is true, the tracked view plays a short slide-up, and any registered
 * listener hears the visibility, the keyboard height and the visible height.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

public class InputRootRelativeLayout extends RelativeLayout {


    public WeakReference<View> mInputView;   // 输入框或其他需要key board弹出时位移的控件
    public final int[] inputViewBounds = new int[4];   // 输入框View的矩形信息（顺序：左 上 右 下）
    /**
     * Starts one parent height below the view's place and ends at its place, so the view rises
     * into position; the duration is set on attach.
     */
    public final TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_PARENT, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    public OnKeyBoardChangeListener mKeyBoardChangeListener;
    public int oldDisHeight = -1;  // 初始为-1
    public int mKeyboardHeight = 0;
    public int mHeight;
    /**
     * When false, keyboard changes are still reported but the view does not slide.
     */
    public boolean isReLayout = true;

    public ViewTreeObserver.OnGlobalLayoutListener mGlobalListener;


    public InputRootRelativeLayout(Context context) {
        super(context);
    }

    public InputRootRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputRootRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        anim.setDuration(65);
        if (null == mGlobalListener) {
            // Created once and kept, so the same instance can be removed on detach.
            mGlobalListener = this::onGlobalLayout;
        }
        // 如果还没有设置 Input，则默认就是第一个 view 为输入焦点
        if (getChildCount() > 0 && (null == mInputView || null == mInputView.get())) {
            setMoveView(getChildAt(0));
        }
        this.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        if (null != mInputView && null != mInputView.get()) {
            mInputView.get().clearAnimation();
        }
        if (null != mGlobalListener) {
            this.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Read after super.onLayout so the child's positions are the ones just settled.
        if (null != mInputView && null != mInputView.get()) {
            inputViewBounds[0] = mInputView.get().getLeft();
            inputViewBounds[1] = mInputView.get().getTop();
            inputViewBounds[2] = mInputView.get().getRight();
            inputViewBounds[3] = mInputView.get().getBottom();
        }
    }

    // 设置需要根据softkeyboard显示隐藏而位移的布局
    public void setMoveView(View moveView) {
        if (null != moveView) {
            // Held weakly, so this layout does not keep a removed view alive; every use checks
            // get() for null.
            mInputView = new WeakReference<>(moveView);
            requestLayout();
        }
    }

    /**
     * The window's visible frame shrinks by the keyboard's height while it shows: a change of that
     * height is reported, and the tracked view slides in when the keyboard comes up.
     */
    public void onGlobalLayout() {
        Rect frame = new Rect();
        getWindowVisibleDisplayFrame(frame);
        int visibleHeight = frame.height();
        // oldDisHeight starts at -1, which no real height equals, so the first pass always runs;
        // later passes run only when the visible height changes.
        if (visibleHeight == oldDisHeight) {
            return;
        }
        oldDisHeight = visibleHeight;
        mHeight = getRootView().getHeight();
        // Example: a root of 2000 px and a frame bottom of 1200 give 800, above 2000/4 = 500, so
        // the keyboard counts as shown; a bottom of 1880 gives 120 and reports 0.
        int keyboardHeight = Math.max(0, mHeight - frame.bottom);
        // Anything under a quarter of the screen is a system bar, not a keyboard.
        boolean isVisible = keyboardHeight > mHeight / 4;
        mKeyboardHeight = isVisible ? keyboardHeight : 0;
        if (isVisible && isReLayout && null != mInputView && null != mInputView.get()) {
            mInputView.get().startAnimation(anim);
        }
        if (null != mKeyBoardChangeListener) {
            mKeyBoardChangeListener.onChange(isVisible, mKeyboardHeight, visibleHeight);
        }
    }

    public interface OnKeyBoardChangeListener {
        void onChange(boolean isVisible, int keyboardHeight, int rootViewVisibleHeight);
    }

    public void setOnKeyBoardChangeListener(OnKeyBoardChangeListener listener) {
        this.mKeyBoardChangeListener = listener;
    }
}
