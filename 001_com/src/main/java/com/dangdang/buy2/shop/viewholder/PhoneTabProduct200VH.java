/*
 * Builds a TabLayout from a floor's product tab list and selects one tab, in the same order of
 * steps as the ten-product tab floor: clear tabItems and the tabs, detach the listener, add each
 * tab unselected, reattach the listener and post the selection. It also stores the tab bar and the
 * holder's root view in the shared ViewCache under keys built from the adapter position. Each
 * method first asks PatchProxy and returns early when it reports the call as supported.
 */
package com.dangdang.buy2.shop.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.buy2.R;
import com.dangdang.buy2.magicproduct.helper.ViewCache;
import com.dangdang.buy2.shop.core.floor.FloorItem;
import com.dangdang.buy2.shop.model.floor.PhoneTabProduct200Data;
import com.dangdang.buy2.shop.model.floor.item.ProductTabItem;
import com.google.android.material.tabs.TabLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public class PhoneTabProduct200VH extends BaseShopVH<PhoneTabProduct200Data> {
    public static ChangeQuickRedirect patchRedirect;
    TabLayout tabLayout;
    ArrayList<ProductTabItem> tabItems = new ArrayList<>();
    private ViewGroup parentView;
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabProduct200SelectedListener(this);

    public PhoneTabProduct200VH(Context context, View v) {
        super(context, v);
        parentView = (ViewGroup) v;

        tabLayout = (TabLayout) v.findViewById(R.id.tab_product10);
    }

    @Override
    public final void bind(int position, FloorItem<PhoneTabProduct200Data> data) {
        if (PatchProxy.proxy(new Object[]{new Integer(position), data}, this, patchRedirect, false, 23746, new Class[]{Integer.TYPE, FloorItem.class}, Void.TYPE).isSupported) {
            return;
        }
        super.bind(position, data);
        tabItems.clear();
        tabLayout.removeAllTabs();
        tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        if (isDataValid(data) && data.getData().data != null) {
            tabItems.addAll(data.getData().data);
            int selectedItem = -1;
            // A missing or -1 "selected" extra falls back to index 0 below.
            if (floorData.getExtra("selected") != null) {
                selectedItem = floorData.getExtraOr("selected", Integer.valueOf(-1)).intValue();
            }
            int size = data.getData().data.size();
            for (int i = 0; i < size; i++) {
                ProductTabItem item = data.getData().data.get(i);
                TabLayout.Tab tab = tabLayout.newTab();
                tab.setText(item.name);
                tabLayout.addTab(tab, false);
            }
            // Keys carry the position as text: position 3 gives "shop-product200_3" and
            // "shop-product200-parent_3".
            ViewCache.getInstance().put("shop-product200_".concat(String.valueOf(position)), tabLayout);
            ViewCache.getInstance().put("shop-product200-parent_".concat(String.valueOf(position)), parentView);
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            if (selectedItem == -1) {
                selectedItem = 0;
            }
            tabLayout.post(new TabProduct200SelectRunnable(this, selectedItem));
        }
    }

    @Override
    public final void onRecycled() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 23747, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onRecycled();
        // Drops the root-view entry for this floor's position when the holder is recycled.
        ViewCache.getInstance().remove("shop-product200-parent_" + floorData.position);
    }
}
