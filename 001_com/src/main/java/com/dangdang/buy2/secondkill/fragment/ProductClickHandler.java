/*
 * Handles clicks on child views inside a row of the seckill product list. The adapter position is
 * shifted past an optional header to find the product model, and the clicked view's id then picks
 * the action. The limit button either toggles a session reminder or opens or tracks the product,
 * depending on the fragment's startingFlag. The three shop images open the applink of the matching
 * shop entry. Whether a product is reminded is read from a KvStore string set keyed by session id
 * and start time.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.secondkill.adapter.SecondKillListAdapter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.KvStore;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.SecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Set;

public final class ProductClickHandler implements SecondKillListAdapter.ItemClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SecondKillFragment fragment;

    ProductClickHandler(SecondKillFragment secondKillFragment) {
        this.fragment = secondKillFragment;
    }

    @Override
    public final void onItemClick(int i, View view) {
        SecondKillProductInfo secondKillProductInfo;
        // A supported PatchProxy result means a patched implementation handled the click, so
        // nothing below runs.
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), view}, this, patchRedirect, false, 22543, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a header, list position 1 maps to data index 0. The range check then drops header
        // clicks (index -1), positions past the end of the data, and null products.
        int headerViewCount = this.fragment.listAdapter.hasHeaderView() ? i - 1 : i;
        if (headerViewCount < 0 || headerViewCount >= this.fragment.listAdapter.getData().size() || (secondKillProductInfo = this.fragment.listAdapter.getData().get(headerViewCount)) == null) {
            return;
        }
        // The view type is read with the unadjusted position i, which is also what
        // trackProductClick receives below.
        int itemViewType = this.fragment.listAdapter.getItemViewType(i);
        int id = view.getId();
        if (id == R.id.text_limit) {
            // Flag 100 toggles a reminder, and 200 and 300 open or track the product. Other values
            // do nothing, and every case returns before the shop-image checks.
            switch (this.fragment.startingFlag) {
                case 100:
                    // The parent fragment is cast and cached on first use, so this path requires
                    // the fragment to be nested in a MergeSeckillListFragment.
                    if (this.fragment.mergeListFragment == null) {
                        this.fragment.mergeListFragment = (MergeSeckillListFragment) this.fragment.getParentFragment();
                    }
                    MergeSeckillListFragment mergeListFragment = this.fragment.mergeListFragment;
                    long sessionId = this.fragment.sessionId;
                    long sessionStartTime = this.fragment.sessionStartTime;
                    // whether the product is already in the reminder set of this session
                    boolean reminded = false;
                    // The membership check is routed through the parent fragment's patch redirect.
                    // When no patch handles it, the inline code below reads the stored set itself.
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{secondKillProductInfo, new Long(sessionId), new Long(sessionStartTime)}, mergeListFragment, MergeSeckillListFragment.patchRedirect, false, 22512, new Class[]{SecondKillProductInfo.class, Long.TYPE, Long.TYPE}, Boolean.TYPE);
                    if (result.isSupported) {
                        reminded = (Boolean) result.result;
                    } else if (secondKillProductInfo != null) {
                        // The key is the session id followed directly by the start time. For
                        // example, session 12 starting at 1000 gives the key "121000".
                        Set set = KvStore.getStringSet(String.valueOf(sessionId) + sessionStartTime);
                        if (set != null && set.contains(secondKillProductInfo.product_id)) {
                            reminded = true;
                        }
                    }
                    // A reminded product has its reminder removed; otherwise a reminder is added
                    // with the fragment's distanceTime. Each branch logs event 5003 with a
                    // different tab trace.
                    if (reminded) {
                        this.fragment.mergeListFragment.removeReminder(secondKillProductInfo, this.fragment.sessionId, this.fragment.sessionStartTime);
                        AppLogger.logEvent(this.fragment.getContext(), 1403, 5003, "", "seckillid=" + this.fragment.pageId, 0, "tab=取消预约");
                    } else {
                        this.fragment.mergeListFragment.addReminder(secondKillProductInfo, this.fragment.sessionId, this.fragment.sessionStartTime, this.fragment.distanceTime);
                        ToastManager.with(this.fragment.appContext).show("该商品已预约成功");
                        AppLogger.logEvent(this.fragment.getContext(), 1403, 5003, "", "seckillid=" + this.fragment.pageId, 0, "tab=预约");
                    }
                    // All rows are redrawn after the reminder state changes.
                    this.fragment.listAdapter.notifyDataSetChanged();
                    return;
                case 200:
                case 300:
                    // Progress is clamped to 1.0 first, so only values of at least 1.0 open the
                    // product. For example, 0.4 is tracked, while 1.3 clamps to 1.0 and opens it.
                    if ((secondKillProductInfo.buying_progress2 > 1.0d ? 1.0d : secondKillProductInfo.buying_progress2) >= 1.0d) {
                        this.fragment.openSeckillProduct(secondKillProductInfo, this.fragment.pageId);
                        return;
                    } else if (view.getTag(Integer.MAX_VALUE) == null || !(view.getTag(Integer.MAX_VALUE) instanceof ImageView)) {
                        this.fragment.listAdapter.trackProductClick(secondKillProductInfo, this.fragment.pageId, null, i, itemViewType);
                        return;
                    } else {
                        this.fragment.listAdapter.trackProductClick(secondKillProductInfo, this.fragment.pageId, (ImageView) view.getTag(Integer.MAX_VALUE), i, itemViewType);
                        return;
                    }
                default:
                    return;
            }
        }
        // Shop image n opens shops[n-1].applink and is ignored when fewer than n shops exist. For
        // example, a product with two shops ignores taps on iv_product_3.
        if (id == R.id.iv_product_1) {
            if (secondKillProductInfo.shops == null || secondKillProductInfo.shops.size() <= 0) {
                return;
            }
            UrlDispatcher.getInstance().resolveAction(this.fragment.getContext(), secondKillProductInfo.shops.get(0).applink).start();
        } else if (id == R.id.iv_product_2) {
            if (secondKillProductInfo.shops == null || secondKillProductInfo.shops.size() < 2) {
                return;
            }
            UrlDispatcher.getInstance().resolveAction(this.fragment.getContext(), secondKillProductInfo.shops.get(1).applink).start();
        } else if (id == R.id.iv_product_3) {
            if (secondKillProductInfo.shops == null || secondKillProductInfo.shops.size() < 3) {
                return;
            }
            UrlDispatcher.getInstance().resolveAction(this.fragment.getContext(), secondKillProductInfo.shops.get(2).applink).start();
        }
    }
}
