/*
 * Maps list items to row layouts for the multi-type adapter. An item's type field is its view
 * type, and that type indexes the activity's layoutIds array. The array's length is the view-type
 * count, so types must run from 0 to length minus 1.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.model.GuessUFindEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import org.byteam.superadapter.IMulItemViewType;

/**
 * The layout provider for guess & find activity.
 */
public final class GuessUFindLayoutProvider
  implements IMulItemViewType
{

  final GuessUFindActivity activity;
  public static ChangeQuickRedirect patchRedirect;

  GuessUFindLayoutProvider(GuessUFindActivity activity) {
    this.activity = activity;
  }

  /**
   * The cast requires every item to be a GuessUFindEntity. For example, with three layout ids,
   * type 2 selects layoutIds[2], while type 3 would throw in getLayoutId.
   */
  @Override public final int getItemViewType(int position, Object o) {
    return ((GuessUFindEntity) o).type;
  }

  @Override public final int getViewTypeCount() {
    // A supporting hot patch supplies the count instead of layoutIds.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3507,
        new Class[0], Integer.TYPE);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    return activity.layoutIds.length;
  }

  @Override public final int getLayoutId(int viewType) {
    PatchProxyResult proxyResult =
        PatchProxy.proxy(new Object[] { viewType }, this, patchRedirect, false, 3508,
            new Class[] { int.class }, Integer.TYPE);
    if (proxyResult.isSupported) {
      return (int) proxyResult.result;
    }
    return activity.layoutIds[viewType];
  }
}
