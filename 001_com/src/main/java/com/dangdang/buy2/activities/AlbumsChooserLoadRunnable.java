/*
 * Queries the device's albums through AlbumImageHelper and stores them in activity.albums. It then
 * sends message 1 to AlbumsChooserHandler so the adapter is set from the new list.
 */
package com.dangdang.buy2.activities;

import com.dangdang.helper.AlbumImageHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumsChooserLoadRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final AlbumsChooserActivity activity;

    AlbumsChooserLoadRunnable(AlbumsChooserActivity albumsChooserActivity) {
        this.activity = albumsChooserActivity;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3354, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The activity serves as the context argument and also supplies the content resolver.
        this.activity.albums = AlbumImageHelper.queryAlbums(this.activity, this.activity.getContentResolver());
        this.activity.handler.sendEmptyMessage(1);
    }
}
