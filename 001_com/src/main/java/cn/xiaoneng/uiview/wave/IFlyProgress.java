/*
 * Draws a loading indicator of up to eight filled circles placed around the view's center, each
 * one larger than the one before, showing one more circle per step. A StepRunnable posted from the
 * constructor advances mStep and asks for a redraw every mStepDuration milliseconds. The global
 * layout listener recomputes the center and circle sizes from the current width and height, so
 * until the first layout those fields stay zero.
 */
package cn.xiaoneng.uiview.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;

public class IFlyProgress extends View implements ViewTreeObserver.OnGlobalLayoutListener {

    int mStep;
    /**
     * Delay in milliseconds between steps; StepRunnable reads it again each time it reschedules
     * itself.
     */
    int mStepDuration = 300;
    private Paint mPaint;
    private float mUnitizedLength;
    private float mMinSideDimens;
    private float mCenterX;
    private float mCenterY;
    private float mTopCircleCenterY;
    private float mMinCircleRadius;
    private float mRadiusDiff;
    private Runnable mStepper = new StepRunnable(this);

    public IFlyProgress(Context context) {
        this(context, null);
    }

    public IFlyProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IFlyProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        initPaint();
        postDelayed(mStepper, mStepDuration);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setFilterBitmap(true);
        mPaint.setColor(Color.parseColor("#C2D7FF"));
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    public void onGlobalLayout() {
        updateLayoutParams();
        calcReferencePoints();
    }

    private void updateLayoutParams() {
        mCenterX = getWidth() / 2;
        mCenterY = getHeight() / 2;
        mMinSideDimens = Math.min(getWidth(), getHeight());
    }

    private void calcReferencePoints() {
        // The unit scales with the smaller side but is capped at 3. For example, in a 210x140
        // view: 140/70 gives 2, so the top circle sits 52 px above center, the smallest radius is
        // 6, and each dot adds 1.5, up to 16.5.
        mUnitizedLength = Math.min(mMinSideDimens / 70, 3);
        mTopCircleCenterY = mCenterY - mUnitizedLength * 26;
        mMinCircleRadius = mUnitizedLength * 3;
        mRadiusDiff = (mUnitizedLength * 6) / 8;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawProgress(canvas);
    }

    private void drawProgress(Canvas canvas) {
        // eight dots around the center, growing in size; only those up to the current step are shown
        for (int i = 0; i < 8; i++) {
            // Rotating before the skip keeps hidden dots' angular slots, and eight 45-degree turns
            // total 360, leaving the canvas unrotated afterward.
            canvas.rotate(45, mCenterX, mCenterY);

            // mStep runs from 0 to 7, so step 0 shows one dot and step 7 shows all eight.
            if (i > mStep) {
                continue;
            }

            float cr = mMinCircleRadius + mRadiusDiff * i;
            canvas.drawCircle(mCenterX, mTopCircleCenterY, cr, mPaint);
        }
    }
}
