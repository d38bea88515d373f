/*
 * Relays path-list changes from the add-photo view to the adapter it was built with, which reloads
 * its cover for the given type and paths.
 */
package com.dangdang.buy2.widget.album.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class AddPhotoAdapterCallback implements AddPhotoView.PhotoPathsListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final AddPhotoAdapter adapter;

    AddPhotoAdapterCallback(AddPhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPathsChanged(int type, ArrayList<String> paths) {
        // When a Robust patch reports this call as handled, the patched code runs instead and the
        // reload below is skipped.
        if (PatchProxy.proxy(new Object[]{type, paths}, this, changeQuickRedirect, false, 26360, new Class[]{Integer.TYPE, ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        this.adapter.reloadCover(type, paths);
    }
}
