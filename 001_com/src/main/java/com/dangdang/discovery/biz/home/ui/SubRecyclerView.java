/*
 * Nested RecyclerView that, while a finger moves over it, asks its parents not to intercept touch
 * events, and lifts that request on ACTION_UP. This keeps a scrolling container around it from
 * taking over a drag inside the list. All constructors chain to the three-argument super with
 * defStyleAttr 0.
 */
package com.dangdang.discovery.biz.home.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SubRecyclerView extends RecyclerView {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SubRecyclerView(Context context) {
        this(context, null);
    }

    public SubRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 26854, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Keep the parent from intercepting while this list is being dragged.
        switch (e.getAction()) {
            // ACTION_DOWN changes nothing; the block starts at the first MOVE. getAction() is
            // compared unmasked, so secondary-pointer actions, which carry a pointer index, match
            // none of the cases.
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // Every event still goes through the normal RecyclerView dispatch, whatever its action.
        return super.dispatchTouchEvent(e);
    }
}
