/*
 * Receives the result of a share request started by ShareClickListener and opens the share UI in
 * the activity behind the shop view. Both callbacks build a SharePopupWindow from the returned
 * ShareContent. Both cast the shop view's context to NormalActivity, so that context must be a
 * NormalActivity or the cast throws.
 */
package com.dangdang.buy2.shop.core.view.shop;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCallback
        implements ShareRequest.ShareResultCallback
{

    public static ChangeQuickRedirect redirector;
    /**
     * The share listener that created this callback. Its own owner is the ShopInfoView whose
     * context supplies the activity.
     */
    final ShareClickListener owner;

    ShareCallback(ShareClickListener shareclicklistener)
    {
        owner = shareclicklistener;

    }

    @Override
    public final void onSuccess(ShareContent sharecontent)
    {
        Object aobj[] = new Object[1];
        aobj[0] = sharecontent;
        if(!PatchProxy.proxy(aobj, this, redirector, false, 19545, new Class[] {
                ShareContent.class
        }, Void.TYPE).isSupported)
        {
            SharePopupWindow popup = new SharePopupWindow((NormalActivity)owner.owner.context, sharecontent);
            // When not already showing, the popup is placed over the window's decor view at
            // gravity 0x50 (Gravity.BOTTOM) with zero x and y offsets.
            if(!popup.isShowing())
            {
                popup.showAtLocation(((NormalActivity)owner.owner.context).getWindow().getDecorView(), 0x50, 0, 0);
            }
        }
    }

    @Override
    public final void onSuccessWithChannel(ShareContent sharecontent, String s)
    {
        Object aobj[] = new Object[2];
        aobj[0] = sharecontent;
        aobj[1] = s;
        // When a channel has already been chosen, the popup is built only so that clickShareWay
        // can be called with the channel string s. No showAtLocation call is made on this path.
        if(!PatchProxy.proxy(aobj, this, redirector, false, 19546, new Class[] {
                ShareContent.class, String.class
        }, Void.TYPE).isSupported)
        {
            (new SharePopupWindow((NormalActivity)owner.owner.context, sharecontent)).clickShareWay(s);
        }
    }
}
