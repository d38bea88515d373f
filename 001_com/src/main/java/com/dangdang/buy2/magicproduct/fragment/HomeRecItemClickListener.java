/*
 * Opens the product page for a tapped recommendation item and sends tracking data with the
 * navigation. It maps the adapter position to an index in the fragment's products list. Advertised
 * products report an ad click first and use a fixed promotion floor. Other products carry a floor
 * string built from the fragment's requestId, the position and abVersion.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.helper.AdvHelper;
import com.dangdang.helper.DeepLinkUrls;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * @Description: 推荐商品条目点击监听器
 */
public final class HomeRecItemClickListener implements OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicHomeRecFragment homeFragment;

    HomeRecItemClickListener(MagicHomeRecFragment fragment) {
        homeFragment = fragment;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, changeQuickRedirect, false, 18475, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only view type 0 is handled; a tap on any other type does nothing.
        if (viewType == 0) {
            if (homeFragment.adapter.hasHeaderView()) {// 有头部时 position-1
                // Example: with a header, adapter position 3 maps to products index 2, and that
                // shifted 2 is also the position written into the tracking string.
                position--;
            }
            if (homeFragment.products == null) return;// 数据源为空不执行
            // This check runs after the header shift, so a shifted position of -1 is dropped here.
            if (position < 0 || position >= homeFragment.products.size()) return;// 数组越界不执行
            BaseProductInfo itemData = homeFragment.products.get(position);
            if (itemData == null) return;
            String pid = itemData.id;
            String url = DeepLinkUrls.getProductUrl(itemData.id);// 拼接URL
            if (!TextUtils.isEmpty(itemData.adv_id)) {// 如果是广告商品
                AdvHelper.trackClick(itemData.adv_url, itemData.adv_id);
                UrlDispatcher.getInstance().resolveAction(homeFragment.context, url)
                        .startWithTrack("floor=推广商品#", (new StringBuilder("pid=")).append(pid).toString(), 1010);
            } else {
                UrlDispatcher.getInstance().resolveAction(homeFragment.context, url)
                        .setTrackFloor((new StringBuilder("floor=为你推荐#model_name=mb_product_reco#requestid=")).append(homeFragment.requestId).append("#pid=").append(pid).append("#position=").append(position).append(homeFragment.abVersion).toString())
                        .setTrackPageId(1010).start();// 追加定制参数
            }
        }
    }
}
