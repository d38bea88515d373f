/*
 * Stores a loaded image on ResultFreeOrderViewHolder, in its imageData field, as the string
 * produced by StringUtils.drawableToString. Only completion is overridden here; load failures get
 * no handling of their own in this class.
 */
package com.dangdang.buy2.paycenter.countdown.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.utils.StringUtils;
import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FreeOrderImageCacheListener extends LoadListenerAdapter {

    public static ChangeQuickRedirect patchRedirect;
    final ResultFreeOrderViewHolder viewHolder;

    FreeOrderImageCacheListener(ResultFreeOrderViewHolder resultFreeOrderViewHolder) {
        this.viewHolder = resultFreeOrderViewHolder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, patchRedirect, false, 20766, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // imageData is overwritten on each completed load, so the last image to finish wins.
        this.viewHolder.imageData = StringUtils.drawableToString(drawable);
    }
}
