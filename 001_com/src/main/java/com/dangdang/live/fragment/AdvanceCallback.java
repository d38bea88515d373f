/*
 * Passes the content produced by a share request to the share dialog of the fragment that created
 * this callback.
 */
package com.dangdang.live.fragment;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class AdvanceCallback implements ShareRequest.ShareCallback
{
    public static ChangeQuickRedirect changeQuickRedirect;
    final DDLiveAdvanceFragment fragment;

    AdvanceCallback(DDLiveAdvanceFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onShared(ShareContent shareContent)
    {
        // When a hot patch is registered for this method, PatchProxy reports it as supported, and
        // the patch runs instead of the body below.
        if (PatchProxy.proxy(new Object[] { shareContent }, this, changeQuickRedirect, false, 30474, new Class[] { ShareContent.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // If the fragment has no dialog yet, the content is ignored.
        if (fragment.shareDialog != null)
        {
            fragment.shareDialog.setShareInfo(shareContent);
        }
    }
}
