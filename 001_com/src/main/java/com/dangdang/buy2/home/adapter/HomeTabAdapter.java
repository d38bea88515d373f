/*
 * Supplies the feed list of a home tab. View holders come from one HomeAdapter3 factory, chosen by
 * each item's own view type, and every new holder receives the current tab callback. Holders are
 * bound from ViewTypeItem entries and are told when they are recycled, attached or detached. When
 * attached under a staggered grid, each holder's full-span setting is refreshed. A selected
 * RecommendItem can be remembered so that clearSelected can drop its new mark and redraw its row.
 */
package com.dangdang.buy2.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.adapter.vh.AttachListener;
import com.dangdang.adapter.vh.FullSpanProvider;
import com.dangdang.buy2.home.adapter2.HomeAdapter3;
import com.dangdang.buy2.home.display.HomeFeedCallback;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.home.pit.ViewTypeItem;
import com.dangdang.buy2.home.viewholder.BaseHomeVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class HomeTabAdapter extends BaseHomeAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private HomeAdapter3 viewHolderFactory;
    private HomeFeedCallback tabCallback;


    public HomeTabAdapter(Context context) {
        // The factory is built once from the context and reused for every view type.
        viewHolderFactory = new HomeAdapter3(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 13767, new Class[]{ViewGroup.class, Integer.TYPE}, BaseHomeVH.class);
        if (result.isSupported) {
            return (BaseHomeVH) result.result;
        }
        BaseHomeVH holder = viewHolderFactory.createViewHolder(parent, viewType);
        // The callback is copied in at creation, so holders created before setTabCallback keep the
        // older value, which may be null.
        holder.listener = tabCallback;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseHomeVH homeHolder = (BaseHomeVH) holder;
        if (!PatchProxy.proxy(new Object[]{homeHolder, position}, this, changeQuickRedirect, false, 13768, new Class[]{BaseHomeVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            Object item = getItem(position);
            // Every item must be a ViewTypeItem; the same type supplies getItemViewType, so the
            // holder made for a position matches its item.
            homeHolder.bind((ViewTypeItem) item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 13769, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        ViewTypeItem item = (ViewTypeItem) getItem(position);
        // The item's own view type is returned, and the factory uses it in onCreateViewHolder to
        // pick the holder class.
        return item.getViewType();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseHomeVH homeHolder = (BaseHomeVH) holder;
        if (!PatchProxy.proxy(new Object[]{homeHolder}, this, changeQuickRedirect, false, 13770, new Class[]{BaseHomeVH.class}, Void.TYPE).isSupported) {
            super.onViewRecycled(homeHolder);
            // After the default handling, the holder is asked to release its own state before it
            // is reused.
            homeHolder.onRecycle();
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseHomeVH homeHolder = (BaseHomeVH) holder;
        if (!PatchProxy.proxy(new Object[]{homeHolder}, this, changeQuickRedirect, false, 13771, new Class[]{BaseHomeVH.class}, Void.TYPE).isSupported) {
            super.onViewAttachedToWindow(homeHolder);
            ViewGroup.LayoutParams lp = homeHolder.itemView.getLayoutParams();
            // Span is adjusted only under StaggeredGridLayoutManager. Under other layout managers the
            // params are left as they are.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                // A holder implementing FullSpanProvider chooses its span each time it attaches.
                // Any other holder is set to a single column, which also resets a full-span flag
                // left from an earlier use of the same params.
                if (homeHolder instanceof FullSpanProvider) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(((FullSpanProvider) homeHolder).isFullSpan());
                } else {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(false);
                }
            }
            // Paired with onViewDetachedFromWindow: a holder implementing AttachListener gets
            // onAttached here and onDetached there.
            if (homeHolder instanceof AttachListener) {
                ((AttachListener) homeHolder).onAttached();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseHomeVH homeHolder = (BaseHomeVH) holder;
        if (!PatchProxy.proxy(new Object[]{homeHolder}, this, changeQuickRedirect, false, 13772, new Class[]{BaseHomeVH.class}, Void.TYPE).isSupported) {
            super.onViewDetachedFromWindow(homeHolder);
            if (homeHolder instanceof AttachListener) {
                ((AttachListener) homeHolder).onDetached();
            }
        }
    }

    public final void setTabCallback(HomeFeedCallback tabCallback) {
        this.tabCallback = tabCallback;
    }

    /**
     * Held by reference only; clearSelected finds its row again through indexOfItem.
     */
    private RecommendItem selectedItem;

    public final void clearSelected() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13773, new Class[0], Void.TYPE).isSupported) {
            if (selectedItem != null) {
                // The flag is cleared on the item before the redraw, so the rebind shows the row
                // without the new mark.
                selectedItem.isNew = false;
                int position = indexOfItem(selectedItem);
                // A negative index means the item is no longer in the list; then no row is
                // redrawn.
                if (position >= 0 && position < getItemCount()) {
                    notifyItemChanged(position);
                }
            }
            // The selection is dropped even when no row could be found, so a second call does
            // nothing.
            selectedItem = null;
        }
    }

    public final void setSelectedItem(RecommendItem item) {
        selectedItem = item;
    }

}
