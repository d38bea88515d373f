/*
 * Sets a loaded image on the HomeFreshPinTuanVH holder's title view when the image loader reports
 * completion, unless a patch handles the call first.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeFreshPinTuanImageListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final HomeFreshPinTuanVH holder;

    HomeFreshPinTuanImageListener(HomeFreshPinTuanVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 14716, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }

        // A holder without a title view ignores the drawable.
        if(holder.titleImage != null) {
            holder.titleImage.setImageDrawable(result);
        }
    }
}
