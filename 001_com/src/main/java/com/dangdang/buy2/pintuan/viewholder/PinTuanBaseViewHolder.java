/*
 * Base RecyclerView holder for floor items, which may carry a load layer whose status text acts as
 * a tap target. bindItem shows or hides that status text based on the item's position value, then
 * remembers the item, the callback and the adapter position. A tap on the status text goes through
 * BaseClickListener to onItemClick, which passes the stored item and position to the callback's
 * showItem. bind and bindItem run the same code.
 */
package com.dangdang.buy2.pintuan.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.a.ItemBinder;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.utils.PintuanLoadLayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PinTuanBaseViewHolder extends RecyclerView.ViewHolder implements ItemBinder<FloorListResponse.FloorItem, GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem>> {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * May be null; the constructor and bindItem both check it before use.
     */
    private PintuanLoadLayer tabView;
    private FloorListResponse.FloorItem item;
    private int position;
    /**
     * Set only by bindItem, so onItemClick needs a bind to have happened before any tap.
     */
    private GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> callback;

    public PinTuanBaseViewHolder(View itemView, PintuanLoadLayer view) {
        super(itemView);
        tabView = view;
        // Without a load layer no listener is attached, so onItemClick cannot be reached by a tap.
        if (tabView != null) {
            tabView.statusText.setOnClickListener(new BaseClickListener(this));
        }
    }

    public final void onItemClick() {
        Class<?>[] clsArr = new Class[0];
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17704, clsArr, Void.TYPE).isSupported) {
            return;
        }
        callback.showItem(item, position);
    }

    /** The bind the adapter and the floor holders call: {@link #bindItem}. */
    public void bind(FloorListResponse.FloorItem item, GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> callback, int position) {
        bindItem(item, callback, position);
    }

    @Override
    public void bindItem(FloorListResponse.FloorItem item, GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> callback, int position) {
        Class[] clsArr = {FloorListResponse.FloorItem.class, GroupDetailContract.GroupDetailView.class, Integer.TYPE};
        if (PatchProxy.proxy(new Object[]{item, callback, new Integer(position)}, this, patchRedirect, false, 17705, clsArr, Void.TYPE).isSupported) {
            return;
        }
        // item must be non-null here. Its own position value drives the status text, separately
        // from the adapter position stored below.
        int pos = item.getPosition();
        if (!PatchProxy.proxy(new Object[]{new Integer(pos)}, this, patchRedirect, false, 17706, new Class[]{Integer.TYPE}, Void.TYPE).isSupported && tabView != null) {
            PintuanLoadLayer pintuanLoadLayer = tabView;
            if (!PatchProxy.proxy(new Object[]{new Integer(pos)}, pintuanLoadLayer, PintuanLoadLayer.changeQuickRedirect, false, 17702, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                // 1 hides the status text, 2 and 3 show it, and any other value leaves it as the
                // last bind set it.
                if (1 == pos) {
                    pintuanLoadLayer.statusText.setVisibility(View.GONE);
                } else if (2 == pos) {
                    pintuanLoadLayer.statusText.setVisibility(View.VISIBLE);
                } else if (3 == pos) {
                    pintuanLoadLayer.statusText.setVisibility(View.VISIBLE);
                }
            }
        }
        // These assignments run even when the status-text patch checks above take the call over,
        // so a later tap still reports this bind's item.
        this.callback = callback;
        this.item = item;
        this.position = position;
    }
}
