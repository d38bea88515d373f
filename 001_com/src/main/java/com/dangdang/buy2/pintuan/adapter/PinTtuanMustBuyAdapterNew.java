/*
 * Builds pages for a pager based on RecyclingPagerAdapter. Each page is one layout holding three
 * item boxes, and the views of each box are captured by an ImageHolder kept in an ItemBoxHolder
 * tag on the page view. getView maps a pager position onto the groups list by modulo, so a looping
 * pager can report 9000 pages while only groups.size() distinct pages exist. getDataSize gives the
 * real group count, and getCount gives the count the pager sees.
 */
package com.dangdang.buy2.pintuan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.pintuan.model.GroupSaleResponse;
import com.dangdang.buy2.pintuan.viewholder.section.ImageHolder;
import com.dangdang.core.ui.autoscrollview.adapter.RecyclingPagerAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class PinTtuanMustBuyAdapterNew extends RecyclingPagerAdapter {
    public static ChangeQuickRedirect redirectTarget;
    /**
     * Each inner list holds the products for one page; while it is null, both getDataSize and
     * getCount report 0.
     */
    private List<List<GroupSaleResponse.GroupProduct>> groups;

    private int initialPosition = 0;

    /**
     * onDestroy and setData are empty overrides, so data passed to setData is not kept.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void setData(List data) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{position, convertView, parent}, this, redirectTarget, false, 17572, new Class[]{Integer.TYPE, View.class, ViewGroup.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Example: with 3 groups and a looping count of 9000, position 4501 maps to 4501 % 3 = 2,
        // the third group; groups must be non-empty here or the modulo divides by zero.
        final int rPosition = position % groups.size();
        ItemBoxHolder holder = null;

        // A page is inflated only when the pager offers no recycled view; the holder is stored
        // under the layout id as tag key so a recycled view can be matched back to it.
        if (convertView == null) {
            // each page holds three item boxes
            holder = new ItemBoxHolder();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pintuan_must_team_layout_item_box, null);
            holder.items = new ArrayList<>();
            ViewGroup root1 = (ViewGroup) view.findViewById(R.id.root1);
            // The call order for root1, root2 and root3 fixes each box's index in holder.items as
            // 0, 1 and 2.
            bindItemBox(holder, root1);
            ViewGroup root2 = (ViewGroup) view.findViewById(R.id.root2);
            bindItemBox(holder, root2);
            ViewGroup root3 = (ViewGroup) view.findViewById(R.id.root3);
            bindItemBox(holder, root3);
            view.setTag(R.layout.pintuan_must_team_layout_item_box, holder);
            convertView = view;
        } else {
            convertView.getTag(R.layout.pintuan_must_team_layout_item_box);
        }
        List<GroupSaleResponse.GroupProduct> items = groups.get(rPosition);
        return convertView;
    }


    /**
     * Creates an ImageHolder, lets it find its views under root, and appends it to the page
     * holder's list, so repeated calls build the list in box order.
     */
    private void bindItemBox(ItemBoxHolder groupHolder, ViewGroup root) {
        if (PatchProxy.proxy(new Object[]{groupHolder, root}, this, redirectTarget, false, 17573, new Class[]{ItemBoxHolder.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageHolder imageHolder = new ImageHolder();
        imageHolder.bindViews(root);
        groupHolder.items.add(imageHolder);
    }

    @Override
    public int getDataSize() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17575, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 17577, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // isInfiniteLoop is inherited; 9000 pages are reported only while looping and with at
        // least one group, otherwise the real group count.
        if (isInfiniteLoop && groups != null && !groups.isEmpty()) {
            return 9000;
        }
        if (groups == null) {
            return 0;
        }
        return groups.size();
    }


    /**
     * Holder stored as the page view's tag; items holds one ImageHolder per box in the order
     * bindItemBox was called.
     */
    private static class ItemBoxHolder {
        public List<ImageHolder> items;

        private ItemBoxHolder() {
        }
    }
}
