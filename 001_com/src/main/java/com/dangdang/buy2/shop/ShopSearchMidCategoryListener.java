/*
 * Reacts to a category tap in the shop search drawer by opening search results for that category
 * and then closing the drawer. The activity is captured at construction and supplies both the
 * search jump and the drawer.
 */
package com.dangdang.buy2.shop;

import android.view.View;

import com.dangdang.buy2.shop.model.main.shop.ShopCategoryItem;
import com.dangdang.buy2.shop.view.treelist.DDCategoryTreeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopSearchMidCategoryListener implements DDCategoryTreeView.CategoryItemListener {
    public static ChangeQuickRedirect patchRedirect;
    final ShopSearchMidActivity activity;

    ShopSearchMidCategoryListener(ShopSearchMidActivity shopSearchMidActivity) {
        this.activity = shopSearchMidActivity;
    }

    @Override // com.dangdang.buy2.shop.view.treelist.DDCategoryTreeView.CategoryItemListener
    public final void onCategoryClick(View view, ShopCategoryItem shopCategoryItem) {
        if (PatchProxy.proxy(new Object[]{view, shopCategoryItem}, this, patchRedirect, false, 22917, new Class[]{View.class, ShopCategoryItem.class}, Void.TYPE).isSupported) {
            return;
        }
        // A null item starts no search, but the drawer below still closes.
        if (shopCategoryItem != null) {
            // The category is passed with the flags true and false, while the keyword and hot-word
            // paths use other flag combinations.
            ShopSearchMidActivity.jumpToSearchResult(this.activity, shopCategoryItem.category, true, false);
        }
        // 8388613 == Gravity.END
        this.activity.drawerLayout.closeDrawer(8388613);
    }
}
