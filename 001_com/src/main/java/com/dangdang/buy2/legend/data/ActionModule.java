/*
 * Stores the two items an item list hands over. submitItems reads them in the order
 * getSupportedClasses lists them, a LegendItemBinder first and then an AdapterHolder, and keeps
 * them in public fields.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.buy2.legend.contract.AdapterHolder;
import com.dangdang.buy2.legend.contract.ItemListProvider;
import com.dangdang.buy2.legend.contract.LegendItem;
import com.dangdang.buy2.legend.contract.LegendItemBinder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ActionModule extends BaseInfo implements ItemListProvider {
  public static ChangeQuickRedirect changeQuickRedirect;
  public LegendItemBinder sortFilter;
  public AdapterHolder actionFilter;

  public ActionModule() {
    // Fixes the inherited count at 9 for every instance.
    count = 9;
  }

  @Override public final Class[] getSupportedClasses() {
    return new Class[] { LegendItemBinder.class,AdapterHolder.class };
  }

  @Override public final void submitItems(List<LegendItem> models) {
    // Robust hot-patch hook: when a patch handles this method, isSupported is true and the rest of
    // the body is skipped.
    if (PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 14141, new Class[]{List.class}, Void.TYPE).isSupported) {
      return;
    }
    // Needs at least two items in getSupportedClasses order; a shorter list or a wrong type throws
    // before either field is set.
    sortFilter = (LegendItemBinder) models.get(0);
    actionFilter= (AdapterHolder) models.get(1);
  }
}
