/*
 * Feeds a recycling pager in which each page shows one group of products through
 * MustTeamToBuyItemViewHolder. Data arrives only through setGroups; setData and onDestroy do
 * nothing. With looping on, positions beyond the group count wrap around by modulo. setPageSource
 * changes the display mode passed to every page built after it is called.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.a.GroupDetailContract;
import com.dangdang.buy2.pintuan.model.FloorListResponse;
import com.dangdang.buy2.pintuan.model.GroupSaleResponse;
import com.dangdang.buy2.pintuan.viewholder.pintuanboutique.MustTeamToBuyItemViewHolder;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class PinTuanMustToBuyAdapter extends RecyclingPagerAdapter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Each element of the outer list is one pager page; the inner list holds the products shown on
     * that page.
     */
    private List<List<GroupSaleResponse.GroupProduct>> groups;
    private String pageSource;
    private GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> itemListener;
    /**
     * Stays 0 until setPageSource switches it to 3, and is handed to each holder unchanged.
     */
    private int viewMode = 0;

    /**
     * Does not notify the pager, so callers refresh it themselves after swapping groups.
     */
    public final void setGroups(List<List<GroupSaleResponse.GroupProduct>> groups, GroupDetailContract.GroupDetailView<FloorListResponse.FloorItem> listener) {
        this.groups = groups;
        this.itemListener = listener;
    }

    public final void setPageSource(String source) {
        viewMode = 3;
        pageSource = source;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 17598, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // With looping on and at least one group, the pager gets a fixed 5000 pages and getView
        // folds each position back onto the groups. For example, with 3 groups, position 4999
        // maps to 4999 % 3 = 1.
        if (this.isInfiniteLoop && groups != null && !groups.isEmpty()) {
            return 5000;
        }
        // Without looping, the count is the group count, or 0 for a null list.
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position), convertView, container}, this, patchRedirect, false, 17599, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // getView is reached only with a non-zero count, which in both modes needs a non-empty
        // list, so this modulo never divides by zero.
        int realPosition = position % groups.size();
        // A new layout is inflated for every page; convertView is not reused.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.pintuan_must_team_merger_layout_item, null);
        MustTeamToBuyItemViewHolder holder = new MustTeamToBuyItemViewHolder(itemView);
        // Mode and source are set before bindItem, so the holder already has them while binding.
        holder.setPositionAndTitle(this.viewMode, this.pageSource);
        holder.bindItem(groups.get(realPosition), itemListener, realPosition);
        return itemView;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setData(List list) {

    }
}
