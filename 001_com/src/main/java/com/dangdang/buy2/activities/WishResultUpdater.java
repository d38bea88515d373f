/*
 * Applies a product result to the screen. It finds the matching wish CheckBox, sets it, and copies
 * the same state into every loaded product with that id. Result codes 0 and 3 count as wished, and
 * 3 also shows the already-favorited string. Any other code shows the given message and counts as
 * not wished.
 */
package com.dangdang.buy2.activities;

import android.widget.CheckBox;

import com.dangdang.buy2.R;
import com.dangdang.core.utils.ToastManager;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WishResultUpdater
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final String productId;
  final String message;
  final WishResultCallback owner;
  final int resultCode;

  WishResultUpdater(WishResultCallback owner, String productId, int resultCode, String message)
  {
    this.owner = owner;
    this.productId = productId;
    this.resultCode = resultCode;
    this.message = message;
  }

  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5377, new Class[0], Void.TYPE).isSupported)
      return;
    CheckBox checkBox = null;
    // With isGridDisplay off, only productListView is searched. With it on, displayMode picks the
    // list or the staggered grid through ModeIndexMap.
    boolean modeSwitchEnabled = this.owner.activity.isGridDisplay;
    boolean wished = true;
    if (modeSwitchEnabled)
    {
      // A displayMode that maps to neither 1 nor 2 leaves checkBox null, so nothing is updated.
      switch (ModeIndexMap.indexMap[this.owner.activity.displayMode - 1])
      {
      case 1:
        checkBox = (CheckBox)this.owner.activity.productListView.findViewWithTag(this.productId);
        break;
      case 2:
        checkBox = (CheckBox)this.owner.activity.staggeredGridView.findViewWithTag(this.productId);
        break;
      default:
        break;
      }
    }
    else
    {
      checkBox = (CheckBox)this.owner.activity.productListView.findViewWithTag(this.productId);
    }
    // If no visible box carries the tag, for example because the item was scrolled out, the loaded
    // products are not updated either.
    if (checkBox != null)
    {
      if (this.resultCode != 0)
      {
        // 3: the product is already in the wish list
        if (this.resultCode == 3)
        {
          ToastManager.getInstance(this.owner.activity.mContext).show(this.owner.activity.getString(R.string.favorite_haved));
        }
        else
        {
          ToastManager.getInstance(this.owner.activity).show(this.message);
          wished = false;
        }
      }
      if (checkBox != null)
        checkBox.setChecked(wished);
      // Every loaded product whose id matches gets the flag. Duplicates of the same id all change
      // together.
      for (BaseProductInfo info : this.owner.activity.loadedProducts)
      {
        if (info.id.equals(this.productId))
          info.is_wished = wished;
      }
    }
  }
}
