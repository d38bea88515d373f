/*
 * Refreshes AlbumsChooserActivity by calling setAdapter when message 1 arrives. That message is
 * sent by AlbumsChooserLoadRunnable after it stores the album list; other what values are ignored.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumsChooserHandler extends Handler {
    public static ChangeQuickRedirect patchRedirect;
    final AlbumsChooserActivity activity;

    AlbumsChooserHandler(AlbumsChooserActivity albumsChooserActivity) {
        this.activity = albumsChooserActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 3355, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(message);
        if (message.what == 1) {
            this.activity.setAdapter();
        }
    }
}
