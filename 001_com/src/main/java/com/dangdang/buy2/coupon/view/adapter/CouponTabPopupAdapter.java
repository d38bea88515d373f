/*
 * Lists tab items in a RecyclerView popup, one CouponTabIndexViewHolder per item, and highlights
 * one row. The highlight is tracked only as an index. setSelectedItem and setSelectedIndex change
 * that index, but the change shows only on the next bind, since nothing here asks the list to
 * refresh. Each bind first hands the item, the category callback and the position to the holder,
 * then sets its selected state from the stored index.
 */
package com.dangdang.buy2.coupon.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.coupon.CouponContract.CouponCategoryListener;
import com.dangdang.buy2.coupon.model.ShareTabs;
import com.dangdang.buy2.coupon.view.viewholder.CouponTabIndexViewHolder;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CouponTabPopupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<ShareTabs.TabItem> items;

    private CouponCategoryListener callback;
    /**
     * Position of the highlighted row; it starts at the first row.
     */
    private int selectedIndex = 0;

    public CouponTabPopupAdapter(List<ShareTabs.TabItem> items, CouponCategoryListener callback) {
        this.items = items;
        this.callback = callback;
    }


    public final void setSelectedItem(@Nullable ShareTabs.TabItem item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeRedirect, false, 10191, new Class[]{ShareTabs.TabItem.class}, Void.TYPE).isSupported) {
            return;
        }
        if (item != null) {
            // indexOf compares with equals, so an item that is not in the list gives -1 and no row
            // is highlighted.
            this.selectedIndex = items.indexOf(item);
        } else {
            // A null item resets the highlight to the first row.
            this.selectedIndex = 0;
        }
    }

    public final void setSelectedIndex(@Nullable int index) {
        this.selectedIndex = index;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{viewGroup, new Integer(i)}, this, changeRedirect, false, 10192, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row's layout params are resolved.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.coupon_index_adapter_item_layout, viewGroup, false);
        return new CouponTabIndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(i)}, this, changeRedirect, false, 10193, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        ((ItemBinder) viewHolder).bindItem(items.get(i), this.callback, i);
        // The same holder is cast twice, once as ItemBinder to fill it and once here for
        // selection, so the holder built in onCreateViewHolder has to be both.
        CouponTabIndexViewHolder vh = (CouponTabIndexViewHolder) viewHolder;
        if (this.selectedIndex == i) {
            vh.setSelected(true);
        } else {
            vh.setSelected(false);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeRedirect, false, 10194, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.items != null ? this.items.size() : 0;
    }
}
