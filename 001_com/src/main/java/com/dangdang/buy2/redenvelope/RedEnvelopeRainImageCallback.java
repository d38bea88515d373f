/*
 * When the image this listener is attached to finishes loading, the activity goes on to load its
 * animated background for the current action. Only completion is handled here; other events keep
 * LoadListenerAdapter's defaults.
 */
package com.dangdang.buy2.redenvelope;

import android.graphics.drawable.Drawable;

import com.dangdang.image.LoadListenerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedEnvelopeRainImageCallback extends LoadListenerAdapter {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeRainActivity activity;

    RedEnvelopeRainImageCallback(RedEnvelopeRainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadCompleted(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeRedirect, false, 22163, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.loadGifBackground(activity.action);
    }
}
