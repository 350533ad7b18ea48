package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom.banner.config;

/**
 * How an indicator is drawn and placed: sizes in pixels, colours, and where it sits in the banner.
 */
public class IndicatorConfig {

    /** Gravity values of setIndicatorGravity. */
    public static final int LEFT = 0;
    public static final int CENTER = 1;
    public static final int RIGHT = 2;

    public int indicatorSize;
    public int currentPosition;
    public int gravity = CENTER;
    public int normalColor = 0x88FFFFFF;
    public int selectedColor = 0x88000000;
    public int normalWidth = 10;
    public int selectedWidth = 10;
    public int height = 10;
    public int indicatorSpace = 10;
    /** True: the banner adds the indicator's view on top of its pages. */
    public boolean attachToBanner = true;
    public Margins margins = new Margins(0, 0, 0, 0);

    public static class Margins {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;

        public Margins(int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
            this.leftMargin = leftMargin;
            this.topMargin = topMargin;
            this.rightMargin = rightMargin;
            this.bottomMargin = bottomMargin;
        }
    }
}
