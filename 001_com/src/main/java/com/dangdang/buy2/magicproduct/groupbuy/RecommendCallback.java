/*
 * Runs when the recommendation request completes. Unless the fragment reports missing data, a
 * response that passes checkResponse replaces the fragment's items and pushes them to the adapter.
 * GroupMoreClickListener later indexes into the same list.
 */
package com.dangdang.buy2.magicproduct.groupbuy;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 拼团推荐的回调处理类
 */

public final class RecommendCallback implements ApiRequest.RequestCallback2
{
    public static ChangeQuickRedirect patchRedirect;

    final MagicGroupBuyFragment fragment;
    final GroupBuyRecommendRequest request;

    RecommendCallback(MagicGroupBuyFragment fragment, GroupBuyRecommendRequest request)
    {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 15650, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.isDataMissing()) return;
        if (request.checkResponse())
        {
            // The fragment and the adapter receive the same list reference, which is null if no
            // reply has yet carried products.
            fragment.items = request.getGroupProducts();
            fragment.adapter.setItems(fragment.items);
        }
    }
}
