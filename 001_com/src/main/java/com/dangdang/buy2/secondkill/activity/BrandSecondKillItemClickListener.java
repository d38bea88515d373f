/*
 * Handles taps on the text_limit button inside a BrandSecondKillActivity list row. In a
 * time-limited session the tap toggles whether the product is stored in a local KvStore set keyed
 * by pid and session start time. It calls the activity's mark or unmark method and then redraws
 * the list. Otherwise the product's buying progress decides the result: a sold-out product opens a
 * similar-items page through a seckillproduct deep link, and any other product goes to the
 * adapter's click tracking. The stored-state lookup and the sold-out navigation are each guarded
 * by a PatchProxy check on the activity.
 */
package com.dangdang.buy2.secondkill.activity;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.secondkill.adapter.BrandSecondKillListAdapter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.NumberParser;
import com.dangdang.model.BrandSecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Set;

/**
 * {@link com.dangdang.buy2.secondkill.activity.BrandSecondKillActivity}
 * 列表项点击事件处理逻辑
 *
 */

public final class BrandSecondKillItemClickListener implements BrandSecondKillListAdapter.ItemClickCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    final BrandSecondKillActivity activity;

    BrandSecondKillItemClickListener(BrandSecondKillActivity activity) {
        this.activity = activity;
    }

    /**
     * @param position 列表位置
     * @param v        按钮 View
     */
    @Override
    public final void onItemClick(int position, View v) {
        if (PatchProxy.proxy(new Object[]{position, v}, this, changeQuickRedirect, false, 22407, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a header view, adapter position 0 is the header, so the position is shifted by one
        // to index the data list; for example, position 3 with a header reads data index 2.
        int index = activity.listAdapter.hasHeaderView() ? position - 1 : position;
        // The row is looked up before the view id is checked; taps on other buttons do nothing
        // after this lookup.
        BrandSecondKillProductInfo product = (BrandSecondKillProductInfo) activity.listAdapter.getData().get(index);
        if (v.getId() == R.id.text_limit) {
            if (product == null) return;
            if (activity.timeLimited) {
                // The activity's pid string is parsed to a long. Together with the session start
                // time it forms the storage key.
                long pidValue = NumberParser.toLong(activity.pid);
                long startTime = activity.listRequest.startTime;
                // 判断商品是否已保存在本地集合中
                boolean stored = false;
                // When a patch answers, its Boolean result decides the stored state instead of the
                // KvStore lookup.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{product, new Long(pidValue), new Long(startTime)}, activity, BrandSecondKillActivity.changeQuickRedirect, false, 22390, new Class[]{BrandSecondKillProductInfo.class, Long.TYPE, Long.TYPE}, Boolean.TYPE);
                if (result.isSupported) {
                    stored = (Boolean) result.result;
                } else if (product != null) {
                    // The key is the pid digits followed directly by the start-time digits, with
                    // no separator; for example, pid 12 and start 345 give "12345".
                    Set set = KvStore.getStringSet(String.valueOf(pidValue) + startTime);
                    if (set != null && set.contains(product.productId)) {
                        stored = true;
                    }
                }
                // A stored product is unmarked and an unstored one is marked, so repeated taps
                // toggle the state.
                if (stored) {
                    activity.unmarkProduct(product, NumberParser.toLong(activity.pid), activity.listRequest.startTime);
                } else {
                    // The last argument is the local clock minus serverTime times 1000, which
                    // treats serverTime as seconds; for example, a local time of 1,000,500 ms and
                    // a serverTime of 1000 give 500.
                    activity.markProduct(product, NumberParser.toLong(activity.pid), activity.listRequest.startTime, System.currentTimeMillis() - activity.listRequest.serverTime * 1000L);
                }
                // Full redraw so every row is rebound after the stored set changes.
                activity.listAdapter.notifyDataSetChanged();
            } else {
                // A missing buying_progress counts as 0, so the product is treated as still on
                // sale.
                double progress = 0;
                if (product.buying_progress != null) {
                    progress = product.buying_progress;
                }
                // Progress above 1 is clamped. As a result, any value of 1 or more reaches the
                // sold-out branch, e.g. 1.3 becomes 1.0.
                if (progress > 1.0) {
                    progress = 1.0;
                }
                // 该商品已售罄
                if (progress >= 1.0) {
                    BrandSecondKillActivity brandSecondKillActivity = activity;
                    int pageId = activity.getPageID();
                    // Patch check on the activity; when no patch takes the call, the similar-items
                    // page is opened here.
                    if (!PatchProxy.proxy(new Object[]{product, Integer.valueOf(pageId)}, brandSecondKillActivity, BrandSecondKillActivity.changeQuickRedirect, false, 22396, new Class[]{BrandSecondKillProductInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        String productId = product.productId;
                        if (!TextUtils.isEmpty(productId)) {
                            String img = product.img_url;
                            String title = product.productName;
                            String priceStr = product.original_price;
                            String price = product.original_price;
                            // The deep link joins pid, a fixed label, image URL, id, title and the
                            // original price twice with '&', and the extra params pick the similar
                            // tab and pass the page ID as seckillid.
                            UrlDispatcher.getInstance().resolveAction(brandSecondKillActivity,
                                    "seckillproduct://pid=" + productId + "&秒杀&" + img + "&" + productId + "&"
                                    + title + "&" + priceStr + "&" + price)
                                    .startWithParams("tab=看相似", "seckillid=".concat(String.valueOf(pageId)), brandSecondKillActivity.getPageID());
                        }
                    }
                    // Sold-out products stop here and never reach click tracking.
                    return;
                }
                // A product still on sale only goes to the adapter's click tracking; this method
                // opens no page for it.
                activity.listAdapter.trackProductClick(product, activity.getPageID());
            }
        }
    }
}
