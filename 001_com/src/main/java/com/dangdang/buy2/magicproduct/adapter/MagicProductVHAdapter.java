/*
 * Feeds a RecyclerView of product rows from a list of BaseProductInfo, binding each row through
 * ItemMagicProductVH and tagging its view with the item and the MagicModel. When a row attaches,
 * the query part of the item's adv_url is reported with a start time and the item joins
 * visibleItems. When the row detaches, the same query is reported again with the time shown, and
 * the item leaves the list. reportExposure logs a separate event for every item in the visible
 * range of a LinearLayoutManager. setTrackingDisabled turns off that event and the holder's attach
 * callback. Each method first offers the call to PatchProxy and skips its own body when PatchProxy
 * reports the call as supported.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.base.PageIdProvider;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.utils.MagicLogUtils;
import com.dangdang.buy2.magicproduct.viewholder.ItemMagicProductVH;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.AdvHelper;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表 Adapter
 */
public class MagicProductVHAdapter extends IMagicProductVHAdapter {
    /**
     * Tracking state lives on the shared BaseProductInfo objects. Attach stores startVisibleTime
     * there and detach reads it back from the item bound to the row, so both must refer to the same item.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private View.OnClickListener itemClickListener;
    private RecyclerView recyclerView;
    private List<BaseProductInfo> productList;
    /**
     * Overwritten on every onCreateViewHolder, so it only ever holds the most recently inflated
     * row.
     */
    private View itemView;
    private MagicModel magicModel;
    /**
     * Gates reportExposure and the holder's onAttached only; the ad reports and onDetached still
     * run while it is true.
     */
    private boolean trackingDisabled = false;
    /**
     * Holds items whose attach found a non-empty ad query; an item is removed on detach only when
     * its query is still non-empty.
     */
    public List<BaseProductInfo> visibleItems = new ArrayList<BaseProductInfo>();

