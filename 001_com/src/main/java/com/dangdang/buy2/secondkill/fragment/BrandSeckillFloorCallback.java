/*
 * Handles the floor request's response for a brand flash-sale fragment. When the fragment is
 * attached and the response checks out, it stores the floor model, fills the adapter with the shop
 * list, takes tag values from the first shop and starts a countdown. After that, and also after a
 * failed check, any pending pull-to-refresh is completed, and a load-more footer is added if
 * missing and then hidden. A null model completes the refresh and returns before the footer steps.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.LayoutInflater;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.secondkill.model.BrandSeckillFloorModel;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.request.ApiRequest2;
import com.dangdang.utils.SchemeUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class BrandSeckillFloorCallback implements ApiRequest2.RequestCallback {

    /**
     * Robust patch redirect shared by all instances; PatchProxy.proxy consults it at the top of
     * callBack.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Fragment whose fields this callback reads and writes directly; the callback keeps no state
     * of its own.
     */
    final BrandSeckillFloorFragment fragment;

    BrandSeckillFloorCallback(BrandSeckillFloorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 楼层数据请求回调
     */
    @Override
    public final void callBack() {
        // When an installed patch supports this method, the patch runs in its place and the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22480, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Views, the adapter and the context are used below, so a response that arrives after the
        // fragment is detached is dropped.
        if (!fragment.isAdded()) {
            // 加载未就绪
            return;
        }

        if (fragment.floorRequest.checkResponse()) {
            fragment.floorModel = fragment.floorRequest.getFloorModel();
            // A null model completes any pull-to-refresh and returns before the footer steps below.
            if (fragment.floorModel == null) {
                if (fragment.loadBlocked) {
                    fragment.refreshFrame.refreshComplete();
                    fragment.loadBlocked = false;
                }
                return;
            }
            //取第一个店铺的第一个商品id
            if (!ListUtils.isEmpty(fragment.floorModel.shopList)) {
                BrandSeckillFloorModel.Shop shop = fragment.floorModel.shopList.get(0);
                if (shop != null && !ListUtils.isEmpty(shop.productList)) {
                    // pageTag comes from the first product of the first shop; if that shop is null
                    // or has no products, pageTag and both extra tags keep their earlier values.
                    fragment.pageTag = shop.productList.get(0).productId;
                    //url 转换成 Map
                    Map<String, String> params = SchemeUrlUtils.parseParams(shop.jumpUrl);
                    // A null map leaves extraTagA and extraTagB unchanged.
                    if (params != null) {
                        fragment.extraTagA = params.get("activity_id");
                        fragment.extraTagB = params.get("shop_id");
                    }
                }
            }

            // The list is replaced rather than appended; appending later pages is done by
            // BrandSeckillFloorMoreCallback with addAll.
            fragment.adapter.replaceAll(fragment.floorModel.shopList);
            fragment.adapter.notifyDataSetChanged();
            // The header is added once and reused by later responses.
            if (!fragment.adapter.hasHeaderView()) {
                // Add HeadView
                fragment.adapter.addHeaderView(fragment.headerView);
            }
            // 服务器的活动结束时间 - 服务器当前时间 = 剩余倒计时
            fragment.remainingSeconds = NumberParser.parseLong(fragment.floorModel.endTime)
                    - NumberParser.parseLong(fragment.floorModel.serverTime);
            // Both values go through NumberParser.parseLong, for example endTime 1000 and
            // serverTime 400 give 600. The countdown starts only after the value is set.
            fragment.startCountdown();
        }

        if (fragment.loadBlocked) {
            // 下拉刷新完成后复位标志位
            fragment.refreshFrame.refreshComplete();
            fragment.loadBlocked = false;
        }

        // The footer is inflated and attached only the first time, with the no-more text hidden
        // and the progress indicator and more text shown.
        if (!fragment.adapter.hasFooterView()) {
            fragment.footerView = LayoutInflater.from(fragment.mContext).inflate(R.layout.footer_load_more, null);
            fragment.footerView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
            fragment.footerView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
            fragment.footerView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
            fragment.adapter.addFooterView(fragment.footerView);
        }
        // The footer ends hidden after every pass through here.
        if (fragment.footerView != null) {
            fragment.footerView.setVisibility(View.GONE);
        }
    }
}
