/*
 * Receives the header background image that IconsBinder loads asynchronously and sets it as the
 * background of the icons container, replacing the white colour bindItem set before starting the
 * load.
 */
package com.dangdang.buy2.index.block;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class IconLoadCallback extends SimpleLoadListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final IconsBinder binder;
    final View iconView;

    IconLoadCallback(IconsBinder binder, View iconView) {
        this.binder = binder;
        this.iconView = iconView;
    }

    @Override
    public void onLoadCompleted(Drawable dr) {
        if (PatchProxy.proxy(new Object[]{dr}, this, changeQuickRedirect, false, 13321, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only this completion callback is overridden here.
        iconView.setBackgroundDrawable(dr);
    }

}
