/*
 * Receives the album picker's results for an AlbumView. A confirmed pick or a return from preview
 * replaces the adapter's photo paths and reports the new count. A failure shows the error as a
 * toast, and a cancel changes nothing. The action listener is optional, so each report is skipped
 * when it is null.
 */
package com.dangdang.buy2.widget.album.widget;

import com.dangdang.buy2.widget.album.AlbumPicker.AlbumPickCallback;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class AlbumPickListener implements AlbumPickCallback {
    final AlbumView albumView;
    public static ChangeQuickRedirect changeQuickRedirect;

    AlbumPickListener(AlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public final void onPickSuccess(ArrayList<String> selectedPaths) {
        if (PatchProxy.proxy(new Object[]{selectedPaths}, this, changeQuickRedirect, false, 26380, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        // The picker's list replaces the adapter's paths outright; selecting three photos yields
        // onAddClick(3) however many were shown before.
        this.albumView.adapter.setPhotoPaths(selectedPaths);
        if (this.albumView.actionListener != null) {
            this.albumView.actionListener.onAddClick(selectedPaths.size());
        }
    }

    @Override
    public final void onPickCancel() {
    }

    /**
     * Handled like a successful pick: the list handed back from preview becomes the adapter's
     * paths and its size is reported.
     */
    @Override
    public final void onPreviewBack(ArrayList<String> photoPaths) {
        if (PatchProxy.proxy(new Object[]{photoPaths}, this, changeQuickRedirect, false, 26381, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
            return;
        }
        this.albumView.adapter.setPhotoPaths(photoPaths);
        if (this.albumView.actionListener != null) {
            this.albumView.actionListener.onAddClick(photoPaths.size());
        }
    }

    @Override
    public final void onPickFail(String error) {
        if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 26382, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // On failure the selection is kept and the grid redrawn; no count change is reported
        // here.
        ToastManager.show(error);
        this.albumView.adapter.notifyDataSetChanged();
    }
}
