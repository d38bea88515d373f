/*
 * Receives a loaded background image for one tab of TextNavBinder and applies it to that tab's
 * TextView. The first tab also gets its text recoloured and the divider hidden once its image
 * arrives.
 */
package com.dangdang.buy2.index.bindview;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.index.component.BadgeItem;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NavImageCallback extends LoadListenerAdapter {
     public static ChangeQuickRedirect changeQuickRedirect;
     final TextNavBinder owner;
    final TextView[] textViews;
     final int position;
     final BadgeItem item;
    final View lineView;

     NavImageCallback(TextNavBinder textNavBinder, TextView[] textViewArr, int i, BadgeItem badgeItem, View view) {
        this.owner = textNavBinder;
        this.textViews = textViewArr;
        this.position = i;
        this.item = badgeItem;
        this.lineView = view;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 16264, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The slot is null when the holder had no TextView for that index.
        if (this.textViews[this.position] != null) {
            this.textViews[this.position].setBackgroundDrawable(drawable);
            if (this.position == 0) {
                // -1 is opaque white. It stays the colour if item.color is null or fails to parse,
                // since the exception is swallowed.
                this.textViews[this.position].setTextColor(-1);
                try {
                    this.textViews[this.position].setTextColor(Color.parseColor(this.item.color));
                } catch (Exception e) {
                }
                if (this.lineView != null) {
                    // 4 is View.INVISIBLE, so the divider keeps its layout space.
                    this.lineView.setVisibility(4);
                }
            }
        }
    }
}
