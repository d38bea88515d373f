/*
 * Runnable that carries a cover bitmap and its text so that PostVideoActivity.sendCoverMessage is
 * invoked later on whatever thread runs it. All three values are fixed at construction.
 */
package com.dangdang.discovery.biz.create.activity;

import android.graphics.Bitmap;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ImageHandleRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PostVideoActivity activity;

    final Bitmap bitmap;

    final String text;

    ImageHandleRunnable(PostVideoActivity postvideoactivity, Bitmap bitmap1, String s)
    {
        activity = postvideoactivity;
        bitmap = bitmap1;
        text = s;
    }

    @Override
    public void run()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30826, new Class[0], Void.TYPE).isSupported)
        {
            return;
        } else
        {
            // All the work happens in the activity's static helper; this object only carries the
            // arguments to it.
            PostVideoActivity.sendCoverMessage(activity, bitmap, text);
            return;
        }
    }
}
