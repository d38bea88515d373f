/*
 * A ViewPager for use inside another scrolling parent. While swiping is enabled, it takes every
 * touch event from its children, keeps its parent from intercepting the gesture, and reports a tap
 * on the current page to an OnItemClickListener. Drags still go to the normal ViewPager handling.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 此类解决了 ViewPager嵌套ViewPager的冲突
 *
 */
public class DDChildViewPager extends ViewPager {

    /**
     * Touch position at ACTION_DOWN and at the latest event, compared on ACTION_UP to detect a
     * tap.
     */
    PointF downPoint = new PointF();
    PointF currentPoint = new PointF();

    private boolean swipeEnabled = true;
    private OnItemClickListener clickListener = null;

    public static ChangeQuickRedirect patchRedirect;

    public DDChildViewPager(Context context) {
        this(context, null);
    }

    public DDChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 20867, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        try {
            if (this.swipeEnabled == true) {
                currentPoint.x = event.getX();
                currentPoint.y = event.getY();

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downPoint.x = event.getX();
                    downPoint.y = event.getY();

                    // Requested on both down and move, so the parent cannot take over the gesture
                    // partway through.
                    getParent().requestDisallowInterceptTouchEvent(true);

                }

                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    float offsetX = downPoint.x - currentPoint.x;
                    float offsetY = downPoint.y - currentPoint.y;

                    // A tap is an up event within 5 px of the down point on both axes. Down at
                    // (100, 50) and up at (103, 48) gives offsets -3 and 2, so it counts, and the
                    // event is consumed without reaching ViewPager's own handling.
                    if (Math.abs(offsetX) <= 5 && Math.abs(offsetY) <= 5) {
                        if (clickListener != null) {
                            int selected = getCurrentItem();
                            clickListener.onClick(selected, downPoint);
                        }
                        return true;
                    }
                }
            } else {
                return super.onTouchEvent(event);
            }
        }catch (Exception e){
            return false;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{event}, this, patchRedirect, false, 20868, new Class[]{MotionEvent.class}, boolean.class);
        if (proxyResult.isSupported) return (Boolean) proxyResult.result;
        try {
            // Intercepting everything sends all gestures, including taps on page content, to
            // onTouchEvent above.
            if (this.swipeEnabled == true) {
                return true;
            } else {
                return super.onInterceptTouchEvent(event);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    public interface OnItemClickListener {
        void onClick(int position, PointF point);
    }

    public final void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }
}
