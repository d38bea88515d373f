/*
 * Applies a status result to the wish CheckBox tagged with the product id, and to the loaded
 * products with that id. It uses the same view lookup as WishResultUpdater. A result code of 0
 * marks the product as removed and unchecks it. Any other code leaves it checked and wished.
 */
package com.dangdang.buy2.activities;

import android.widget.CheckBox;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishStatusUpdater
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final String productId;
  final NewProductListActivity activity;
  final int resultCode;

  WishStatusUpdater(NewProductListActivity activity, String productId, int resultCode)
  {
    this.activity = activity;
    this.productId = productId;
    this.resultCode = resultCode;
  }

  @Override
  public final void run()
  {
    // This starts as false, so any nonzero code, such as 1 or -1, keeps the box checked.
    boolean removed = false;
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5379, new Class[0], Void.TYPE).isSupported)
      return;
    CheckBox checkBox = null;
    if (this.activity.isGridDisplay)
    {
      switch (ModeIndexMap.indexMap[this.activity.displayMode - 1])
      {
      case 1:
        checkBox = (CheckBox)this.activity.productListView.findViewWithTag(this.productId);
        break;
      case 2:
        checkBox = (CheckBox)this.activity.staggeredGridView.findViewWithTag(this.productId);
        break;
      default:
        break;
      }
    }
    else
    {
      checkBox = (CheckBox)this.activity.productListView.findViewWithTag(this.productId);
    }
    // If the box cannot be found, the loaded products keep their old is_wished value.
    if (checkBox != null)
    {
      if (this.resultCode == 0)
        removed = true;
      if (checkBox != null)
        checkBox.setChecked(!removed);
      // The box and every matching product get the same value, !removed, so they stay in step.
      for (BaseProductInfo info : this.activity.loadedProducts)
      {
        if (info.id.equals(this.productId))
          info.is_wished = !removed;
      }
    }
  }
}
