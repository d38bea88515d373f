/*
 * Passes updated share info from the share builder to the gift card activity's share popup, which
 * it reaches through the click handler that created it. Nothing happens if no popup exists yet.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardShareListener implements ShareBuilder.ShareListener
{

    final GiftCardShareClickListener parent;

    GiftCardShareListener( GiftCardShareClickListener parent )
    {
        this.parent = parent;
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.dangdang.business.share.ShareBuilder.ShareListener#updateShare(com.dangdang.buy2.share.ShareInfo)
     */
    @Override
    public final void updateShare( ShareInfo shareInfo )
    {
        if ( PatchProxy.proxy( new Object[]
        { shareInfo }, this, patchRedirect, false, 4501, new Class[]
        { ShareInfo.class }, void.class ).isSupported )
        {
            return;
        }
        // shareHelper is assigned only after the builder has been built, so an update that arrives
        // before that assignment is dropped.
        if ( parent.activity.shareHelper == null )
        {
            return;
        }
        parent.activity.shareHelper.updateShareInfo( shareInfo );
    }

    public static ChangeQuickRedirect patchRedirect;

}
