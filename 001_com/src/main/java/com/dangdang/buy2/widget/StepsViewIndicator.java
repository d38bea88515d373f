package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dangdang.buy2.model.StepEntity;
import com.dangdang.core.ui.dimen.DimensionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a track with one dot per step and a filled bar up to currentStep, and reports label and
 * progress x positions to the listener.
 */
public class StepsViewIndicator extends View {
    private float stepSpacing; //每步之间的间距
    private int currentStep;
    private float barThickness;
    private float startX;//开始x坐标
    private float endX;//结束x坐标
    private float stepRadius;//这个大圆
    private float dotRadius;//小点的半径
    private float edgeMargin;//距左右的距离
    private float centerY;//图中的y坐标
    private float barTop;//进度条顶部的y坐标
    private float barBottom;//进度条底部的y坐标

    private Bitmap thumbBitmap;
    private int thumbOffset;

    private int indicatorSize = 48;//指示器大小

    // cache
    private Paint stepPaint = new Paint(); //底线
    private Paint progressPaint = new Paint();//进度线

    private StepsListener listener;//接口回调
    private int stepCount = 0;//分步总数
    private int progressColor = Color.YELLOW;//进度的颜色
    private int inactiveColor = Color.GRAY;//未到达的颜色

    private List<StepEntity> steps = new ArrayList<>();//源数据

    public interface StepsListener {
        void onLabelsReady();//标签显示的回调

        void onProgressMoved(float newX);//当前点移动回调
    }

    public StepsViewIndicator(Context context) {
        this(context, null);
    }

