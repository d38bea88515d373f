/*
 * Reacts to the shop item's elastic stretch. While stretching, it asks the elastic layout's
 * parents not to intercept touches, so the drag stays with the layout. When a stretch completes,
 * it opens the stored URL if one was given.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;

import com.dangdang.buy2.widget.elasticview.ElasticViewListener;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopItemActionListener
        implements ElasticViewListener
{
    public static ChangeQuickRedirect changeRedirect;
    final GuanShopItemView shopItemView;
    final String url;

    ShopItemActionListener(GuanShopItemView guanshopitemview, String s)
    {
        shopItemView = guanshopitemview;
        url = s;
    }

    @Override
    public final void onStretching()
    {
        if(!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25090, new Class[0], Void.TYPE).isSupported)
            shopItemView.elasticLayout.requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public final void onStretchComplete()
    {
        // A null or empty URL makes a completed stretch do nothing.
        if(!PatchProxy.proxy(new Object[0], this, changeRedirect, false, 25091, new Class[0], Void.TYPE).isSupported && !TextUtils.isEmpty(url))
            UrlDispatcher.getInstance().resolveAction(shopItemView.getContext(), url).start();
    }
}
