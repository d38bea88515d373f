/*
 * Image-load listener for the small share icon: when a load completes, unless a Robust patch
 * handles the call, it turns the drawable into a Bitmap with CommonUtils.getDrawableBitmap and
 * stores it in the owning request's shareSmallBitmap.
 */
package com.dangdang.buy2.shareassist.info;

import android.graphics.drawable.Drawable;

import com.dangdang.core.utils.CommonUtils;
import com.dangdang.image.SimpleLoadListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareSmallImageTarget extends SimpleLoadListener
{
    public static ChangeQuickRedirect quickRedirect;

    final AssistInfoRequest           owner;

    ShareSmallImageTarget(AssistInfoRequest assistInfoRequest)
    {
        owner = assistInfoRequest;
    }

    @Override
    public final void onLoadCompleted(Drawable resource)
    {
        if (!PatchProxy.proxy(new Object[] { resource }, this, quickRedirect, false, 19238, new Class[] { Drawable.class }, Void.TYPE).isSupported)
        {
            // This is the only write to shareSmallBitmap in this class, so the field stays unset
            // until a load completes.
            owner.shareSmallBitmap = CommonUtils.getDrawableBitmap(resource);
        }
    }
}
