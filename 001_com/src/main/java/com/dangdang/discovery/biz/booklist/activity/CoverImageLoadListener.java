/*
 * Universal Image Loader callback for the cover of CreateBookListActivity. When a load finishes,
 * it shows the photo view and writes the bitmap to a temporary JPEG. It then compresses that file
 * to the screen size, passing 300 as the last argument, and stores the resulting path in
 * activity.coverPath and in the book-list model. Start, failure and cancel are ignored, so a
 * failed load leaves coverPath as it was.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.business.util.ImageUtils;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CoverImageLoadListener
    implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener
{

    public static ChangeQuickRedirect patchRedirect;
    final CreateBookListActivity activity;

    CoverImageLoadListener(CreateBookListActivity createbooklistactivity)
    {
        activity = createbooklistactivity;
    }

    @Override
    public final void onLoadingComplete(String s, View view, Bitmap bitmap)
    {
        if (PatchProxy.proxy(new Object[] {
            s, view, bitmap
        }, this, patchRedirect, false, 30491, new Class[] {
            String.class, View.class, Bitmap.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        activity.photoView.setVisibility(View.VISIBLE);
        // The temp file path s1 is the input to both compress attempts below; only the compressed
        // path is kept.
        String s1 = ImageUtils.saveTempJpeg(bitmap);
        activity.coverPath = StringUtils.compressImage(s1, StringUtils.getScreenWidth(activity.mContext), StringUtils.getScreenHeight(activity.mContext), 300);
        // retry once when the first attempt yields no path
        if (TextUtils.isEmpty(activity.coverPath))
        {
            activity.coverPath = StringUtils.compressImage(s1, StringUtils.getScreenWidth(activity.mContext), StringUtils.getScreenHeight(activity.mContext), 300);
        }
        // If both attempts return an empty path, that empty value is still passed to setBitmap.
        activity.bookListModel.setBitmap(activity.coverPath);
    }

    @Override
    public final void onLoadingStarted(String s, View view)
    {
    }

    @Override
    public final void onLoadingFailed(String s, View view, com.nostra13.universalimageloader.core.assist.FailReason imageloadfailreason)
    {
    }

    @Override
    public final void onLoadingCancelled(String s, View view)
    {
    }
}
