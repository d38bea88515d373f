/*
 * Receives the discovery floor payload after a request and hands its list to one of two adapters
 * on the owning RecommendFragment. A successful response stores the response's request id on the
 * fragment and then chooses the adapter from the fragment's channelName. A failure leaves the
 * fragment unchanged.
 */
package com.dangdang.discovery.fragment;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloorCallback implements BasicOperate.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendFragment fragment;

    FloorCallback(RecommendFragment recommendFragment)
    {
        fragment = recommendFragment;
    }

    @Override
    public final void onFailure()
    {
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // The cast fails with ClassCastException if the request delivers any other type.
        obj = (DiscoveryFloorEntity)obj;
        if (PatchProxy.proxy(new Object[] { obj }, this, changeQuickRedirect, false, 28492, new Class[] { DiscoveryFloorEntity.class }, Void.TYPE).isSupported)
        {
            return;
        }
        // A null payload leaves the fragment untouched, so requestId keeps whatever value it held
        // before.
        if (obj == null)
        {
            return;
        }
        fragment.requestId = ((DiscoveryFloorEntity) (obj)).request_id;
        // Only channel "0" uses the book adapter; any other value, including null, selects the
        // product adapter, because "0".equals(null) is false.
        if ("0".equals(fragment.channelName))
        {
            fragment.recyclerView.setAdapter(fragment.bookAdapter);
            fragment.bookAdapter.setData(((DiscoveryFloorEntity) (obj)).list);
            return;
        } else
        {
            fragment.recyclerView.setAdapter(fragment.productAdapter);
            fragment.productAdapter.setData(((DiscoveryFloorEntity) (obj)).list);
            return;
        }
    }
}
