/*
 * Receives one tab's normal icon from ImageLoader, widens the icon view to match the image's
 * aspect ratio, and caches the image in the owner's normalIcons under the tab index so
 * TitleChangeListener can show it again on selection changes.
 */
package com.dangdang.buy2.home.adapter;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TitleIconLoadCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ImageView iconView;
    final int position;
    final HomeTabNavigatorAdapter owner;

    TitleIconLoadCallback(HomeTabNavigatorAdapter owner, ImageView iconView, int position) {
        super();
        this.owner = owner;
        this.iconView = iconView;
        this.position = position;
    }

    @Override
    public void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 13780,
                new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (drawable != null && iconView != null) {
            ViewGroup.LayoutParams lp = iconView.getLayoutParams();
            // The multiplication happens before the integer division. For example, iconWidth 63
            // with a 120 by 40 image gives 63 * 120 / 40 = 189.
            lp.width = owner.iconWidth * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
            iconView.setLayoutParams(lp);
        }
        // The drawable is cached even when the view was not resized.
        if (owner.normalIcons != null) {
            owner.normalIcons.put(position, drawable);
        }
    }

}
