/*
 * Image-load callback for a text navigation item: on completion it hides the view it was given,
 * unless a hot patch handles the call.
 */
package com.dangdang.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanTextNavLoadListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final GuanTextNavAdapter adapter;
    /**
     * Supplied by the caller and may differ from the image's own target.
     */
    final View view;

    GuanTextNavLoadListener(GuanTextNavAdapter guanTextNavAdapter, View targetView) {
        this.adapter = guanTextNavAdapter;
        this.view = targetView;
    }

    // Hides the view once the image has loaded
    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (!PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 537, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            // GONE also removes the view from layout, so it no longer takes space, unlike
            // INVISIBLE.
            this.view.setVisibility(View.GONE);
        }
    }
}
