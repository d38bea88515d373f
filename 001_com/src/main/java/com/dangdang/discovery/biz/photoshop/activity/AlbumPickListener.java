/*
 * Connects the album picker to the photo activity. On a successful pick it sends the first chosen
 * path to another page through the URL dispatcher. On failure it shows the message as a toast.
 * Preview-back and cancel do nothing.
 */
package com.dangdang.discovery.biz.photoshop.activity;

import android.os.Bundle;
import android.widget.Toast;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class AlbumPickListener implements AlbumPicker.AlbumPickCallback {
    public static ChangeQuickRedirect patchRedirect;
    final PhotoShopActivity activity;

    AlbumPickListener(PhotoShopActivity photoShopActivity) {
        this.activity = photoShopActivity;
    }

    @Override
    public final void onPickSuccess(ArrayList<String> arrayList) {
        // The body runs only when the patch redirect did not handle the call and the list has at
        // least one path, so a null or empty list is ignored.
        if (!PatchProxy.proxy(new Object[]{arrayList}, this, patchRedirect, false, 26905, new Class[]{ArrayList.class}, Void.TYPE).isSupported && arrayList != null && !arrayList.isEmpty()) {
            // Only the first path is used, and any further picks are dropped.
            String str = (String) arrayList.get(0);
            Bundle bundle = new Bundle();
            bundle.putString("path", str);
            UrlDispatcher.getInstance().route(this.activity.mContext, "guessufind://").start(bundle);
            PhotoShopActivity.access$14700();
        }
    }

    @Override
    public final void onPreviewBack(ArrayList<String> arrayList) {
    }

    @Override
    public final void onPickCancel() {
    }

    @Override
    public final void onPickFail(String str) {
        if (!PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 26906, new Class[]{String.class}, Void.TYPE).isSupported) {
            Toast.makeText(this.activity.getApplicationContext(), str, 0).show();
        }
    }
}
