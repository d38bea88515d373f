/*
 * Picks the row layout for CollectionAdapter. Every item gets view type 1 while the adapter's
 * selectMode is on and type 0 otherwise, and each type maps to its own layout.
 */
package com.dangdang.adapter;

import com.dangdang.buy2.R;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CollectionLayoutProvider implements org.byteam.superadapter.IMulItemViewType {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  final CollectionAdapter adapter;
  
  CollectionLayoutProvider(CollectionAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public final int getItemViewType(int position, Object object) {
    BaseProductInfo info = (BaseProductInfo)object;
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { Integer.valueOf(position), info }, this, changeQuickRedirect, false, 245, new Class[] { int.class, BaseProductInfo.class }, int.class);
    if (patchProxyResult.isSupported)
      return ((Integer)patchProxyResult.result).intValue(); 
    // Neither position nor the item affects the result, so all rows share one type at any moment.
    if (this.adapter.selectMode)
      return 1; 
    return 0;
  }
  
  @Override
  public final int getLayoutId(int viewType) {
    // Type 1 maps to item_collection_grid; 0 and any other value take the default branch to
    // item_collection.
    switch (viewType) {
      default:
        return R.layout.item_collection;
      case 1:
        break;
    } 
    return R.layout.item_collection_grid;
  }
  
  @Override
  public final int getViewTypeCount() {
    return 2;
  }
}
