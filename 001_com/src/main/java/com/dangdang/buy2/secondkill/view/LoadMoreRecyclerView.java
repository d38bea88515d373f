/*
 * RecyclerView subclass whose touch handling passes events on to RecyclerView unchanged, unless
 * the PatchProxy check handles the call first.
 */
package com.dangdang.buy2.secondkill.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class LoadMoreRecyclerView extends RecyclerView {

    public static ChangeQuickRedirect changeRedirect;

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When the patch handles the call, its Boolean is returned as the touch result and the
        // default handling is skipped.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeRedirect, false, 22599, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        e.getY();
        e.getAction();

        return super.onTouchEvent(e);
    }
}
