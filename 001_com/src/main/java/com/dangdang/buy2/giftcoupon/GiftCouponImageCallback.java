/*
 * Reacts to the result of loading the holder's double11 icon image. On success it shows the icon,
 * and on failure it hides it. In both cases it passes the outcome to the holder through
 * updateImageState with a different state code. Neither callback does anything when the icon view
 * is absent.
 */
package com.dangdang.buy2.giftcoupon;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.image.LoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCouponImageCallback implements LoadListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCouponVH holder;

    GiftCouponImageCallback(final GiftCouponVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(final Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 11483, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The holder's icon field can be null, and without this check the show and state update
        // would dereference it.
        if (null != holder.double11Icon) {
            ViewUtils.show(holder.double11Icon);
            GiftCouponVH.updateImageState(holder, holder.double11Icon, 2);
        }
    }

    @Override
    public final void onLoadFailed() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11484, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (null != holder.double11Icon) {
            ViewUtils.hide(holder.double11Icon);
            GiftCouponVH.updateImageState(holder, holder.double11Icon, 9);
        }
    }
}
