/*
 * Handles the response of the first-page list request for the brand seckill floor fragment; all
 * state it reads and writes lives on the fragment, shared with the refresh handler and the
 * load-more callback. When the fragment is active and the response checks out, it stores the
 * result model and reads the first shop's first product id plus shop_id and activity_id from that
 * shop's jump URL. It then fills the adapter, adds the header once and starts the countdown. A
 * pending pull-to-refresh is always ended, but a null model returns before the load-more footer is
 * set up.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.secondkill.model.BrandSeckillFloorModel;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

import org.byteam.superadapter.ListSupportAdapter;
import org.byteam.superadapter.RecyclerSupportAdapter;

/**
 * 载入
 */
public final class BrandSeckillLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Fragment whose fields hold the shared list state, so the other callbacks see what this one
     * writes.
     */
    final BrandSeckillFloorFragment fragment;

    BrandSeckillLoadCallback(BrandSeckillFloorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        // When the hot-patch proxy reports the call handled, the patched version has already run
        // and this body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 18927, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A response arriving after the fragment stopped being active touches no views.
        if (fragment.isActive()) {
            if (fragment.requester.checkResponse()) {
                fragment.model = fragment.requester.getResult();
                if (fragment.model == null) {
                    // A null model still stops the refresh animation, but skips the adapter,
                    // countdown and footer work.
                    if (fragment.loadBlocked) {
                        fragment.refreshFrame.refreshComplete();
                        fragment.loadBlocked = false;
                    }
                    return;
                }
                // Only the first shop's first product supplies dataId, shopId and activityId;
                // empty lists keep the previous values.
                if (!ListUtils.isEmpty(fragment.model.shopList)) {
                    BrandSeckillFloorModel.Shop shop = fragment.model.shopList.get(0);
                    if (shop != null && !ListUtils.isEmpty(shop.productList)) {
                        fragment.dataId = shop.productList.get(0).productId;
                        Map<String, String> map = UrlUtils.parseParams(shop.jumpUrl);
                        if (map != null) {
                            // Keys absent from the parsed map set these fields to null.
                            fragment.shopId = map.get("shop_id");
                            fragment.activityId = map.get("activity_id");
                        }
                    }
                }
                ((RecyclerSupportAdapter) fragment.adapter).a(fragment.model.shopList);
                fragment.adapter.notifyDataSetChanged();

                // The header is added only once, so repeated loads and refreshes do not stack
                // copies.
                if (!fragment.adapter.hasHeaderView()) {
                    ((ListSupportAdapter) fragment.adapter).addHeaderView(fragment.headerView);
                }

                // Server time is used instead of the device clock; for example endTime "1000" and
                // serverTime "400" leave 600.
                fragment.remainingSeconds = NumberParser.toLong(fragment.model.endTime) - NumberParser.toLong(fragment.model.serverTime);
                fragment.countdown();
            }

            // Set by the refresh handler before it requests, so a pull-to-refresh ends here even
            // when the response check failed.
            if (fragment.loadBlocked) {
                fragment.refreshFrame.refreshComplete();
                fragment.loadBlocked = false;
            }
            // The footer is inflated once, showing the spinner and "more" text with the "no more"
            // text hidden.
            if (!fragment.adapter.hasFooterView()) {
                fragment.loadMoreView = LayoutInflater.from(fragment.context).inflate(R.layout.footer_load_more, null);
                fragment.loadMoreView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                fragment.loadMoreView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
                fragment.loadMoreView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
                ((ListSupportAdapter) fragment.adapter).b(fragment.loadMoreView);
            }
            // The footer starts hidden after every first-page load and appears only during
            // load-more.
            if (fragment.loadMoreView != null) {
                fragment.loadMoreView.setVisibility(View.GONE);
            }
        }
    }
}
