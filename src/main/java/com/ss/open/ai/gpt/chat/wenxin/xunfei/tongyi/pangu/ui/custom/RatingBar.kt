/*
 * Draws a row of star bitmaps for a fractional rating and, when the touchEnabled attribute is set,
 * lets the user change the rating by touch. The constructor reads the settings from styled
 * attributes and decodes each image once, and measuring, drawing and touch mapping all size stars
 * by the unfilled image's width. The rating lives in mCurrentStarNum, and each change through
 * setCurrentStarNum or touch triggers a redraw.
 */
package com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.ui.custom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.ss.open.ai.gpt.chat.wenxin.xunfei.tongyi.pangu.R

class RatingBar : View {
    val touchEnabled: Boolean
    var starNumber = 5
        private set
    private val originResId: Int
    private val changeResId: Int
    private val banResId: Int
    private val starPadding: Int
    private val originBitmap: Bitmap
    private val changeBitmap: Bitmap
    private val banBitmap: Bitmap
    private var mCurrentStarNum = 0f

    fun setCurrentStarNum(starNum: Float) {
        mCurrentStarNum = starNum
        invalidate()
    }

    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RatingBar)
        touchEnabled = array.getBoolean(R.styleable.RatingBar_touchEnabled, false)
        starNumber = array.getInt(R.styleable.RatingBar_starNumber, 5)
        originResId = array.getResourceId(R.styleable.RatingBar_origin, 0)
        changeResId = array.getResourceId(R.styleable.RatingBar_change, 0)
        banResId = array.getResourceId(R.styleable.RatingBar_ban, 0)
        starPadding = array.getDimensionPixelSize(R.styleable.RatingBar_starPadding, 0)
        // Both the unfilled and the filled images are required, and a missing one aborts
        // construction with a RuntimeException.
        if (originResId == 0 || changeResId == 0) {
            throw RuntimeException("加星星")
        }
        originBitmap = BitmapFactory.decodeResource(getResources(), originResId)
        changeBitmap = BitmapFactory.decodeResource(getResources(), changeResId)
        // The ban image is optional; without it a partial star shows the origin image.
        banBitmap = BitmapFactory.decodeResource(getResources(), if (banResId != 0) banResId else originResId)
        array.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        Log.d("RatingBar", "onDraw")
        // Star i is drawn at starPadding + (image width + 10 px gap) * i, so a padding of 8 and a
        // width of 40 put star 2 at x = 108.
        for (i in 0 until starNumber) {
            if (mCurrentStarNum > i) {
                // With a rating of 2.5, stars 0 and 1 use the filled image, star 2 (remainder 0.5)
                // uses the partial one, and stars 3 and 4 fail the outer test and stay unfilled.
                if (mCurrentStarNum - i < 1) {
                    canvas.drawBitmap(
                        banBitmap,
                        (starPadding + (originBitmap.getWidth() + 10) * i).toFloat(),
                        0f,
                        null
                    )
                } else {
                    canvas.drawBitmap(
                        changeBitmap,
                        (starPadding + (originBitmap.getWidth() + 10) * i).toFloat(),
                        0f,
                        null
                    )
                }
            } else {
                canvas.drawBitmap(
                    originBitmap,
                    (starPadding + (originBitmap.getWidth() + 10) * i).toFloat(),
                    0f,
                    null
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs, so a padding of 8, a width of 40 and five stars give
        // 16 + 50 * 5 = 266 px wide and one image tall.
        setMeasuredDimension(
            starPadding * 2 + (originBitmap.getWidth() + 10) * starNumber,
            originBitmap.getHeight()
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnabled) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Maps x to a rating without subtracting padding or gaps, so x = 60 over 40 px
                // stars gives 2.5, which is then clamped to 0..starNumber.
                var starNum = 1 + event.x / originBitmap.width
                if (starNum < 0) {
                    starNum = 0f
                }
                if (starNum > starNumber) {
                    starNum = starNumber.toFloat()
                }
                if (mCurrentStarNum == starNum) {
                    return true
                }
                mCurrentStarNum = starNum
                invalidate()
            }
        }
        // Returning true consumes DOWN, so MOVE and UP keep arriving at this view.
        return true
    }
}
