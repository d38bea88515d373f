/*
 * Shows the floors of a FloorListResponse as a mixed RecyclerView list with an optional footer.
 * getItemViewType turns each floor's getFloorTypeInt into a view type, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder then hands the floor, or only its sort tabs, to
 * the holder together with the GroupDetailView listener. On attach, the adapter registers itself
 * with BoutiqueRecyclerHelper, and each attached sort-tag row is stretched across all columns of a
 * staggered grid. setBoutiqueData does not notify the RecyclerView, while setFooterVisible does.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.utils.PintuanLoadLayer;
import com.dangdang.buy2.pintuan.viewholder.PinTuanBaseViewHolder;
import com.dangdang.buy2.pintuan.viewholder.pintuanboutique.IconViewHolder;
import com.dangdang.buy2.pintuan.viewholder.pintuanboutique.ImmediatelyGoodsViewHolder;
import com.dangdang.buy2.pintuan.viewholder.pintuanboutique.MustTeamToBuyViewHolder;
import com.dangdang.buy2.pintuan.viewholder.pintuanboutique.PinTuanBannerViewHolder;
import com.dangdang.buy2.pintuan.viewholder.pintuanboutique.SortTagViewHolder;
import com.dangdang.buy2.pintuan.viewholder.pintuanboutique.SpecialViewHandler;
import com.dangdang.buy2.pintuan.viewholder.pintuanlist.PinTuanListEnd;
import com.dangdang.buy2.pintuan.widget.BoutiqueRecyclerHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PinTuanBoutiqueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static hook passed into each PatchProxy.proxy call of the adapter.
     */
    public static ChangeQuickRedirect redirectTarget;
    private boolean hasFooter = false;
    private FloorListResponse boutiqueData;

    /**
     * Package-private listener given to every holder on bind and told to showEmpty when a must-buy
     * holder is recycled; it may be null, which the recycle callback checks.
     */
    GroupDetailContract.GroupDetailView holderListener;

    /**
     * The listener set here is the only one the adapter uses, since no setter replaces it.
     */
    public PinTuanBoutiqueAdapter(GroupDetailContract.GroupDetailView holderListener) {
        this.holderListener = holderListener;
    }

    public final void setBoutiqueData(FloorListResponse boutiqueData) {
        this.boutiqueData = boutiqueData;
    }



    /**
     * The owner must call this with the RecyclerView itself, because onAttachedToRecyclerView does
     * not install the listener; setRecyclerListener replaces any listener already set on that
     * view.
     */
    public final void attachRecycleListener(RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, redirectTarget, false, 17584, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        recyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {

            // The anonymous listener has its own static hook, separate from the adapter's.
            public static ChangeQuickRedirect redirectTarget;

            @Override
            public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
                if (PatchProxy.proxy(new Object[]{holder}, this, redirectTarget, false, 17592, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
                    return;
                }

                // Only recycling a MustTeamToBuyViewHolder triggers showEmpty; all other holders
                // are recycled without a callback.
                if (holder instanceof MustTeamToBuyViewHolder) {
                    if (holderListener != null) {
                        holderListener.showEmpty();
                    }
                }
            }

        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PintuanLoadLayer pintuanLoadLayer;
        View itemView;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, redirectTarget, false, 17585, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }


        // Types 1 to 5 share one pattern: inflate the layout, wrap it in a new PintuanLoadLayer,
        // and give the holder both the wrapped view and that layer; the footer and sort-tag types
        // are inflated without a layer.
        if (viewType == 4) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_goods_view_holder_layout, parent, false);
            pintuanLoadLayer = new PintuanLoadLayer();
            itemView = pintuanLoadLayer.wrapWithLayer(parent.getContext(), itemView, parent);
            return new ImmediatelyGoodsViewHolder(itemView, pintuanLoadLayer);
        }

        if (viewType == 2) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_icon_view_holder_layout, parent, false);
            pintuanLoadLayer = new PintuanLoadLayer();
            itemView = pintuanLoadLayer.wrapWithLayer(parent.getContext(), itemView, parent);
            return new IconViewHolder(itemView, pintuanLoadLayer);
        }
        if (viewType == 3) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_must_team_to_buy_layout, parent, false);
            pintuanLoadLayer = new PintuanLoadLayer();
            itemView = pintuanLoadLayer.wrapWithLayer(parent.getContext(), itemView, parent);
            return new MustTeamToBuyViewHolder(itemView, pintuanLoadLayer);
        }
        if (viewType == 5) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_special_view_holder_layout, parent, false);
            pintuanLoadLayer = new PintuanLoadLayer();
            itemView = pintuanLoadLayer.wrapWithLayer(parent.getContext(), itemView, parent);
            return new SpecialViewHandler(itemView, pintuanLoadLayer);
        }
        if (viewType == 1) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_banner_iitem_layout, parent, false);
            pintuanLoadLayer = new PintuanLoadLayer();
            itemView = pintuanLoadLayer.wrapWithLayer(parent.getContext(), itemView, parent);
            return new PinTuanBannerViewHolder(itemView, pintuanLoadLayer);
        }
        // 66100 is the footer type that getItemViewType returns for positions past the floor list.
        if (viewType == 66100) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_recyclerview_footer_layout, parent, false);
            return new PinTuanListEnd(itemView);
        }

        if (viewType == 6) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_sort_item_layout, parent, false);
            return new SortTagViewHolder(itemView);
        }
        // Reached only for a view type that none of the branches above handle.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, redirectTarget, false, 17586, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int itemsSize;
        // With the footer on, its position equals getFloorTypes().size() and has nothing to bind,
        // so it returns before any cast.
        if (hasFooter) {
            itemsSize = boutiqueData.getFloorTypes().size();
            if (position >= itemsSize) {
                return;
            }

            // Sort-tag rows are not PinTuanBaseViewHolder instances; they receive only the floor's
            // sort tabs through ItemBinder, while every other holder receives the whole floor.
            if (!(holder instanceof PinTuanBaseViewHolder)) {
                if (holder instanceof SortTagViewHolder) {
                    ((ItemBinder) holder).bindItem(boutiqueData.getFloorTypes().get(position).getSortTabs(), holderListener, position);

                }
                return;
            }
            if (position >= itemsSize) {
                return;
            }
            ((PinTuanBaseViewHolder) holder).bind(this.boutiqueData.getFloorTypes().get(position), holderListener, position);

        } else {
            // The bound check runs before the list is indexed, so an out-of-range position returns
            // instead of throwing.
            if (position >= boutiqueData.getFloorTypes().size()) {
                return;
            }

            // Sort rows are tested first because the cast below works only for
            // PinTuanBaseViewHolder.
            if (holder instanceof SortTagViewHolder) {
                ((ItemBinder) holder).bindItem(boutiqueData.getFloorTypes().get(position).getSortTabs(), holderListener, position);
                return;
            }
            ((PinTuanBaseViewHolder) holder).bind(this.boutiqueData.getFloorTypes().get(position), holderListener, position);
        }

    }


    /**
     * The row count changes by one, so the whole list is notified.
     */
    public final void setFooterVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, redirectTarget, false, 17587, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.hasFooter = visible;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirectTarget, false, 17588, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // positions past the floor list are the footer
        if (position >= boutiqueData.getFloorTypes().size()) {
            return 66100;
        }
        // Floor types 1 to 6 map to the same view type number, and any other value falls back to
        // 4, a goods row; example: floor type 7 gives 4 and an ImmediatelyGoodsViewHolder. This
        // method assumes boutiqueData is set, and getItemCount returns 0 while it is null, so no
        // type is asked for then.
        if (boutiqueData.getFloorTypes().get(position).getFloorTypeInt() == 1) {
            return 1;
        } else if (boutiqueData.getFloorTypes().get(position).getFloorTypeInt() == 2) {
            return 2;
        } else if (boutiqueData.getFloorTypes().get(position).getFloorTypeInt() == 3) {
            return 3;
        } else if (boutiqueData.getFloorTypes().get(position).getFloorTypeInt() == 5) {
            return 5;
        } else if (boutiqueData.getFloorTypes().get(position).getFloorTypeInt() == 4) {
            return 4;
        } else if (boutiqueData.getFloorTypes().get(position).getFloorTypeInt() == 6) {
            return 6;
        } else {
            return 4;

        }

    }


    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17589, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Null data gives an empty list, whether or not the footer is on.
        if (boutiqueData == null) {
            return 0;
        }
        // Example: 8 floors with the footer on give 9 rows, and position 8 is the footer with type
        // 66100.
        if (hasFooter) {
            return boutiqueData.getFloorTypes().size() + 1;
        } else {
            return boutiqueData.getFloorTypes().size();
        }

    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (PatchProxy.proxy(new Object[]{recyclerView}, this, redirectTarget, false, 17590, new Class[]{RecyclerView.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);
        // Registers this adapter with BoutiqueRecyclerHelper each time it is attached to a
        // RecyclerView.
        BoutiqueRecyclerHelper.attachAdapter(recyclerView, this);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, redirectTarget, false, 17591, new Class[]{RecyclerView.ViewHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewAttachedToWindow(holder);
        // sort tag rows span the full width of the staggered grid
        if (!PatchProxy.proxy(new Object[]{holder, this, 6}, null, BoutiqueRecyclerHelper.redirectTarget, true, 17778, new Class[]{RecyclerView.ViewHolder.class, RecyclerView.Adapter.class, Integer.TYPE}, Void.TYPE).isSupported) {
            // Full span is set true for type 6 and false for every other type, so a recycled view
            // that was once a sort row does not keep the full width; layout params of other layout
            // managers are left untouched. Example: a type 4 goods row gets setFullSpan(false).
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(getItemViewType(holder.getLayoutPosition()) == 6);
            }
        }
    }
}
