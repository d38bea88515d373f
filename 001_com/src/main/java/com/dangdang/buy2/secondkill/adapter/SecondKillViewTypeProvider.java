/*
 * Maps each flash-sale list entry to a row layout using the showType value the entry carries; type
 * 0 is kept for the placeholder shown when the list is empty. getItemViewType produces the number
 * and getLayoutId turns it into one of nine layouts, numbered 0 to 8. Both methods must therefore
 * agree on which number means which layout.
 */
package com.dangdang.buy2.secondkill.adapter;

import com.dangdang.buy2.R;
import com.dangdang.model.SecondKillProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class SecondKillViewTypeProvider implements org.byteam.superadapter.IMulItemViewType {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SecondKillListAdapter adapter;

    SecondKillViewTypeProvider(SecondKillListAdapter secondKillListAdapter) {
        this.adapter = secondKillListAdapter;
    }

    @Override
    public final int getItemViewType(int i, Object obj) {
        SecondKillProductInfo secondKillProductInfo = (SecondKillProductInfo) obj;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i), secondKillProductInfo}, this, changeQuickRedirect, false, 18903, new Class[]{Integer.TYPE, SecondKillProductInfo.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // When the adapter holds no data, type 0 selects the empty-item layout without reading
        // showType.
        if (this.adapter.getData().size() == 0) {
            return 0;
        }
        // showType goes through Integer.valueOf, so an entry whose showType is 3 gets type 3 and
        // the second_kill_item_b layout.
        return Integer.valueOf(secondKillProductInfo.showType);
    }

    @Override
    public final int getViewTypeCount() {
        return 2;
    }

    @Override
    public final int getLayoutId(int i) {
        // Type 0 is the empty-list placeholder chosen in getItemViewType.
        if (i == 0) {
            return R.layout.sec_kill_empty_item_layout;
        }
        if (i == 1) {
            return R.layout.second_kill_item;
        }
        if (i == 2) {
            return R.layout.second_kill_item_a;
        }
        if (i == 3) {
            return R.layout.second_kill_item_b;
        }
        if (i == 4) {
            return R.layout.product_category_kill_layout;
        }
        if (i == 5) {
            return R.layout.second_kill_book_floor_item;
        }
        if (i == 6) {
            return R.layout.second_kill_the_end_of_product_item;
        }
        if (i == 7) {
            return R.layout.second_kill_special_image__item;
        }
        if (i == 8) {
            return R.layout.second_kill_special_product_item;
        }
        // Any type outside 0 to 8 returns -1, which names no layout.
        return -1;
    }
}
