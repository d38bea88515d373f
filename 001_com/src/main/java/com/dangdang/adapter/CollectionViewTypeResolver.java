/*
 * Chooses between two row layouts for the collection list from the adapter's editMode flag, not
 * from the item. While editMode is on, every position reports view type 1 and uses the grid item
 * layout. Otherwise every position reports type 0 and uses the plain item layout.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.R;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

public final class CollectionViewTypeResolver implements IMulItemViewType {
    public static ChangeQuickRedirect changeRedirect;
    final CollectionAdapter adapter;

    CollectionViewTypeResolver(CollectionAdapter collectionAdapter) {
        this.adapter = collectionAdapter;
    }

    @Override
    public final int getItemViewType(int position, Object obj) {
        // The cast assumes every list item is a BaseProductInfo. The item itself is only handed on
        // to the patch proxy.
        BaseProductInfo baseProductInfo = (BaseProductInfo) obj;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(position), baseProductInfo}, this, changeRedirect, false, 269, new Class[]{Integer.TYPE, BaseProductInfo.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return this.adapter.editMode ? 1 : 0;
    }

    @Override
    public final int getLayoutId(int viewType) {
        return viewType == 1 ? R.layout.item_collection_grid : R.layout.item_collection;
    }

    @Override
    public final int getViewTypeCount() {
        // Matches the two values the unpatched getItemViewType returns, 0 and 1.
        return 2;
    }
}
