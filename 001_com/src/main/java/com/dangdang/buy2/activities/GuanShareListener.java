/*
 * Receives share info from the share builder for the Guan screen. It shows the info in a new
 * MobaShareFragment under the tag "moba_share" and stores that fragment on the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.MobaShareFragment;
import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuanShareListener implements ShareBuilder.ShareListener
{

    final GuanActivity activity;

    GuanShareListener( GuanActivity activity )
    {
        this.activity = activity;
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
            { shareInfo }, this, patchRedirect, false, 4570, new Class[]
            { ShareInfo.class }, void.class ).isSupported )
        {
            return;
        }
        // Each call creates and shows a new fragment and replaces any earlier reference held in
        // shareFragment.
        activity.shareFragment = MobaShareFragment.newInstance( shareInfo, false );
        activity.shareFragment.show( activity.getSupportFragmentManager(), "moba_share" );
    }

    public static ChangeQuickRedirect patchRedirect;

}
