/*
 * Callback for the floor request started by RecommendFragment. On success it records the
 * response's request id in the fragment and fills one of the fragment's two adapters with the
 * entity's list, choosing the adapter by tab type; failures are ignored.
 */
package com.dangdang.discovery.fragment;

import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.dangdang.request.BasicOperate;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloorDataListener implements BasicOperate.Callback2 {

    public static ChangeQuickRedirect patchRedirect;
    final RecommendFragment fragment;

    FloorDataListener(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object floor) {
        DiscoveryFloorEntity discoveryFloorEntity = (DiscoveryFloorEntity) floor;
        if (PatchProxy.proxy(new Object[]{discoveryFloorEntity}, this, patchRedirect, false, 33340, new Class[]{DiscoveryFloorEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null result leaves the fragment's list and request id unchanged.
        if (discoveryFloorEntity == null) {
            return;
        }
        fragment.requestId = discoveryFloorEntity.request_id;
        // Tab type "0" shows books, while any other value, null included, shows products. The
        // chosen adapter is attached before its data is replaced.
        if ("0".equals(fragment.tabType)) {
            fragment.recyclerView.setAdapter(fragment.bookAdapter);
            fragment.bookAdapter.replaceAll(discoveryFloorEntity.list);
            return;
        }
        fragment.recyclerView.setAdapter(fragment.productAdapter);
        fragment.productAdapter.replaceAll(discoveryFloorEntity.list);
    }

    @Override
    public final void onFailure() {
    }
}
