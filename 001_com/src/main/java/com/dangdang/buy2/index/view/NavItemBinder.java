/*
 * Binds a BadgeItem to a navigation entry: title text and color, a hot badge, an optional
 * background image and a click listener. The background is requested through a callback-only image
 * load, so NavImageLoadCallback applies it later and may then override the text color set here and
 * hide the overlay. The title and overlay views are package-private so that callback can reach
 * them.
 */
package com.dangdang.buy2.index.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.index.component.BadgeItem;
import com.dangdang.core.util.ColorParser;
import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.ImageLoader;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NavItemBinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final TextView titleView;
    final View overlayView;
    private final View badgeView;
    private final View clickView;

    public NavItemBinder(Context context, TextView titleView, View badgeView, View clickView, View overlayView) {
        this.context = context;
        this.titleView = titleView;
        this.badgeView = badgeView;
        this.clickView = clickView;
        this.overlayView = overlayView;
    }

    public final void bind(final BadgeItem data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 16660, new Class[]{BadgeItem.class}, void.class).isSupported) {
            return;
        }
        titleView.setText(data.title);
        // The color string is parsed with the textnavigation_textcolor_default resource color
        // passed as the default.
        int titleColor = ColorParser.parseColor(data.color, context.getResources().getColor(R.color.textnavigation_textcolor_default));
        titleView.setTextColor(titleColor);

        if (data.hot) {
            ViewUtils.show(badgeView);
        } else {
            ViewUtils.hide(badgeView);
        }

        // No image load is started for an empty background URL.
        if (StringUtils.isNotEmpty(data.backgroundImage)) {
            ImageLoader.getInstance().loadCallbackOnly(context, data.backgroundImage, new NavImageLoadCallback(this, data));
        }

        clickView.setOnClickListener(new NavItemClickListener(this, data));
    }
}
