/*
 * Opens the product page for a tapped item in the guess-you-like grid through UrlDispatcher. The
 * tracking info it attaches carries the product id, a 1-based position and the activity's current
 * requestId.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class GuessProductClickListener
        implements OnItemClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final OrderListActivity activity;

    GuessProductClickListener(OrderListActivity orderListActivity)
    {
        activity = orderListActivity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position)
    {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(viewType), Integer.valueOf(position)}, this, patchRedirect, false, 5830, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A header view takes adapter slot 0, so the tapped position is shifted down by one. For
        // example, a tap reported at 3 reads item 2.
        if (activity.guessAdapter.hasHeaderView()) {
            position = position - 1;
        }
        // If getItem returns null for the adjusted index, nothing is opened.
        if (activity.guessAdapter.getItem(position) != null)
        {
            String str = ((BaseProductInfo)activity.guessAdapter.getItem(position)).id;
            // position + 1 turns the 0-based index into a 1-based slot, so item 2 is tracked as
            // position=3.
            UrlDispatcher.getInstance().resolveAction(activity, "product://pid=" + str).setTrackInfo("model_name=mb_orderlist_guess#pid=" + str + "#position=" + (position + 1) + "#requesitid=" + activity.requestId);
        }
    }
}