    public StepsViewIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StepsViewIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every size follows from 20dp. At density 2 that is 40px, giving a bar of 8px, a step
        // radius of 16px, a dot radius of 11.2px and an edge margin of 20px.
        indicatorSize = DimensionUtil.dipToPx(getContext(), 20);//将dp转为px
        barThickness = indicatorSize * 0.2f;
        stepRadius = indicatorSize * 0.4f;
        dotRadius = stepRadius * 0.7f;
        edgeMargin = indicatorSize * 0.5f;
    }

    public final void setListener(StepsListener listener) {
        this.listener = listener;
    }

    public final List<StepEntity> getSteps() {
        return steps;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        centerY = getHeight() * 0.5f;//取得Y方向的中点
        startX = edgeMargin;
        barTop = centerY - barThickness / 2;
        endX = getWidth() - edgeMargin;//取得结束x的位置
        barBottom = (getHeight() + barThickness) * 0.5f;
        // Spacing is measured from startX. Example: width 400 and edge margin 20
        // give endX 380. With 5 steps the spacing is 90 and dots sit at 20, 110, 200, 290 and 380.
        // Labels sit half a spacing before each dot: -25, 65, 155 and so on.
        stepSpacing = (endX - startX) / (stepCount - 1);//平均分开进度条

        for (int i = 0; i < stepCount; i++) {//给数据的每步设置位置
            if (i == stepCount - 1) {
                steps.get(i).stepPosition = endX;//如果是最后一个步骤那么就等于结束位置
            } else if (i == 0) {
                steps.get(i).stepPosition = startX;//如果是第一个步骤，那么就等于开始位置
            } else {
                steps.get(i).stepPosition = startX + stepSpacing * i;//用stepSpacing的总和
            }
            steps.get(i).labelPosition = startX + i * stepSpacing - (stepSpacing / 2);//用stepSpacing的总和 减去 自己的一半，这样就到了进度条之间的位置
        }
        // The listener is called without a null check, so it must be set before the first layout.
        listener.onLabelsReady();//当绘制完成后的回调，给标签设置x坐标
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);//获取宽的模式
        // With no size from the parent, the width falls back to 200px.
        int widthSize = 200;
        if (widthMode != MeasureSpec.UNSPECIFIED) {//有设置大小，还是以xml中为标准
            widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        }
        int contentHeight = 20 + indicatorSize;//总高度 指示器大小 + 20

        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);//获取高度的模式
        int heightSize = contentHeight;
        if (heightMode != MeasureSpec.UNSPECIFIED) {
            // The height is 20px plus the indicator size, capped by the parent's size when one is
            // given. Example: indicator 40 gives 60.
            heightSize = Math.min(contentHeight, View.MeasureSpec.getSize(heightMeasureSpec));
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Labels are rebuilt on every draw, not only after a size change.
        listener.onLabelsReady();//绘制之前的回调

        stepPaint.setAntiAlias(true);//消除锯齿
        stepPaint.setColor(inactiveColor);//未到达的颜色
        stepPaint.setStyle(Paint.Style.FILL);//实体的线
        stepPaint.setStrokeWidth(2);//线宽

        progressPaint.setAntiAlias(true);//消除锯齿
        progressPaint.setColor(progressColor);//进度的颜色
        progressPaint.setStyle(Paint.Style.FILL);//实体的线
        progressPaint.setStrokeWidth(2);//线宽

        if (stepCount == 0) {
            return;
        }
        drawSteps(canvas);//绘制

        drawIndicator(canvas);

        drawProgressDots(canvas);
    }

    //画进度条
    private void drawSteps(Canvas canvas) {
        //绘制每步的点和中间的线

        for (int i = 0; i < stepCount; i++) {
            canvas.drawCircle(steps.get(i).stepPosition, centerY, dotRadius, stepPaint);//每步一个点
        }

        //中间的线
        canvas.drawRect(steps.get(0).stepPosition, barTop, steps.get((steps.size() - 1)).stepPosition, barBottom, stepPaint);
    }

    //进度条
    private void drawIndicator(Canvas canvas) {
        // Step values must rise from one step to the next, because each segment divides by their
        // difference. Example: values 0, 3, 5, spacing 95, currentStep 4. The loop stops at i 2,
        // each unit is 47.5 long, and the bar ends at startX + 95 + 47.5. A currentStep of 0 or
        // below draws no bar.
        if (currentStep < steps.get(stepCount - 1).step) {//如果此时没到结尾状态
            for (int i = 1; i < stepCount; i++) {//分步绘制进度条
                int lowerBound = steps.get(i - 1).step; //上一步的值
                int upperBound = steps.get(i).step;
                if (currentStep > 0 && currentStep <= steps.get(i).step) {//进行中的那个步骤
                    float progressPerUnit = stepSpacing / (upperBound - lowerBound);//本步骤内每个单位的长度
                    float gain = (currentStep - lowerBound) * progressPerUnit;//累计值，大于0，小于每个步骤长度
                    float progressi = startX + stepSpacing * (i - 1);//之前步骤的总长
                    progressi += gain;

                    //绘制进度线条
                    canvas.drawRect(startX, barTop, progressi, barBottom, progressPaint);//起始x坐标，起始的y坐标，到达的x坐标，到达的y坐标，

                    listener.onProgressMoved(progressi);//绘制成功回调，给总数设置x坐标

                    break;//跳出循环
                }
            }
        } else {
            //如果到了结尾，那么就绘制整条进度线
            canvas.drawRect(startX, barTop, endX, barBottom, progressPaint);
            listener.onProgressMoved(endX);
        }
    }

    //分步点，
    private void drawProgressDots(Canvas canvas) {
        progressPaint.setColor(progressColor);//进度的颜色

        for (int i = 0; i < stepCount; i++) {//分步
            float centerX = steps.get(i).stepPosition;//x坐标
            // A step counts as reached only when currentStep is nonzero and at least that step's
            // value.
            if (currentStep != 0 && currentStep >= steps.get(i).step) {//已到达的步骤
                if (thumbBitmap == null) {
                    canvas.drawCircle(centerX, centerY, dotRadius, progressPaint);//进度色的圆点
                } else {
                    // thumbOffset moves the bitmap's top-left corner up and to the left of the dot
                    // centre.
                    canvas.drawBitmap(thumbBitmap, centerX - thumbOffset, centerY - thumbOffset, null);
                }
            }
        }
    }

}
