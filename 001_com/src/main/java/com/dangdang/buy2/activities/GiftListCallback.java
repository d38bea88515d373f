/*
 * Handles the gift list reply. While the activity is not finishing, a non-empty list goes to
 * showGiftList; otherwise the error layout is shown.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.cart.request.ExchangeGiftsRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.model.GiftEntity;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class GiftListCallback implements ApiRequest2.RequestCallback
{

    final GiftsActivity activity;
    final ExchangeGiftsRequest dataSource;

    GiftListCallback( GiftsActivity activity, ExchangeGiftsRequest dataSource )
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
        {}, this, patchRedirect, false, 4537, new Class[]
        {}, void.class ).isSupported )
        {
            return;
        }
        // Checking isFinishing first stops a reply that arrives after the screen closes from
        // touching its views.
        if ( activity.isFinishing() )
        {
            return;
        }
        List<GiftEntity> gifts = dataSource.getGifts();
        // ListUtils.isEmpty decides emptiness, so any list it treats as empty leads to the error
        // layout.
        if ( ListUtils.isEmpty( gifts ) == false )
        {
            activity.showGiftList( gifts );
        }
        else
        {
            activity.visibleErrorLayout();
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
