/*
 * A ViewPager that also reports quick, nearly still presses to a TapListener. onTouchEvent records
 * the down point and time, adds up absolute movement per axis across move events, and on release
 * calls onTap if the thresholds hold. Every event is still passed on to ViewPager, so paging is
 * unaffected.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * @类说明: 可以设置tap监听的ViewPager类
 */
public class SlpashViewPager extends ViewPager {
    /**
     * This may be null, in which case taps are detected but not reported.
     */
    private TapListener tapListener;
    private float downX;
    private float downY;
    private float moveX;
    private float moveY;
    private long downTime;
    private long upTime;

    public SlpashViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SlpashViewPager(Context context) {
        super(context);
    }

    /**
     * @描述 设置监听
     */
    public final void setTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 置零
                moveX = 0;
                moveY = 0;
                downX = event.getX();
                downY = event.getY();
                downTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = event.getX();
                float currentY = event.getY();
                // Distance is measured from the previous point, so back-and-forth motion counts in
                // full: 30 px right then 30 px left adds 60 to moveX.
                moveX += Math.abs(currentX - downX);
                moveY += Math.abs(currentY - downY);
                downX = currentX;
                downY = currentY;
                break;
            case MotionEvent.ACTION_UP:
                upTime = System.currentTimeMillis();
                long tapContinued = upTime - downTime;
                // A press is a tap when both axes moved under 50 px in total and it lasted under
                // 80 ms. For example, 120 px across, 3 px down in 60 ms does not count.
                if ((moveX < 50 && moveY < 50) && tapContinued < 80
                        && tapListener != null) {
                    tapListener.onTap();
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public interface TapListener {
        /**
         * @描述 点击回调
         */
        void onTap();
    }
}
