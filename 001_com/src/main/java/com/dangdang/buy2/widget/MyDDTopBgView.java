/*
 * Paints an 82dp red vertical gradient header across the display width from overlapping
 * rectangles. Callers set the left and right boundaries and may set a corner radius. onDraw
 * rebuilds the shader and every shape from those fields and from the display size read in the
 * constructor. A full-width 70dp band covers the top, so only the side pieces reach the bottom.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dangdang.core.utils.CommonUtils;

/**
 * 我的当当顶部背景View
 */
public class MyDDTopBgView extends RelativeLayout {
    //精灵左边界
    private int leftBoundary;
    //精灵右边界
    private int rightBoundary;
    private Paint paint;
    //顶部背景高度
    private int heightDp = 82;
    //L型背景Margin
    private int marginDp = 15;
    private Context context;
    //圆角大小
    private int cornerRadius = 40;
    private int screenWidth;
    private int screenHeight;

    /**
     * The argument is divided by 5 with integer division, then onDraw uses twice the result
     * horizontally and the result itself vertically: 200 gives 40, so corners are 80 by 40 pixels.
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius/5;
        invalidate();
    }

    public MyDDTopBgView(Context context) {
        this(context, null);
    }

    public MyDDTopBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyDDTopBgView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        this.context = context;
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setDither(true);
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        //高密度屏幕加大边距和圆角
        if (CommonUtils.getDensity(context) >= 3.0F) {
            marginDp = 20;
            cornerRadius = 40 * 2;
        }
    }

    /**
     * The boundary setters do not invalidate, so a new value appears on the next redraw; both
     * boundaries start at 0.
     */
    public void setLeftBoundary(int leftBoundary) {
        this.leftBoundary = leftBoundary;
    }

    public void setRightBoundary(int rightBoundary) {
        this.rightBoundary = rightBoundary;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Shader lgShader = new LinearGradient(0, 0, 0, CommonUtils.dip2px(context, heightDp), new int[]{Color.parseColor("#ee4732"), Color.parseColor("#d13022")}, null, Shader.TileMode.CLAMP);
        paint.setShader(lgShader);
        // The left block stops marginDp plus 70 dp before the centre, which is 85 dp at normal
        // density and 90 dp on dense screens. The right block below starts marginDp plus 50 dp
        // after the centre.
        RectF rectLeft = new RectF(0, 0, screenWidth / 2 - CommonUtils.dip2px(context, marginDp) - (CommonUtils.dip2px(context, 70)), CommonUtils.dip2px(context, heightDp));
        canvas.drawRect(rectLeft, paint);
        //画出x出圆角，但y出仍然是直角
        RectF rectLeftRound = new RectF(0, 0, leftBoundary, CommonUtils.dip2px(context, heightDp));
        canvas.drawRoundRect(rectLeftRound, cornerRadius << 1, cornerRadius, paint);

        RectF rectRight = new RectF(screenWidth / 2 + CommonUtils.dip2px(context, marginDp) + CommonUtils.dip2px(context, 50), 0, screenWidth, CommonUtils.dip2px(context, heightDp));
        canvas.drawRect(rectRight, paint);

        RectF rectRightRound = new RectF(rightBoundary, 0, screenWidth, CommonUtils.dip2px(context, heightDp));
        canvas.drawRoundRect(rectRightRound, cornerRadius << 1, cornerRadius, paint);
        // This band is drawn last and hides the upper corners of both rounded rectangles, so their
        // rounding can show only in the lowest 12dp.
        RectF rect = new RectF(0, 0, screenWidth, CommonUtils.dip2px(context, 70));
        canvas.drawRect(rect, paint);
    }

}
