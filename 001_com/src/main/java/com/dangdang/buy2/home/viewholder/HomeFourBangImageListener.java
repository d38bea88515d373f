/*
 * Shows a completed image in the FourBang holder's title view once the loader calls back, unless a
 * patch takes the call first.
 */
package com.dangdang.buy2.home.viewholder;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeFourBangImageListener extends LoadListenerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    final HomeFourBangVH holder;

    HomeFourBangImageListener(HomeFourBangVH holder) {
        this.holder = holder;
    }

    @Override
    public final void onLoadCompleted(Drawable result) {
        if (PatchProxy.proxy(new Object[]{result}, this, patchRedirect, false, 14703, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The title view is read when the callback runs, and the drawable is dropped if the view
        // is null.
        if (holder.titleImage != null) {
            holder.titleImage.setImageDrawable(result);
        }
    }
}
