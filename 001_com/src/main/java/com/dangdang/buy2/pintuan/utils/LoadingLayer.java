/*
 * Wraps a content view in an inflated loading layer and exposes that layer's status text view for
 * callers to update.
 */
package com.dangdang.buy2.pintuan.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class LoadingLayer {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until createLayer runs, which sets it from the inflated layout.
     */
    public TextView statusText;

    public final View createLayer(Context context, View view, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, view, container}, this, patchRedirect, false, 21036, new Class[]{Context.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported)
            return (View) result.result;
        // container only supplies layout params; the returned frame is not attached, so the caller
        // must add it.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.pintuan_floor_load_layer, container, false);
        statusText = (TextView) layout.findViewById(R.id.status_text_view);
        // Index 0 keeps the content beneath the layer's own children, which the FrameLayout draws
        // on top.
        layout.addView(view, 0);
        return layout;
    }

}
