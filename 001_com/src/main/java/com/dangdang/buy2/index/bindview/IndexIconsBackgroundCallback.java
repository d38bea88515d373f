/*
 * Loader callback that IndexIconsBinder uses to put a floor's downloaded background image onto the
 * icons_content view it captured at construction.
 */
package com.dangdang.buy2.index.bindview;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IndexIconsBackgroundCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    final IndexIconsBinder binder;
    final View view;

    IndexIconsBackgroundCallback(IndexIconsBinder indexIconsBinder, View view) {
        this.binder = indexIconsBinder;
        this.view = view;
    }

    @Override // com.dangdang.image.LoadListenerAdapter
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, quickRedirect, false, 16181, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The target view was fixed when the load started, so the drawable always lands on that
        // bind's icons_content view.
        this.view.setBackgroundDrawable(drawable);
    }
}
