/*
 * An AppBarLayout that tells its host Context, if it implements LegendListCallbacks, about the
 * first move of each touch gesture by calling isLoading() once. The moveNotified flag blocks
 * repeats until the gesture ends with ACTION_UP or ACTION_CANCEL, and every event is then passed
 * to AppBarLayout unchanged.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dangdang.buy2.legend.main.LegendListCallbacks;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 传奇页面的位移检测
 */
public class LegendAppBarLayout extends AppBarLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;
    /**
     * True from the first reported ACTION_MOVE until the gesture ends; changed only inside
     * dispatchTouchEvent.
     */
    private boolean moveNotified = false;
    public LegendAppBarLayout(@NonNull Context context) {
        this(context, null);
    }

    public LegendAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LegendAppBarLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 17481, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The flag is set only when the Context is a LegendListCallbacks, so for other
                // hosts it stays false and nothing is called.
                if (!moveNotified && context instanceof LegendListCallbacks) {
                    moveNotified = true;
                    ((LegendListCallbacks) context).isLoading();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveNotified = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
