/*
 * Applies a DeserveProductsRequest reply to HotSaleFragment. It hides the empty and loading views
 * and stores the countdown end time and offset. It replaces the cached product and banner lists
 * when the reply carries them, then pushes everything into the adapter. The empty view comes back
 * only when both cached lists end up empty.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.DeserveProductsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class HotSaleDataCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final HotSaleFragment fragment;
    final DeserveProductsRequest dataResponse;

    HotSaleDataCallback(HotSaleFragment hotSaleFragment, DeserveProductsRequest deserveProductsRequest) {
        this.fragment = hotSaleFragment;
        this.dataResponse = deserveProductsRequest;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10854, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (fragment.isDetached()) {
            return;
        }
        fragment.emptyView.setVisibility(View.GONE);
        fragment.loadingBar.setVisibility(View.INVISIBLE);
        fragment.countdownEnd = dataResponse.getOfflineTime();
        fragment.countdownOffset = dataResponse.getTimeOffset();
        List<BaseModel> datas = dataResponse.getProductItems();
        List<BaseModel> headers = dataResponse.getBannerItems();

        // A null or empty list in the reply keeps the previous items, so a reply without data does
        // not blank a list already on screen.
        if (datas != null && datas.size() > 0) {
            fragment.hotSaleItems.clear();
            fragment.hotSaleItems.addAll(datas);
        }
        if (headers != null && headers.size() > 0) {
            fragment.headerItems.clear();
            fragment.headerItems.addAll(headers);
        }
        // The countdown values are pushed on every reply, even when both lists are kept from
        // before.
        fragment.adapter.setDeadline(fragment.countdownEnd);
        fragment.adapter.setOffset(fragment.countdownOffset);
        // The header is set only when banners exist; with none, the adapter keeps whatever header
        // it had.
        if (!fragment.headerItems.isEmpty()) {
            fragment.adapter.setHeader(fragment.headerItems);
        }
        fragment.adapter.setData(fragment.hotSaleItems);
        fragment.adapter.notifyDataSetChanged();
        // The check runs after the update, so the empty view reflects the cached lists and not
        // only this reply.
        if (fragment.hotSaleItems.isEmpty() && fragment.headerItems.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
        }
    }
}
