/*
 * A RecyclerView that asks its host Context to refresh on every touch event, when that Context
 * implements LegendListCallbacks, and then dispatches the event normally. Through Interceptable it
 * lets a parent take over the gesture once the list can no longer scroll down.
 */
package com.dangdang.buy2.legend.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.legend.main.LegendListCallbacks;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class BookSetView extends RecyclerView implements Interceptable {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class; when the proxy reports
     * isSupported, the method returns the patched result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final Context context;

    public BookSetView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BookSetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public BookSetView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 17477, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Runs for every action, not just ACTION_DOWN, so refresh() fires many times per gesture;
        // the event still reaches RecyclerView whatever the Context is.
        if (context instanceof LegendListCallbacks) {
            ((LegendListCallbacks) context).refresh();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean isInterceptable() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17478, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // canScrollVertically(1) is false at the bottom or when content fits, so a short list that
        // never scrolls returns true at once.
        return !canScrollVertically(1);
    }
}
