/*
 * Item click handler for the gift list adapter. It maps the adapter position to an item index,
 * builds tracking info, and opens the gift's product page through UrlDispatcher. Gifts with
 * promotion type "229" also add a model name chosen by whether the screen came from the cart, the
 * gift id, and a one-based position.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.GiftEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class GiftItemSelectListener implements OnItemClickListener
{
    final GiftsActivity activity;

    GiftItemSelectListener( GiftsActivity activity )
    {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.byteam.superadapter.OnItemClickListener#onItemClick(android.view.View, int, int)
     */
    @Override
    public final void onItemClick( View view, int viewType, int position )
    {
        if ( PatchProxy.proxy( new Object[]
        {view, viewType, position}, this, patchRedirect, false, 4535, new Class[]
        {View.class, int.class, int.class}, void.class ).isSupported )
        {
            return;
        }
        if (activity.adapter == null)
        {
            return;
        }
        // the header view occupies position 0
        if (activity.adapter.getHeaderView() != null && position == 0)
        {
            return;
        }
        // With a header, adapter position 3 becomes item index 2, and the tracked position below
        // becomes 3 again.
        if (activity.adapter.getHeaderView() != null)
        {
            position = position - 1;
        }
        if (position < 0)
        {
            return;
        }
        GiftEntity gift = (GiftEntity) activity.adapter.getItem(position);
        if (gift == null)
        {
            return;
        }
        String trackParam = activity.pageTrack + "#giftid=" + gift.giftId;
        if ( "229".equals(gift.promotion_type) )
        {
            // Tracking parts are joined with "#", for example
            // "...#model_name=mb_cart_ebookpurchase#pid=...#position=3".
            trackParam = trackParam + "#model_name=" + ( activity.fromCart ? "mb_cart_ebookpurchase" : "mb_product_ebookpurchase" ) + "#pid=" + gift.giftId + "#position=" + (position + 1);
        }
        String url = DeepLinkUrls.getProductUrl(gift.giftId);
        UrlDispatcher.getInstance().resolveAction(activity, url).setTrackInfo(trackParam).dispatch();
    }

    public static ChangeQuickRedirect patchRedirect;
}
