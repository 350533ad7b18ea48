/*
 * Measures and draws a row of rectangles, one per banner page, from its own IndicatorConfig.
 * onPageChanged stores the count and position and asks for a layout, because the width depends on
 * the count. onPageSelected only moves the position and redraws.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.config.IndicatorConfig;

/**
 * One rectangle a page, side by side; the current page's in the selected colour and width.
 */
public class RectangleIndicator extends View implements Indicator {

    private final IndicatorConfig config = new IndicatorConfig();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RectangleIndicator(Context context) {
        super(context);
    }

    @Override
    public View getIndicatorView() {
        return this;
    }

    @Override
    public IndicatorConfig getIndicatorConfig() {
        return config;
    }

    @Override
    public void onPageChanged(int count, int currentPosition) {
        config.indicatorSize = count;
        config.currentPosition = currentPosition;
        // With 0 or 1 pages the indicator is GONE and takes no space.
        setVisibility(count > 1 ? VISIBLE : GONE);
        requestLayout();
    }

    @Override
    public void onPageSelected(int position) {
        config.currentPosition = position;
        // The measured width does not depend on the position, so a redraw is enough.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = config.indicatorSize;
        // With the defaults and 3 pages this gives 2 * (10 + 10) + 10 = 50 px.
        int width = count <= 0 ? 0
                : (count - 1) * (config.normalWidth + config.indicatorSpace) + config.selectedWidth;
        // The parent's measure specs are ignored, so the size comes only from the config.
        setMeasuredDimension(width, config.height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < config.indicatorSize; i++) {
            boolean selected = i == config.currentPosition;
            int width = selected ? config.selectedWidth : config.normalWidth;
            paint.setColor(selected ? config.selectedColor : config.normalColor);
            canvas.drawRect(left, 0, left + width, config.height, paint);
            left += width + config.indicatorSpace;
        }
    }
}
