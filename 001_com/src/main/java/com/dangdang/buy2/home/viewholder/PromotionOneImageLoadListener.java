/*
 * When the bottom image of a promotion row loads, logs event 6403 with a string built from the
 * row's header text and the holder's button tag, then shows the drawable in the holder's
 * bottomImage.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.buy2.home.pit.HomeBrandRow;
import com.dangdang.core.log.AppLogger;
import com.dangdang.image.LoadListenerAdapter;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromotionOneImageLoadListener extends LoadListenerAdapter {

    final HomePromotionOneVH holder;
    final HomeBrandRow item;

    PromotionOneImageLoadListener(HomePromotionOneVH holder, HomeBrandRow item) {
        this.holder = holder;
        this.item = item;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onLoadCompleted(Drawable resource) {
        if (PatchProxy.proxy(new Object[]{resource}, this, patchRedirect, false, 14827, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder.bottomImage != null) {
            // Example: header text "Sale" with button tag "A" gives "Sale-button#A". An empty or
            // null tag leaves "Sale-button".
            String p = item.getHeaderText() + "-button";
            String b = holder.buttonTag;
            if (!StringUtils.isEmpty(b)) {
                p += "#" + b;
            }
            // The event is logged before the drawable is set, and only when bottomImage exists.
            AppLogger.logEvent(holder.getContext2(), holder.pageId, 6403, p);
            holder.bottomImage.setImageDrawable(resource);
        }
    }
}
