/*
 * Receives the result of an album pick for the long review and moves the chosen paths into the
 * owning fragment. A successful pick inserts the images into the fragment's editor, appends them
 * to imgUrls and empties pendingImages. A failed pick shows its message as a toast, and
 * preview-back and cancel do nothing.
 */
package com.dangdang.buy2.product.fragment;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class LongBookAlbumCallback implements AlbumPicker.AlbumPickCallback {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The fragment whose image lists this callback changes. It is set once, in the constructor.
     */
    final LongBookScoreFragment fragment;

    LongBookAlbumCallback(LongBookScoreFragment longBookScoreFragment) {
        this.fragment = longBookScoreFragment;
    }

    @Override // com.dangdang.buy2.widget.album.AlbumPicker.AlbumPickCallback
    public final void onPreviewBack(ArrayList<String> arrayList) {
    }

    @Override // com.dangdang.buy2.widget.album.AlbumPicker.AlbumPickCallback
    public final void onPickSuccess(ArrayList<String> arrayList) {
        // A null or empty list returns early, so imgUrls and pendingImages are left untouched.
        if (PatchProxy.proxy(new Object[]{arrayList}, this, patchRedirect, false, 21239, new Class[]{ArrayList.class}, Void.TYPE).isSupported || arrayList == null || arrayList.isEmpty()) {
            return;
        }
        this.fragment.insertImages(arrayList);
        this.fragment.imgUrls.addAll(arrayList);
        // pendingImages is cleared only after the picked paths have been inserted and added to
        // imgUrls.
        this.fragment.pendingImages.clear();
    }

    @Override // com.dangdang.buy2.widget.album.AlbumPicker.AlbumPickCallback
    public final void onPickCancel() {
    }

    @Override // com.dangdang.buy2.widget.album.AlbumPicker.AlbumPickCallback
    public final void onPickFail(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 21240, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.showToast(str);
    }
}
