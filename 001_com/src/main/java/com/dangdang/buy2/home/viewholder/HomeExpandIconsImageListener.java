/*
 * Puts a loaded image into the expandable-icons holder's background view once the image loader
 * reports completion, unless a patch handles the call first.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeExpandIconsImageListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final HomeExpandIconsVH holder;

    HomeExpandIconsImageListener(HomeExpandIconsVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 14689, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The holder's view is read when the callback arrives, and the drawable is dropped if the
        // view is null.
        if (holder.backgroundImage != null) {
            holder.backgroundImage.setImageDrawable(result);
        }
    }
}
