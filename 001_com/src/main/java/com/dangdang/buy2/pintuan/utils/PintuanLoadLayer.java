/*
 * Wraps a content view in the pintuan_floor_load_layer FrameLayout, and keeps the layer's status
 * TextView in a public field so callers can change the status text.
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

public final class PintuanLoadLayer {

    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView statusText;

    public final View wrapWithLayer(Context context, View contentView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, contentView, parent}, this, changeQuickRedirect, false, 17701, new Class[]{Context.class, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // parent only supplies layout params, and attachToRoot is false, so the caller must add
        // the returned view itself.
        FrameLayout rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.pintuan_floor_load_layer, parent, false);
        statusText = (TextView) rootView.findViewById(R.id.status_text_view);
        // Index 0 keeps the content under the layer's own views; contentView must not already have
        // a parent, or addView throws.
        rootView.addView(contentView, 0);
        return rootView;
    }
}
