/*
 * Drives the home feed list, where each row is a ViewTypeItem whose view type selects a BaseHomeVH
 * built by a HomeAdapter2 factory. Binding tags the row view with its item, passes it to the click
 * handler and the exposure tracker, binds it, and registers holders that are LifecycleObservers
 * with the lifecycle registry; recycling undoes that registration. Attach sets full-span layout on
 * staggered grids, and attach and detach are forwarded to holders that listen for them. Optional
 * collaborators come in through setters, and one recommended item can be marked as focused and
 * later have its new flag cleared.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.adapter.vh.FullSpanProvider;
import com.dangdang.buy2.R;
import com.dangdang.buy2.home.adapter2.HomeAdapter2;
import com.dangdang.buy2.home.display.HomeFeedCallback;
import com.dangdang.buy2.home.main.ExposureTracker;
import com.dangdang.buy2.home.main.HomeItemClickHandler;
import com.dangdang.buy2.home.main.LifecycleObserverRegistry;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.home.viewholder.BaseHomeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HelloHomeAdapter extends BaseHomeAdapter {

    /**
     * Robust hook for this class's own methods, kept apart from the base class's
     * changeQuickRedirect.
     */
    public static ChangeQuickRedirect changeQuickRedirect33;
    private final HomeItemClickHandler itemCallback;
    private final HomeAdapter2 viewHolderFactory;
    /**
     * Copied into each holder's listener field at creation, so setPageConfig must run before
     * holders are created; holders made earlier keep the old value.
     */
    private HomeFeedCallback pageConfig;
    /**
     * Optional; when set, every bound item is reported to it.
     */
    private ExposureTracker itemListener;

    /**
     * The single recommended item whose isNew flag clearFocusedItem resets; setting it does not
     * trigger a redraw.
     */
    private RecommendItem focusedItem;

    /**
     * Optional; holders that are LifecycleObservers are added on bind and removed on recycle.
     */
    private LifecycleObserverRegistry lifecycleHelper;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseHomeVH itemVH = (BaseHomeVH) holder;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{itemVH, new Integer(position)}, this, changeQuickRedirect33, false, 13683, new Class[]{BaseHomeVH.class, int.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // Every stored item must be a ViewTypeItem, otherwise this cast throws.
        ViewTypeItem item = (ViewTypeItem) getItem(position);
        //把数据记在 itemView 的 tag 上
        PatchProxyResult tagResult = PatchProxy.proxy(new Object[]{item}, itemVH, BaseHomeVH.changeQuickRedirect, false, 14570, new Class[]{Object.class}, void.class);
        // The tag is written here unless a BaseHomeVH hot patch takes over that step, so the item
        // can be read back from the view under home_item_tag_key.
        if (!tagResult.isSupported) {
            itemVH.itemView.setTag(R.id.home_item_tag_key, item);
        }

        // Both the handler and the tracker are optional and are called on every bind, including
        // rebinds of the same position after a notify.
        if (this.itemCallback != null) {
            this.itemCallback.onItemClick(itemVH, item);
        }
        if (this.itemListener != null) {
            this.itemListener.trackItem(item);
        }
        itemVH.bind(item);
        // This registration is paired with the removal in onViewRecycled.
        if (this.lifecycleHelper != null && itemVH instanceof LifecycleObserver) {
            this.lifecycleHelper.addObserver2((LifecycleObserver) itemVH);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect33, false, 13682, new Class[]{ViewGroup.class, int.class}, BaseHomeVH.class);
        if (proxyResult.isSupported) {
            return (BaseHomeVH) proxyResult.result;
        }
        // The factory picks the holder class from the value getItemViewType returned for the row.
        BaseHomeVH baseHomeVH = this.viewHolderFactory.createViewHolder(parent, viewType);
        baseHomeVH.listener = (this.pageConfig);
        return baseHomeVH;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseHomeVH vh = (BaseHomeVH) holder;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vh}, this, changeQuickRedirect33, false, 13686, new Class[]{BaseHomeVH.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        super.onViewAttachedToWindow(vh);
        ViewGroup.LayoutParams lp = vh.itemView.getLayoutParams();
        // Only staggered grids carry full-span settings; other layout managers skip this block
        // entirely.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (vh instanceof FullSpanProvider) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(((FullSpanProvider) vh).isFullSpan());
            } else {
                //总之，如果不是瀑布流的子项，全部视为占满一行
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
        // Attach and detach are forwarded only to holders that implement AttachListener.
        if (vh instanceof AttachListener) {
            ((AttachListener) vh).onAttached();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseHomeVH vh = (BaseHomeVH) holder;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{vh}, this, changeQuickRedirect33, false, 13685, new Class[]{BaseHomeVH.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        super.onViewDetachedFromWindow(vh);
        if (vh instanceof AttachListener) {
            ((AttachListener) vh).onDetached();
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseHomeVH itemVH = (BaseHomeVH) holder;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{itemVH}, this, changeQuickRedirect33, false, 13687, new Class[]{BaseHomeVH.class}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        super.onViewRecycled(itemVH);
        // The holder releases its own state first, and is then taken out of the lifecycle
        // registry.
        itemVH.onRecycle();
        if (this.lifecycleHelper != null && itemVH instanceof LifecycleObserver) {
            this.lifecycleHelper.removeObserver2((LifecycleObserver) itemVH);
        }
    }

    /**
     * No patch check here; the holder factory is built from the given context when the adapter is
     * constructed.
     */
    public HelloHomeAdapter(Context context, HomeItemClickHandler itemCallback) {
        this.itemCallback = itemCallback;
        this.viewHolderFactory = new HomeAdapter2(context);
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect33, false, 13684, new Class[]{int.class}, int.class);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        // The view type comes straight from the item, so items reporting equal types share
        // recycled holders.
        ViewTypeItem viewTypeItem = (ViewTypeItem) getItem(position);
        return viewTypeItem.getViewType();
    }

    public final void clearFocusedItem() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect33, false, 13688, new Class[]{}, void.class);
        if (proxyResult.isSupported) {
            return;
        }
        // isNew is reset on the item itself, and the row is redrawn only if the item is still in
        // the list: indexOfItem gives -1 for a missing item, so no notify is sent. The focus is
        // dropped in either case.
        if (this.focusedItem != null) {
            this.focusedItem.isNew = false;
            int index = this.indexOfItem(this.focusedItem);
            if (index >= 0 && index < this.getItemCount()) {
                this.notifyItemChanged(index);
            }
        }

        this.focusedItem = null;
    }

    public final void setPageConfig(HomeFeedCallback pageConfig) {
        this.pageConfig = pageConfig;
    }

    public final void setItemListener(ExposureTracker itemListener) {
        this.itemListener = itemListener;
    }

    public final void setFocusedItem(RecommendItem focusedItem) {
        this.focusedItem = focusedItem;
    }

    public final void setLifecycleHelper(LifecycleObserverRegistry lifecycleHelper) {
        this.lifecycleHelper = lifecycleHelper;
    }

}
