/*
 * Forwards a delete event from the photo adapter to the AlbumView's action listener, if one is
 * set. The int received is passed through unchanged; DeleteConfirmListener supplies the remaining
 * photo count as that value.
 */
package com.dangdang.buy2.widget.album.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumSelectListener implements PhotoAdapter.DeleteListener {
    final AlbumView albumView;
    public static ChangeQuickRedirect changeQuickRedirect;

    AlbumSelectListener(AlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public final void onDelete(int pos) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(pos)}, this, changeQuickRedirect, false, 26379, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (this.albumView.actionListener != null) {
            this.albumView.actionListener.onDeleteClick(pos);
        }
    }
}
