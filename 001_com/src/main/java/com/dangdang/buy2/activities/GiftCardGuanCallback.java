/*
 * Handles the gift card list reply by storing the list on the activity. A null or empty list shows
 * the error layout; otherwise the card and e-card views are bound and the reply's share info is
 * passed to the activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.GiftCardGuanRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardGuanCallback implements ApiRequest2.RequestCallback
{

    final GiftCardGuanActivity activity;
    final GiftCardGuanRequest dataSource;

    GiftCardGuanCallback( GiftCardGuanActivity activity, GiftCardGuanRequest dataSource )
    {
        this.activity = activity;
        this.dataSource = dataSource;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dangdang.request.ApiRequest2.RequestCallback#callBack()
     */
    @Override
    public final void callBack()
    {
        if ( PatchProxy.proxy( new Object[]
        {}, this, patchRedirect, false, 4499, new Class[]
        {}, void.class ).isSupported )
        {
            return;
        }
        // The list is stored before it is checked, so a null or empty reply also replaces any
        // earlier list.
        activity.cardList = dataSource.getCardList();
        if ( activity.cardList == null || activity.cardList.size() == 0 )
        {
            activity.visibleErrorLayout();
        }
        else
        {
            activity.bindCardViews();
            activity.bindEcardViews();
            activity.updateShareInfo(dataSource.getResult().shareInfo);
        }
    }

    public static ChangeQuickRedirect patchRedirect;

}
