/*
 * Receives the asynchronously loaded background image for a navigation item and applies it to the
 * binder's title view, switching the text to white when the item sets no color of its own and
 * hiding the overlay view.
 */
package com.dangdang.buy2.index.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dangdang.buy2.index.component.BadgeItem;
import com.dangdang.image.LoadListenerAdapter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NavImageLoadCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NavItemBinder owner;
    final BadgeItem item;

    NavImageLoadCallback(NavItemBinder owner, BadgeItem item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 16661, new Class[]{Drawable.class}, void.class).isSupported) {
            return;
        }
        // A missing drawable or title view leaves the item as bind styled it.
        if (drawable == null || owner.titleView == null) {
            return;
        }
        owner.titleView.setBackground(drawable);
        if (item != null && StringUtils.isEmpty(item.color)) {
            owner.titleView.setTextColor(Color.WHITE);
        }
        if (owner.overlayView != null) {
            // INVISIBLE rather than GONE, so the overlay keeps its place in the layout.
            owner.overlayView.setVisibility(View.INVISIBLE);
        }
    }
}
