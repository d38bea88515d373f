/*
 * Keeps the fragment's add-photo button in step with the album selection changes that AlbumView
 * reports. Each callback body runs only when PatchProxy.proxy reports isSupported as false.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.buy2.widget.album.widget.AlbumView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AlbumPageListener implements AlbumView.PhotoSelectionListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShortBookScoreFragment fragment;

    AlbumPageListener(ShortBookScoreFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only a selection at position 0 shows the button. Selecting any other position leaves its
     * visibility unchanged.
     */
    @Override
    public final void onSelected(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 17932, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && position == 0) {
            this.fragment.addPhotoButton.setVisibility(0);
        }
    }

    @Override
    public final void onDeselected(int position) {
        if (!PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 17933, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            // Deselecting position 3 hides the button. Deselecting position 0, or any value below
            // 1, shows it again.
            if (position > 0) {
                this.fragment.addPhotoButton.setVisibility(8);
                return;
            }
            this.fragment.addPhotoButton.setVisibility(0);
        }
    }
}
