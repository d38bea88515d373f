/*
 * Ends a FavoriteToast display when its delayed message arrives. It detaches the overlay image if
 * it is attached and clears showing so the next show can run.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handler，释放Toast资源
 */
public final class FavoriteToastHandler extends Handler {


    public static ChangeQuickRedirect changeQuickRedirect;


    final FavoriteToast owner;

    FavoriteToastHandler(FavoriteToast favoriteToast) {
        owner = favoriteToast;
    }

    /**
     * Overriding dispatchMessage handles every message the same way, whatever its what code,
     * without reaching handleMessage.
     */
    @Override
    public final void dispatchMessage(Message msg) {

        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 25012, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }

        if (owner.imageView.getParent() != null) {
            owner.windowManager.removeView(owner.imageView);
        }

        owner.showing = false;
    }
}
