/*
 * Decides what a tap on a child view of a seckill product row does. The adapter position is turned
 * into an index into the adapter's h_() list. The tapped view's id then picks the action. The
 * limit text either toggles a reminder through the parent MergeSeckillListFragment or opens the
 * product, depending on isStarting. The three shop images open the applink of shops 0, 1 or 2.
 * Taps outside the list bounds, on null items, on other view ids, or while isStarting is -1 do
 * nothing.
 */
package com.dangdang.buy2.secondkill.fragment;

import android.view.View;
import android.widget.ImageView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.secondkill.adapter.SecondKillListAdapter;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.SecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Set;

public final class ProductClickListener implements SecondKillListAdapter.ItemChildClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SecondKillFragment fragment;

    ProductClickListener(SecondKillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChildClick(int index, View childView) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(index), childView}, this, patchRedirect, false, 18988, new Class[]{Integer.TYPE, View.class}, Void.TYPE).isSupported) {
            // the header view takes the first adapter position
            int dataIndex = index;
            // When j() returns true, adapter position 3 maps to data index 2. Position 0 then
            // gives -1, which the bounds check below rejects.
            if (this.fragment.adapter.j()) {
                dataIndex--;
            }
            if (dataIndex >= 0 && dataIndex < this.fragment.adapter.h_().size()) {
                SecondKillProductInfo dataForPos = (SecondKillProductInfo) this.fragment.adapter.h_().get(dataIndex);
                if (dataForPos != null) {
                    // The view type is looked up with the raw adapter position index, not
                    // dataIndex. Both index and viewType are passed on to openProductPage.
                    int viewType = this.fragment.adapter.getItemViewType(index);
                    int id = childView.getId();
                    if (id == R.id.text_limit) {
                        // A value of -1 means the limit text does nothing. Only 100, 200 and 300
                        // act; any other value reaches default and returns.
                        if (this.fragment.isStarting != -1) {
                            String str;
                            switch (this.fragment.isStarting) {
                                case 100:
                                    boolean booleanValue = false;
                                    if (this.fragment.parentFragment == null) {
                                        // parentFragment is resolved once and cached. The cast
                                        // assumes this fragment sits inside a
                                        // MergeSeckillListFragment.
                                        this.fragment.parentFragment = (MergeSeckillListFragment) this.fragment.getParentFragment();
                                    }
                                    MergeSeckillListFragment mergeSeckillListFragment = this.fragment.parentFragment;
                                    long sessionId = this.fragment.sessionId;
                                    long sessionStartTime = this.fragment.sessionStartTime;
                                    // Whether a reminder already exists is decided here. Unless
                                    // PatchProxy answers for MergeSeckillListFragment, the product
                                    // id is looked up in the cache's set keyed by sessionId
                                    // followed by sessionStartTime, so 7 and 1600 give "71600". A
                                    // null set counts as no reminder.
                                    PatchProxyResult result = PatchProxy.proxy(new Object[]{dataForPos, Long.valueOf(sessionId), Long.valueOf(sessionStartTime)}, mergeSeckillListFragment, MergeSeckillListFragment.patchRedirect, false, 18958, new Class[]{SecondKillProductInfo.class, Long.TYPE, Long.TYPE}, Boolean.TYPE);
                                    if (result.isSupported) {
                                        booleanValue = (Boolean) result.result;
                                    } else if (dataForPos != null) {
                                        Set productIds = mergeSeckillListFragment.cache.getProductIds(String.valueOf(sessionId) + sessionStartTime);
                                        if (productIds != null && productIds.contains(dataForPos.product_id)) {
                                            booleanValue = true;
                                        }
                                    }
                                    // Tapping again undoes the first tap. An existing reminder is
                                    // cancelled; otherwise one is scheduled with distanceTime and
                                    // a toast confirms it. The logged detail records which of the
                                    // two happened.
                                    if (booleanValue) {
                                        this.fragment.parentFragment.cancelReminder(dataForPos, this.fragment.sessionId, this.fragment.sessionStartTime);
                                        str = "tab=取消预约";
                                    } else {
                                        this.fragment.parentFragment.scheduleReminder(dataForPos, this.fragment.sessionId, this.fragment.sessionStartTime, this.fragment.distanceTime);
                                        ToastManager.getInstance(this.fragment.appContext).showText("该商品已预约成功");
                                        str = "tab=预约";
                                    }
                                    DebugLog.logEvent(this.fragment.appContext, 1403, 5003, "", "seckillid=" + this.fragment.pageId, 0, str);
                                    // Rows are redrawn so the limit text reflects the new reminder
                                    // state.
                                    this.fragment.adapter.notifyDataSetChanged();
                                    return;
                                case 200:
                                case 300:
                                    // Progress is capped at 1.0 before the test. So 1.2 and 1.0
                                    // both go to openSeckillProduct, while 0.85 goes to the normal
                                    // product page.
                                    if ((dataForPos.buying_progress2 > 1.0d ? 1.0d : dataForPos.buying_progress2) >= 1.0d) {
                                        this.fragment.openSeckillProduct(dataForPos, this.fragment.pageId);
                                        return;
                                    } else if (childView.getTag(Integer.MAX_VALUE) == null || !(childView.getTag(Integer.MAX_VALUE) instanceof ImageView)) {
                                        this.fragment.adapter.openProductPage(dataForPos, this.fragment.pageId, null, index, viewType);
                                        return;
                                    } else {
                                        this.fragment.adapter.openProductPage(dataForPos, this.fragment.pageId, (ImageView) childView.getTag(Integer.MAX_VALUE), index, viewType);
                                        return;
                                    }
                                default:
                                    return;
                            }
                        }
                        return;
                    } else if (id == R.id.iv_product_1) {
                        // Each shop image opens only when the shops list has an entry at its
                        // index. With two shops, a tap on the third image does nothing.
                        if (dataForPos.shops != null && dataForPos.shops.size() > 0) {
                            UrlDispatcher.getInstance().route(this.fragment.appContext, dataForPos.shops.get(0).applink).open();
                            return;
                        }
                        return;
                    } else if (id == R.id.iv_product_2) {
                        if (dataForPos.shops != null && dataForPos.shops.size() >= 2) {
                            UrlDispatcher.getInstance().route(this.fragment.appContext, dataForPos.shops.get(1).applink).open();
                            return;
                        }
                        return;
                    } else if (id == R.id.iv_product_3) {
                        if (dataForPos.shops != null && dataForPos.shops.size() >= 3) {
                            UrlDispatcher.getInstance().route(this.fragment.appContext, dataForPos.shops.get(2).applink).open();
                            return;
                        }
                        return;
                    }
                }
            }
        }
    }
}
