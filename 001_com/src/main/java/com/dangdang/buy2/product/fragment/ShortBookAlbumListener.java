/*
 * Shows or hides the fragment's addPhotoView in answer to the album view's add and delete events,
 * using the integer that each event carries.
 */
package com.dangdang.buy2.product.fragment;

import android.view.View;

import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShortBookAlbumListener implements AlbumView.AlbumActionListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fragment whose addPhotoView this listener shows or hides.
     */
    final ShortBookScoreFragment fragment;

    ShortBookAlbumListener(ShortBookScoreFragment shortBookScoreFragment) {
        this.fragment = shortBookScoreFragment;
    }

    @Override // com.dangdang.buy2.widget.album.widget.AlbumView.AlbumActionListener
    public final void onAddClick(int i) {
        // When PatchProxy handles the call, the visibility is left as it is.
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 21270, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only an argument of 0 shows the add view here. Other values leave it
        // as it is.
        if (i == 0) {
            this.fragment.addPhotoView.setVisibility(View.VISIBLE);
        }
    }

    @Override // com.dangdang.buy2.widget.album.widget.AlbumView.AlbumActionListener
    public final void onDeleteClick(int i) {
        // When PatchProxy handles a delete, the view's visibility does not change.
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 21271, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A positive argument hides it. Zero or below shows it.
        if (i > 0) {
            // GONE rather than INVISIBLE, so the view also gives up its space in the layout.
            this.fragment.addPhotoView.setVisibility(View.GONE);
        } else {
            this.fragment.addPhotoView.setVisibility(View.VISIBLE);
        }
    }
}
