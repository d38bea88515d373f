/*
 * Puts the loaded drawable into the seckill holder's titleImage, doing nothing if that view is
 * null.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeckillImageCallback extends LoadListenerAdapter {
    public static ChangeQuickRedirect quickRedirect;

    final HomeFreshSeckillVH holder;


    /**
     * holder.titleImage is read when the load completes, not here, so it sees the view the holder
     * has when the image arrives.
     */
    SeckillImageCallback(HomeFreshSeckillVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, quickRedirect, false, 14728,
                new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder.titleImage != null) {
            holder.titleImage.setImageDrawable(drawable);
        }
    }
}
