package com.dangdang.buy2.activities;

import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.buy2.share.QrCodeSaveTask;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Image-load listener for the share flow. Only the three-argument completion overload does work;
 * the other callbacks are empty, so a failed or cancelled load ends the flow silently.
 */
public final class ShareImageLoadListener implements com.f.a.b.f.a_2 {

    public static ChangeQuickRedirect redirect;

    final ShareRequestCallback parent;
    final ShareInfo model;

    ShareImageLoadListener(ShareRequestCallback parent, ShareInfo model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public final void a(String imageUri, View view, Bitmap loadedImage) {
        if (PatchProxy.proxy(new Object[]{imageUri, view, loadedImage}, this, redirect, false, 5697, new Class[]{String.class, View.class, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        // The guard is on the response URL; loadedImage itself is not checked here.
        if (this.parent.response.imageUrl != null) {
            this.model.bitmap = loadedImage;
            new QrCodeSaveTask(this.parent.outer.activity, this.model).start();
        }


    }

    @Override
    public final void a(String imageUri, View view) {
    }

    @Override
    public final void a(String imageUri, View view, com.f.a.b.a.b_2 failReason) {
    }

    @Override
    public final void b(String imageUri, View view) {
    }

}
