package com.dangdang.buy2.legend.data;

import com.dangdang.business.vh.floor.FloorModel;

/**
 * Wraps the floor model as passed. position stays 0 until a caller sets it.
 */
public final class ProductViewItem extends BaseInfo {
  public ProductViewItem(FloorModel productModel) {
    count = -9997;
    this.sourceHolder = productModel;
  }

  public FloorModel sourceHolder;
  public int position;

}
