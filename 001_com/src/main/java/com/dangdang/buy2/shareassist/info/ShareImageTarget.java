/*
 * Image-load listener for the large share image: when a load completes, unless a Robust patch
 * takes over, it turns the drawable into a Bitmap with CommonUtils.getDrawableBitmap and stores it
 * in the owning request's shareBitmap.
 */
package com.dangdang.buy2.shareassist.info;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareImageTarget extends SimpleLoadListener
{
    public static ChangeQuickRedirect quickRedirect;

    final AssistInfoRequest           owner;

    ShareImageTarget(AssistInfoRequest assistInfoRequest)
    {
        owner = assistInfoRequest;
    }

    @Override
    public final void onLoadCompleted(Drawable resource)
    {
        if (!PatchProxy.proxy(new Object[] { resource }, this, quickRedirect, false, 19239, new Class[] { Drawable.class }, Void.TYPE).isSupported)
        {
            // Nothing else here writes shareBitmap, so it stays unset until a load completes.
            owner.shareBitmap = CommonUtils.getDrawableBitmap(resource);
        }
    }
}
