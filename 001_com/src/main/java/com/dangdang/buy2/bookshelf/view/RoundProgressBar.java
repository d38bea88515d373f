/*
 * Custom view that draws a round progress indicator from layout attributes. It draws a background
 * ring, then an optional centred percentage, then an outer filled disc, and finally the progress
 * arc in the chosen style. setProgress validates and clamps the value and then requests a redraw.
 * Geometry comes from the view width alone.
 */
package com.dangdang.buy2.bookshelf.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.dangdang.buy2.bookshelf.BookshelfResources;
import com.dangdang.utils.DensityUtils;

/**
 * 圆形进度条 首页、书架里用
 */
public class RoundProgressBar extends View {

    /**
     * One Paint is reused for ring, text and arc, so each step of onDraw resets colour, style and
     * stroke width before drawing.
     */
    private Paint paint = new Paint();
    private int backgroundColor;             // 底色
    private int progressColor;             // 进度条颜色
    private int textColor;                 // 字体颜色
    private float textSize;                // 字体大小
    private float strokeWidth;             // 进度条宽度
    private int max;                       // 进度条最大值
    private int progress;                  // 当前进度
    private boolean showText;              // 是否显示中间的进度
    /**
     * 0 draws a hollow arc with a percentage text, 1 a filled pie slice; any other value draws no
     * progress at all.
     */
    private int style;                     // 进度条的风格，实心或者空心
    private int outerColor;                // 外侧底色

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With null attrs, from the one-argument constructor, every value below falls back to its
        // default.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, BookshelfResources.styleable.RoundProgressBar);

        //获取自定义属性和默认值
        backgroundColor = mTypedArray.getColor(BookshelfResources.styleable.RoundProgressBar_backgroundColor, Color.WHITE);
        progressColor = mTypedArray.getColor(BookshelfResources.styleable.RoundProgressBar_progressColor, Color.GREEN);
        outerColor = mTypedArray.getColor(BookshelfResources.styleable.RoundProgressBar_outerColor, Color.GRAY);
        textColor = mTypedArray.getColor(BookshelfResources.styleable.RoundProgressBar_textColor, Color.GREEN);
        // The defaults 15 and 5 are used as raw pixels, because getDimension returns a default
        // unchanged.
        textSize = mTypedArray.getDimension(BookshelfResources.styleable.RoundProgressBar_textSize, 15);
        strokeWidth = mTypedArray.getDimension(BookshelfResources.styleable.RoundProgressBar_strokeWidth, 5);
        max = mTypedArray.getInteger(BookshelfResources.styleable.RoundProgressBar_max, 100);
        showText = mTypedArray.getBoolean(BookshelfResources.styleable.RoundProgressBar_showText, true);
        style = mTypedArray.getInt(BookshelfResources.styleable.RoundProgressBar_style, 0);

        // The TypedArray must not be read after recycle, so all attributes are copied into fields
        // first.
        mTypedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /**
         * 画初始圆形，圆心横纵坐标都取宽度的一半
         */
        int x = getWidth() / 2;
        // The stroke is centred on the radius, so subtracting half its width keeps the ring inside
        // the view. For example, width 100 and stroke 10 give x 50, radius 45, and a stroke from
        // 40 to 50. Both centre coordinates use half the width, so the drawing is centred only in
        // a square view.
        int radius = (int) (x - strokeWidth / 2); // 圆环内径
        paint.setColor(backgroundColor);  // 设置画笔颜色
        paint.setStyle(Paint.Style.STROKE); // 设置画笔空心
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle(x, x, radius, paint);        // 画出初始圆环
        Log.e("log", String.valueOf(x));

        /**
         * 画进度百分比
         */
        paint.setStrokeWidth(0);
        paint.setColor(textColor);  //设置进度百分比文字的颜色
        paint.setTextSize(textSize);    //设置百分比文字大小
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Float division truncated to an int. For example, progress 33 with max 200 gives 16.5,
        // which is shown as 16.
        int percent = (int) (((float) progress / (float) max) * 100);   //计算百分比
        float textWidth = paint.measureText(percent + "%");

        // Text appears only in hollow style, only when showText is set, and never at 0%.
        if (showText && percent != 0 && style == 0) {
            //此处绘制中间的%百分比
            canvas.drawText(percent + "%", x - textWidth / 2, x + textSize / 2, paint);
        }

        /**
         * 画圆弧 ，画圆环的进度
         */
        RectF oval = new RectF(x - radius + DensityUtils.dip2px(getContext(), 3), x - radius + DensityUtils.dip2px(getContext(), 3),x + radius - DensityUtils.dip2px(getContext(), 3), x + radius- DensityUtils.dip2px(getContext(), 3)); //用于定义的圆弧的形状和大小的界限
        // ovalout bounds the outer disc at the ring radius. oval is the same square shrunk by 3 dp
        // on each side, so the progress arc sits inside it.
        RectF ovalout = new RectF(x - radius, x - radius, x + radius, x + radius); //用于定义的圆弧的形状和大小的界限

        Paint paintout = new Paint();
        paintout.setStyle(Paint.Style.FILL_AND_STROKE);
        paintout.setColor(outerColor);
        // This Paint is new and keeps default stroke settings. Sweeping 360 degrees fills the
        // whole ovalout disc with outerColor.
        canvas.drawArc(ovalout, 0, 360, false, paintout);
        paint.setStrokeWidth(strokeWidth); //设置圆环的宽度
        paint.setColor(progressColor);  //设置进度的颜色
        switch (style) {
            case 0:     //空心
                paint.setStyle(Paint.Style.STROKE);
                // The sweep uses integer arithmetic and starts at the 3 o'clock position going
                // clockwise. For example, progress 25 with max 100 sweeps 90 degrees. max must be
                // non-zero or the division throws.
                canvas.drawArc(oval, 0, 360 * progress / max, false, paint);  //根据进度画圆弧
                break;
            case 1:     //实心
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // useCenter true turns the arc into a pie slice. A zero progress draws nothing.
                if (progress != 0)
                    canvas.drawArc(oval, 0, 360 * progress / max, true, paint);  //根据进度画圆弧
                break;
        }
    }

    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     */
    public final synchronized void setProgress(int progress) {
        // synchronized serialises concurrent setters, and postInvalidate lets them run off the UI
        // thread. Negative values throw instead of being stored.
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, so setProgress(150) with max 100 stores 100, and the
        // following check is then always true.
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
    }
}
