/*
 * Passes the context reference and view to the superclass and keeps its own copies, but does
 * nothing on binding or listener registration.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * 首页头部类
 */
public class AgileHeadVH extends AgileComponentVH<Object> {
    private WeakReference<Context> contextRef;
    private View rootView;

    public AgileHeadVH(WeakReference<Context> contextRef, View view) {
        super(contextRef, view);
        this.contextRef = contextRef;
        rootView = view;
    }

    /**
     * Final and empty, so any data passed is ignored.
     */
    @Override
    public final void bind(int position, Object data) {
    }

    /**
     * Final and empty, so the listener is discarded.
     */
    @Override
    public final void setClickListener(View.OnClickListener listener) {

    }
}
