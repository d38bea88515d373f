/*
 * Puts an image loaded for IndexIconsHolder onto that holder's root view as its background, once
 * the image loader reports the drawable through onLoadCompleted.
 */
package com.dangdang.buy2.index.bindview;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IconBackgroundCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;
    final IndexIconsHolder holder;

    IconBackgroundCallback(IndexIconsHolder indexIconsHolder) {
        this.holder = indexIconsHolder;
    }

    @Override // com.dangdang.image.LoadListenerAdapter
    public final void onLoadCompleted(Drawable drawable) {
        // When the static ChangeQuickRedirect hook reports the call as handled, the body is
        // skipped.
        if (PatchProxy.proxy(new Object[]{drawable}, this, quickRedirect, false, 16177, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        View view = this.holder.rootView;
        // rootView is a non-final field that is read only when the load finishes, so it is
        // null-checked here.
        if (view != null) {
            view.setBackground(drawable);
        }
    }
}
