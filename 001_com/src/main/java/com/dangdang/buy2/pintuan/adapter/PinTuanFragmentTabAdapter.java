/*
 * Shows the tabs of a TabListResponse in a RecyclerView, one PinTuanTabIndexViewHolder per tab,
 * all from a single layout. Data comes in through setTabData, which does not notify the view. The
 * listener given to the constructor is passed to every bound holder, together with the tab and its
 * position.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.ThemeColors;
import com.dangdang.buy2.pintuan.model.TabListResponse;
import com.dangdang.buy2.pintuan.viewholder.pintuanlist.PinTuanTabIndexViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PinTuanFragmentTabAdapter extends RecyclerView.Adapter {

    public static ChangeQuickRedirect redirectTarget;
    /**
     * Null until setTabData is called; getItemCount treats a null response or a null tab list as
     * empty.
     */
    private TabListResponse tabData;
    private ThemeColors.StyledView<TabListResponse> listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast runs before the PatchProxy check, so every holder must be a
        // PinTuanTabIndexViewHolder, as onCreateViewHolder creates; the cast type also appears in
        // the proxy's signature array.
        PinTuanTabIndexViewHolder viewHolder = (PinTuanTabIndexViewHolder) holder;
        if (PatchProxy.proxy(new Object[]{viewHolder, position}, this, redirectTarget, false, 17594, new Class[]{PinTuanTabIndexViewHolder.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The position indexes getTabs() directly, which stays in range because getItemCount
        // returns that list's size.
        viewHolder.bind(tabData.getTabs().get(position), listener, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is not read and every row uses the same layout.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, viewType}, this, redirectTarget, false, 17593, new Class[]{ViewGroup.class, Integer.TYPE}, PinTuanTabIndexViewHolder.class);
        if (result.isSupported) {
            return (PinTuanTabIndexViewHolder) result.result;
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_fragment_tab_index_view, parent, false);
        return new PinTuanTabIndexViewHolder(view);


    }

    public final void setTabData(TabListResponse tabData) {
        this.tabData = tabData;
    }

    public PinTuanFragmentTabAdapter(ThemeColors.StyledView<TabListResponse> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17595, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (tabData == null || tabData.getTabs() == null) {
            return 0;
        }
        // The size is read on each call, so the count follows the tab list held by the current
        // response.
        return tabData.getTabs().size();
    }
}
