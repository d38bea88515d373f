/*
 * After the button image loads, sets the holder's button view width so it keeps the image's aspect
 * ratio at the view's current height.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PromoLiteImageLoadListener extends LoadListenerAdapter {

    final HomePromoLiteVH holder;

    PromoLiteImageLoadListener(HomePromoLiteVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onLoadCompleted(Drawable resource) {
        if (PatchProxy.proxy(new Object[]{resource}, this, patchRedirect, false, 14819, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (resource != null && holder.buttonImage != null) {
            ViewGroup.LayoutParams params = holder.buttonImage.getLayoutParams();
            // Example: a view height of 60 with a 200x100 image gives 60*200/100 = 120. The
            // integer math truncates. A view not yet laid out has height 0, which gives width 0.
            // An intrinsic height of 0 throws ArithmeticException.
            params.width = holder.buttonImage.getHeight() * resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
            holder.buttonImage.setLayoutParams(params);
        }
    }
}
