/*
 * Wraps a FloorItem as a BaseInfo, with count fixed at -9997 and a public position slot.
 */
package com.dangdang.buy2.legend.data;

import com.dangdang.business.vh.item.FloorItem;

public final class ProductViewItem extends BaseInfo {
  public ProductViewItem(FloorItem productModel) {
    count = -9997;
    this.sourceHolder = productModel;
  }

  public FloorItem sourceHolder;
  public int position;

}
