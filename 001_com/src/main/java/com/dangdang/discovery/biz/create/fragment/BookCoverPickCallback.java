/*
 * Receives the album picker's outcome for the book list cover and forwards only the first picked
 * path to the fragment's clipCoverImage. A failure shows the picker's message as a toast.
 * Cancelling or backing out of preview does nothing.
 */
package com.dangdang.discovery.biz.create.fragment;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class BookCoverPickCallback implements AlbumPicker.AlbumPickCallback {
    public static ChangeQuickRedirect quickRedirect;
    final CreateBookListFragment      fragment;

    BookCoverPickCallback(CreateBookListFragment createbooklistfragment) {
        fragment = createbooklistfragment;
    }

    public void onPickCancel() {
    }

    public void onPickFail(String s) {
        if (PatchProxy.proxy(new Object[]{ s }, this, quickRedirect, false, 30909, new Class[]{
            java.lang.String.class
        }, Void.TYPE).isSupported) {
            return;
        }
        ToastManager.showMessage(s);
    }

    public void onPickSuccess(ArrayList<String> arraylist) {
        if (PatchProxy.proxy(new Object[]{ arraylist }, this, quickRedirect, false, 30908, new Class[]{
            java.util.ArrayList.class
        }, Void.TYPE).isSupported) {
            return;
        }
        // A null or empty list ends quietly, and with several paths only index 0 is used.
        if (arraylist == null || arraylist.isEmpty()) {
            return;
        } else {
            String s    = arraylist.get(0);
            fragment.clipCoverImage(s);
            return;
        }
    }

    public void onPreviewBack(ArrayList<String> arraylist) {
    }
}
