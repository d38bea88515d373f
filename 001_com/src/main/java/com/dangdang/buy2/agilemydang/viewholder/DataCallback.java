/*
 * Single-method callback through which an AgileModuleItem is handed over by onDataReady.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import com.dangdang.buy2.agilemydang.model.AgileModuleItem;

public abstract interface DataCallback
{
  public abstract void onDataReady(AgileModuleItem item);
}
