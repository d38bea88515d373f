/*
 * Turns a floor's product tab list into tabs on a TabLayout and selects one of them after the tabs
 * are added. bind empties tabItems and the tabs, detaches the selection listener, adds every tab
 * unselected, reattaches the listener and posts a runnable carrying the index to select. tabItems
 * holds the same list as the tabs, in the same order, for the listener and runnable that receive
 * this holder. Each method first asks PatchProxy and returns early when it reports the call as
 * supported.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneTabProduct10Data;
import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class PhoneTabProduct10VH extends BaseShopVH<PhoneTabProduct10Data> {
    public static ChangeQuickRedirect patchRedirect;
    TabLayout tabLayout;
    ArrayList<ProductTabItem> tabItems = new ArrayList<>();
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabProduct10SelectedListener(this);

    public PhoneTabProduct10VH(Context context, View v) {
        super(context, v);
        tabLayout = (TabLayout) v.findViewById(R.id.tab_product10);
    }

    @Override
    public final void bind(int position, FloorItem<PhoneTabProduct10Data> data) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, patchRedirect, false, 23742, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, data);
        tabItems.clear();
        // Old tabs and the listener are removed before adding new ones, so rebuilding the tabs
        // does not run the listener.
        tabLayout.removeAllTabs();
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        if (isDataValid(data) && data.getData().data != null) {
            tabItems.addAll(data.getData().data);
            int selectedItem = -1;
            // The "selected" extra on the floor holds the index to restore; if it is missing or
            // -1, the first tab is used. For example an extra of 2 selects the third tab.
            if (floorData.getExtra("selected") != null) {
                selectedItem = floorData.getExtraOr("selected", Integer.valueOf(-1)).intValue();
            }
            int size = data.getData().data.size();
            for (int i = 0; i < size; i++) {
                ProductTabItem item = data.getData().data.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(item.name);
                // Added with false so no tab is selected while the list is being built.
                tabLayout.addTab(tab, false);
            }
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            if (selectedItem == -1) {
                selectedItem = 0;
            }
            // The selection is posted to run after the current work on the UI thread, with the
            // listener already attached.
            tabLayout.post(new TabProduct10SelectRunnable(this, selectedItem));
        }
    }

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23743, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
    }
}
