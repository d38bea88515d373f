/*
 * Feeds a RecyclerView with small product cards, one ItemMagicProductVH per BaseProductInfo.
 * setProducts swaps the list and refreshes, posting a SmallVHRefreshTask instead when the
 * RecyclerView is computing layout. Binding stamps each product with its position, tags the card
 * with the product and the MagicModel, and calls the model's logging when the position passes
 * maxPos. trackVisibleItems logs the itemTrace of each on-screen product, and
 * setAttachCallbacksPaused suspends that and the holders' onAttached calls.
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
import com.dangdang.utils.StringUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicProductSmallVHAdapter extends IMagicProductVHAdapter {
    /**
     * Read by the PatchProxy.proxy check at the top of most methods; an isSupported result
     * replaces the method's own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    private List<BaseProductInfo> products;
    private RecyclerView recyclerView;
    private Context context;
    private MagicModel model;
    private View itemLayout;
    private View.OnClickListener itemClickListener;

    /**
     * While true, trackVisibleItems does nothing and holders are not told they were attached;
     * detach callbacks still run.
     */
    private boolean attachCallbacksPaused = false;

    public MagicProductSmallVHAdapter(Context context, RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    public final void setProducts(List products) {
        if (PatchProxy.proxy(new Object[]{products}, this, patchRedirect, false, 18074, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.products = products;
        // RecyclerView throws if it is notified of data changes while computing layout, so the
        // refresh waits for a posted task in that case.
        if (!recyclerView.isComputingLayout()) {
            this.notifyDataSetChanged();
        } else {
            // 布局计算中不能直接刷新，延后执行
            recyclerView.post(new SmallVHRefreshTask(this));
        }
    }

    @Override
    public final void setModel(MagicModel model) {
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 18075, new Class[]{ViewGroup.class, Integer.TYPE}, ItemMagicProductVH.class);
        if (result.isSupported) {
            return (ItemMagicProductVH) result.result;
        }
        // itemLayout keeps only the most recently inflated item. The click listener is read at
        // creation, so setClickListener does not reach holders that already exist.
        itemLayout = LayoutInflater.from(context).inflate(R.layout.magic_product_small_item, parent, false);
        itemLayout.setTag(Integer.valueOf(27));
        itemLayout.setOnClickListener(itemClickListener);
        return new ItemMagicProductVH(context, itemLayout);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        ItemMagicProductVH magicProductViewHolder = (ItemMagicProductVH) holder;
        if (PatchProxy.proxy(new Object[]{magicProductViewHolder}, this, patchRedirect, false, 18077, new Class[]{ItemMagicProductVH.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(magicProductViewHolder);
        // onAttached is skipped while paused, but onViewDetachedFromWindow always calls
        // onDetached, so a holder can be detached without a matching attach call.
        if (!attachCallbacksPaused) {
            magicProductViewHolder.onAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        ItemMagicProductVH viewHolder = (ItemMagicProductVH) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder}, this, patchRedirect, false, 18078, new Class[]{ItemMagicProductVH.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(viewHolder);
        viewHolder.onDetached();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemMagicProductVH productVH = (ItemMagicProductVH) holder;
        if (PatchProxy.proxy(new Object[]{productVH, Integer.valueOf(position)}, this, patchRedirect, false, 18076, new Class[]{ItemMagicProductVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        BaseProductInfo product = products.get(position);
        // The product object itself records its current position, so code that has only the
        // product can tell where it sits.
        product.itemPosition = position;
        //magicModel手动埋点 滑出埋点
        if (model != null && model.loggerMax && position > model.maxPos) {
            model.loggerMax(position);
            model.loggerMaxInfo(MagicLogUtils.getProductLogInfo(product));
        }
        productVH.itemView.setTag(Integer.MIN_VALUE, product);//将信息存储进去方便上报
        productVH.itemView.setTag(Integer.MAX_VALUE, model);//存放model信息用以判断magic手动滑出埋点
        productVH.bind(position, product);

    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18079, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null list counts as empty, so the list can be shown before setProducts has been
        // called.
        return products == null ? 0 : products.size();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        // Only holders created after this call get the listener, because onCreateViewHolder reads
        // the field at inflation time.
        this.itemClickListener = listener;
    }

    /**
     * 追踪可见的产品itemTrace
     */
    public final void trackVisibleItems() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18080, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (attachCallbacksPaused) {
            return;
        }

        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a LinearLayoutManager is handled; with any other layout manager nothing is logged.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            int firstVisibleIndex = llm.findFirstVisibleItemPosition();
            int lastVisibleIndex = llm.findLastVisibleItemPosition();
            // The range is checked before reading the list: findFirstVisibleItemPosition returns
            // -1 when nothing is visible, and the last index must be below getItemCount. For
            // example, first 2 and last 4 with 10 items log products 2, 3 and 4.
            if (lastVisibleIndex >= firstVisibleIndex && lastVisibleIndex < this.getItemCount() && firstVisibleIndex >= 0) {
                for (int index = firstVisibleIndex; index <= lastVisibleIndex; ++index) {
                    BaseProductInfo product = products.get(index);
                    trackProduct(product);
                }
            }
        }
    }

    /**
     * 追踪产品
     */
    private void trackProduct(BaseProductInfo product) {
        if (PatchProxy.proxy(new Object[]{product}, this, patchRedirect, false, 18081, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        } else if (product == null || StringUtils.isEmpty(product.itemTrace) || !(context instanceof PageIdProvider)) {
            return;
        }
        AppLogger.logEvent(context, ((PageIdProvider) context).getPageID(), 6548, product.itemTrace);
    }

    /**
     * Pausing also stops trackVisibleItems, so visibility logging and attach callbacks are turned
     * on and off together.
     */
    public final void setAttachCallbacksPaused(boolean paused) {
        this.attachCallbacksPaused = paused;
    }

}
