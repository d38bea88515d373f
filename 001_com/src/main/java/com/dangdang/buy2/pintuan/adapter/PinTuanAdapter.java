/*
 * Lists the products of a TabListResponse in a RecyclerView, with an optional footer row at the
 * end. Data is set with setPinTuanData and the footer is toggled with setFooterVisible.
 * getItemCount, getItemViewType and onBindViewHolder all read data.getProducts() and hasFooter,
 * and they agree that the footer sits at index products.size(). Type 0 rows are product holders
 * bound with the listener given to the constructor; type 1 is the footer, which is never bound.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.TabListResponse;
import com.dangdang.buy2.pintuan.viewholder.pintuanlist.PinTuanListEnd;
import com.dangdang.buy2.pintuan.viewholder.pintuanlist.PinTuanListViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PinTuanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static hook passed into each PatchProxy.proxy call; when the proxy reports supported, its
     * result is returned instead of the method body.
     */
    public static ChangeQuickRedirect redirectTarget;
    //此项为额外添加了一个FooterItem
    private boolean hasFooter = false;
    /**
     * Null until setPinTuanData is called, and getItemCount treats null as empty; setPinTuanData
     * itself does not notify the RecyclerView.
     */
    private TabListResponse data;
    private ThemeColors.StyledView<TabListResponse> listener;


    /**
     * The listener is kept for the adapter's lifetime and handed to every product holder on bind.
     */
    public PinTuanAdapter(ThemeColors.StyledView<TabListResponse> listener) {
        this.listener = listener;
    }

    public final void setPinTuanData(TabListResponse data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, redirectTarget, false, 17579, new Class[]{ViewGroup.class, Integer.TYPE}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // View type 0 gets a product row and 1 gets the footer layout; any other type gets a
        // PinTuanListEnd built with no view.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_list_item_layout, parent, false);
            return new PinTuanListViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_recyclerview_footer_layout, parent, false);
            return new PinTuanListEnd(view);
        }
        return new PinTuanListEnd(null);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, redirectTarget, false, 17580, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int itemsSize;
        // With the footer on, its position equals products.size() and has nothing to bind, so it
        // returns before the cast; example: 4 products give 5 rows, and position 4 returns here.
        if (hasFooter) {
            itemsSize = data.getProducts().size();
            if (position >= itemsSize) {
                return;
            }
            ((PinTuanListViewHolder) holder).bind(data.getProducts().get(position), listener, position);

        } else {
            ((PinTuanListViewHolder) holder).bind(data.getProducts().get(position), listener, position);
        }
    }


    /**
     * Flipping the flag changes the row count by one, so the whole list is notified rather than a
     * single row.
     */
    public final void setFooterVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{visible ? (byte) 1 : (byte) 0}, this, redirectTarget, false, 17581, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        hasFooter = visible;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position}, this, redirectTarget, false, 17582, new Class[]{Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Example: 4 products with the footer on give type 0 for positions 0 to 3 and type 1 for
        // position 4; with the footer off, every row is type 0.
        if (hasFooter) {
            int itemsSize = data.getProducts().size();
            if (position >= itemsSize) {
                return 1;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17583, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (hasFooter) {
            // The footer adds exactly one row, but only when data is present; without data the
            // count is 0 either way.
            return data != null ? data.getProducts().size() + 1 : 0;
        }
        return data != null ? data.getProducts().size() : 0;
    }

}
