/*
 * Lists discovery items inside a floor, using one holder layout for regular items and another for
 * items flagged isLast. All clicks go to one listener set through setClickListener. At bind time
 * each item's linkUrl and isLast decide whether its row is clickable and which tag and data the
 * listener finds on the view. setItems swaps the data and refreshes, deferring the notify while
 * the owning RecyclerView is computing its layout.
 */
package com.dangdang.buy2.magicproduct.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.business.product.R;
import com.dangdang.buy2.magicproduct.helper.ClickListenerBinder;
import com.dangdang.buy2.magicproduct.model.MagicModel;
import com.dangdang.buy2.magicproduct.model.ProductDiscoveryFloor;
import com.dangdang.buy2.magicproduct.viewholder.ComponentVH;
import com.dangdang.buy2.magicproduct.viewholder.ItemDiscoveryVH;
import com.dangdang.buy2.magicproduct.viewholder.ItemMoreDiscoveryVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MagicProductDiscoveryAdapter extends RecyclerView.Adapter implements ClickListenerBinder {
    public static ChangeQuickRedirect patchRedirect;
    private Context context;
    /**
     * Item from the latest onBindViewHolder call, replaced on every bind and visible within the
     * package.
     */
    ProductDiscoveryFloor.MagicDiscovery currentItem;
    /**
     * The RecyclerView this adapter feeds; used only to check its layout state and to post the
     * deferred notify.
     */
    private RecyclerView itemListView;
    private List<ProductDiscoveryFloor.MagicDiscovery> items;
    private LayoutInflater mInflater;
    private View.OnClickListener mOnClickListener;
    private MagicModel model;

    @Override
    public final void setClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    public final void setModel(MagicModel magicModel) {
        this.model = magicModel;
    }

    public MagicProductDiscoveryAdapter(Context context, RecyclerView recyclerView) {
        this.context = context;
        this.itemListView = recyclerView;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 18019, new Class[0], Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        return this.items == null ? 0 : this.items.size();
    }

    public final void setItems(List<ProductDiscoveryFloor.MagicDiscovery> list) {
        if (!PatchProxy.proxy(new Object[]{list}, this, patchRedirect, false, 18020, new Class[]{List.class}, Void.TYPE).isSupported) {
            // The reference is replaced, not copied, so the caller's list becomes the adapter's
            // data.
            this.items = list;
            // notifying while the list lays out is not allowed, so defer it
            if (this.itemListView.isComputingLayout()) {
                this.itemListView.post(new NotifyDataSetChangedRunnable(this));
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getItemViewType(int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(i)}, this, patchRedirect, false, 18021, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return (Integer) patchProxyResult.result;
        }
        // The type depends only on isLast, so any item with isLast set gets the trailing layout,
        // wherever it sits in the list.
        if (this.items.get(i).isLast) {
            return 47;
        }
        return 48;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, patchRedirect, false, 18017, new Class[]{ViewGroup.class, Integer.TYPE}, ComponentVH.class);
        if (patchProxyResult.isSupported) {
            return (ComponentVH) patchProxyResult.result;
        }
        if (this.mInflater == null) {
            this.mInflater = LayoutInflater.from(this.context);
        }
        // Every view type other than 48, which here means 47, gets the trailing layout.
        if (i == 48) {
            return new ItemDiscoveryVH(this.context, this.mInflater.inflate(R.layout.magic_discovery_item, viewGroup, false));
        }
        // trailing "more" item
        ComponentVH componentVH = new ItemMoreDiscoveryVH(this.context, this.mInflater.inflate(R.layout.magic_discovery_item_more, viewGroup, false));
        // This tag and listener are set at creation and again when a trailing item without a
        // linkUrl is bound. Binding an item that has a linkUrl
        // later replaces the tag with 57.
        componentVH.itemView.setTag(69);
        componentVH.itemView.setOnClickListener(this.mOnClickListener);
        return componentVH;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ComponentVH componentVH = (ComponentVH) viewHolder;
        if (!PatchProxy.proxy(new Object[]{componentVH, new Integer(i)}, this, patchRedirect, false, 18018, new Class[]{ComponentVH.class, Integer.TYPE}, Void.TYPE).isSupported) {
            this.currentItem = this.items.get(i);
            // A linkUrl takes precedence over isLast: the row is tagged 57 and carries the item
            // itself under key Integer.MIN_VALUE for the listener to read.
            if (!TextUtils.isEmpty(this.currentItem.linkUrl)) {
                componentVH.itemView.setTag(57);
                componentVH.itemView.setTag(Integer.MIN_VALUE, this.currentItem);
                componentVH.itemView.setOnClickListener(this.mOnClickListener);
            } else if (!this.currentItem.isLast) {
                // A regular item without a link loses any listener left from an earlier bind, so a
                // reused row stops taking clicks; its tags are left as they were.
                componentVH.itemView.setOnClickListener(null);
            } else {
                componentVH.itemView.setTag(69);
                componentVH.itemView.setOnClickListener(this.mOnClickListener);
            }
            // The item is read from the list again here; it is the same object as currentItem.
            componentVH.bind(i, this.items.get(i));
        }
    }
}