    /**
     * The RecyclerView is kept so setProducts can tell whether a layout pass is running and
     * reportExposure can read the visible range from its layout manager.
     */
    public MagicProductVHAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public final void setProducts(List products) {
        // When PatchProxy reports the call as supported, its result stands and the body below is
        // skipped; the same guard opens most methods in these adapters.
        if (PatchProxy.proxy(new Object[]{products}, this, changeQuickRedirect, false, 18083, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The caller's list is stored as given, so getItemCount, onBindViewHolder and
        // getProductInfo all read that same list.
        productList = products;
        // 异步刷新；
        if (recyclerView.isComputingLayout()) {
            recyclerView.post(new VHRefreshTask(this));
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public final void setModel(MagicModel model) {
        magicModel = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 18084, new Class[]{ViewGroup.class, Integer.TYPE}, ItemMagicProductVH.class);
        if (result.isSupported) {
            return (ItemMagicProductVH) result.result;
        }
        itemView = LayoutInflater.from(context).inflate(R.layout.magic_product_item, parent, false);
        itemView.setTag(Integer.valueOf(27));
        // The listener is captured when the row is created, so a later setClickListener does
        // not reach rows that already exist.
        itemView.setOnClickListener(itemClickListener);
        return new ItemMagicProductVH(context, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 18085, new Class[]{ItemMagicProductVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ItemMagicProductVH vh = (ItemMagicProductVH) holder;
        // position comes from RecyclerView and is assumed to be inside productList; itemPosition
        // is written onto the shared item so later code can read its row index.
        BaseProductInfo baseProductInfo = productList.get(position);
        baseProductInfo.itemPosition = position;
        // Only when loggerMax is on: for example, with maxPos 7, binding position 9 hands 9 and
        // that product's log info to the model, while binding position 5 does nothing.
        if (magicModel != null && magicModel.loggerMax && position > magicModel.maxPos) {
            magicModel.loggerMax(position);
            magicModel.loggerMaxInfo(MagicLogUtils.getProductLogInfo(baseProductInfo));
        }
        // Integer.MIN_VALUE keys the bound product, which onViewDetachedFromWindow reads back;
        // Integer.MAX_VALUE keys the model.
        vh.itemView.setTag(Integer.MIN_VALUE, baseProductInfo);
        vh.itemView.setTag(Integer.MAX_VALUE, magicModel);
        vh.bind(position, baseProductInfo);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18086, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list yields zero rows, so nothing binds before setProducts is called.
        return productList == null ? 0 : productList.size();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 18087, new Class[]{ItemMagicProductVH.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewAttachedToWindow((ItemMagicProductVH) holder);
        // Can be -1 when the row is no longer tied to an adapter position; getProductInfo then
        // returns null, the query is null and nothing is reported or added.
        int position = holder.getAdapterPosition();
        String advQuery = getAdvQuery(position);
        if (!StringUtils.isEmpty(advQuery)) {
            // One timestamp is reused for the stored startVisibleTime and the startTime parameter,
            // so detach's showTime is measured from the same instant that was reported.
            final long startVisibleTime = System.currentTimeMillis();
            // 记录开始曝光时间
            if (!PatchProxy.proxy(new Object[]{position, new Long(startVisibleTime)}, this, changeQuickRedirect, false, 18090, new Class[]{Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                BaseProductInfo baseProductInfo = getProductInfo(position);
                if (baseProductInfo != null) {
                    baseProductInfo.startVisibleTime = startVisibleTime;
                }
            }
            // For example, adv_url "p?a=1" at time 5000 reports "a=1&startTime=5000".
            advQuery = advQuery + "&startTime=" + startVisibleTime;
            AdvHelper.report(advQuery);
            // Looked up again by position; the item is the same one that received startVisibleTime
            // above.
            visibleItems.add(getProductInfo(position));
        }
        // trackingDisabled holds back only onAttached; onDetached at the end of the detach handler
        // runs either way.
        if (!trackingDisabled) {
            ((ItemMagicProductVH) holder).onAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 18088, new Class[]{ItemMagicProductVH.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow((ItemMagicProductVH) holder);
        // The item bound to the row is used, so a -1 or stale position at detach still reports.
        int position = holder.getAdapterPosition();
        Object boundTag = holder.itemView.getTag(Integer.MIN_VALUE);
        BaseProductInfo baseProductInfo = boundTag instanceof BaseProductInfo ? (BaseProductInfo) boundTag : getProductInfo(position);
        String advQuery = parseAdvQuery(baseProductInfo);
        if (!StringUtils.isEmpty(advQuery)) {
            final long currentTimeMillis = System.currentTimeMillis();
            if (baseProductInfo != null) {
                // For example, startVisibleTime 5000 and now 8200 give
                // "…&showTime=3200&startTime=5000".
                advQuery = advQuery + "&showTime=" + (currentTimeMillis - baseProductInfo.startVisibleTime) + "&startTime=" + baseProductInfo.startVisibleTime;
                AdvHelper.report(advQuery);
                // remove drops a single occurrence, so an item added twice by repeated attaches
                // stays listed once.
                if (visibleItems.contains(baseProductInfo)) {
                    visibleItems.remove(baseProductInfo);
                }
            }
        }
        ((ItemMagicProductVH) holder).onDetached();
    }

    /**
     * Same parsing as getAdvQuery but takes the item directly and has no proxy guard; "p?a=1"
     * gives "a=1", while "p?a?b" (three parts) and "p?" (trailing empty part dropped, one part)
     * give null.
     */
    private String parseAdvQuery(BaseProductInfo info) {
        if (info != null && !StringUtils.isEmpty(info.adv_url) && info.adv_url.contains("?")) {
            String[] split = info.adv_url.split("\\?");
            if (split.length == 2) {
                return split[1];
            }
        }
        return null;
    }

    /**
     * Looks the item up by adapter position, then extracts the text after a single '?' in adv_url;
     * it returns null when the item is missing or the URL has no such part.
     */
    private String getAdvQuery(int position) {
        String advQuery = null;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18089, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        BaseProductInfo baseProductInfo = getProductInfo(position);
        if (baseProductInfo != null) {
            if (!StringUtils.isEmpty(baseProductInfo.adv_url) && baseProductInfo.adv_url.contains("?")) {
                String[] split = baseProductInfo.adv_url.split("\\?");
                if (split.length == 2) {
                    advQuery = split[1];
                }
            }
        }
        return advQuery;
    }

    private BaseProductInfo getProductInfo(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18091, new Class[]{Integer.TYPE}, BaseProductInfo.class);
        if (result.isSupported) {
            return (BaseProductInfo) result.result;
        }
        // Returns null for an empty or null list and for any position outside 0..size-1, including
        // -1.
        return !ListUtils.isEmpty(productList) && position >= 0 && position < productList.size() ? productList.get(position) : null;
    }

    /**
     * Called from outside the adapter; it logs the items currently on screen, which is separate
     * from the attach and detach ad reports.
     */
    public final void reportExposure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18092, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (trackingDisabled) {
            return;
        }
        if (recyclerView != null) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                LinearLayoutManager linearManager = (LinearLayoutManager) manager;
                final int firstPosition = linearManager.findFirstVisibleItemPosition();
                final int lastPosition = linearManager.findLastVisibleItemPosition();
                // findFirstVisibleItemPosition is -1 when nothing is laid out; for example, a
                // first position of 2 and a last of 5 with 10 items logs items 2 to 5, and any
                // out-of-range value logs nothing.
                if (firstPosition >= 0 && lastPosition < getItemCount() && lastPosition >= firstPosition) {
                    for (int index = firstPosition; index <= lastPosition; index++) {
                        BaseProductInfo info = productList.get(index);
                        exposurePerItem(info);
                    }
                }
            }
        }
    }

    private void exposurePerItem(final BaseProductInfo productInfo) {
        if (PatchProxy.proxy(new Object[]{productInfo}, this, changeQuickRedirect, false, 18093, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Items without an itemTrace are skipped, and nothing is logged unless the context can
        // supply a page id as a PageIdProvider.
        if (productInfo != null && !StringUtils.isEmpty(productInfo.itemTrace)) {
            if (context instanceof PageIdProvider) {
                AppLogger.logEvent(context, ((PageIdProvider) context).getPageID(), 6548, productInfo.itemTrace);
            }
        }
    }

    public final void setTrackingDisabled(boolean disabled) {
        trackingDisabled = disabled;
    }
}
