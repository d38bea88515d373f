/*
 * Receives the album picker's result for the book-list cover in CreateBookListActivity. A
 * successful pick hands the first returned path to CreateBookListActivity.access$10900. A failure
 * shows the picker's message as a toast, and cancel and preview-back do nothing.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class CoverAlbumCallback
    implements AlbumPicker.AlbumPickCallback
{

    public static ChangeQuickRedirect patchRedirect;
    final CreateBookListActivity activity;

    CoverAlbumCallback(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public final void onPickCancel()
    {
    }

    @Override
    public final void onPickFail(String s)
    {
        if (PatchProxy.proxy(new Object[] {
            s
        }, this, patchRedirect, false, 30496, new Class[] {
            String.class
        }, Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // The failure text from AlbumPicker is shown unchanged.
            ToastManager.showText(s);
            return;
        }
    }

    @Override
    public final void onPickSuccess(ArrayList<String> arraylist)
    {
        if (PatchProxy.proxy(new Object[] {
            arraylist
        }, this, patchRedirect, false, 30495, new Class[] {
            ArrayList.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        // A null or empty list is treated as no selection. When several paths arrive, only the one
        // at index 0 is used.
        if (arraylist != null && !arraylist.isEmpty())
        {
            String s = arraylist.get(0);
            CreateBookListActivity.access$10900(activity, s);
        }
    }

    @Override
    public final void onPreviewBack(ArrayList<String> arraylist)
    {
    }
}
