/*
 * Appends the next page of shops from the floor request to the adapter when the fragment is
 * attached and the response checks out, then clears loadingMore and hides the footer.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BrandSeckillFloorMoreCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final BrandSeckillFloorFragment fragment;

    BrandSeckillFloorMoreCallback(BrandSeckillFloorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 请求 list 回调
     */
    @Override
    public final void callBack() {
        // When an installed patch supports this method, the patch runs instead and nothing below
        // executes.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22482, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!fragment.isAdded()) {
            // 加载未就绪
            return;
        }

        if (fragment.floorRequest.checkResponse()) {
            // A failed check returns without clearing loadingMore or hiding the footer.
            fragment.adapter.addAll(fragment.floorRequest.getFloorModel().shopList);
            fragment.loadingMore = false;
            fragment.footerView.setVisibility(View.GONE);
        }
    }
}
