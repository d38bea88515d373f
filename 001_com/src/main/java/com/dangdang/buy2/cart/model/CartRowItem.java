/*
 * Cart row node with checkable and expanded flags, a label, a padding kind and a style code that
 * picks the row's background drawable.
 */
package com.dangdang.buy2.cart.model;

import com.dangdang.buy2.R;

public class CartRowItem extends CartNode
{
  public boolean checkable = false;
  public boolean expanded = false;
  public String label;
  private int style = 0;
  /** Inner padding kind the product row applies: 0, 1 or 2. */
  public int paddingType = 0;

  public final int getPaddingType()
  {
    return this.paddingType;
  }

  /**
   * style 3 gives shape_cart_radius_bg, 2 gives shape_cart_bottom_radius_bg, 1 gives
   * shape_cart_top_radius_bg; 0 and any other value fall back to shape_cart_normal_bg.
   */
  public final int getBackgroundResource()
  {
    if (this.style == 3)
      return R.drawable.shape_cart_radius_bg;
    if (this.style == 2)
      return R.drawable.shape_cart_bottom_radius_bg;
    if (this.style == 1)
      return R.drawable.shape_cart_top_radius_bg;
    return R.drawable.shape_cart_normal_bg;
  }

  public final void setStyle(int style)
  {
    this.style = style;
  }

  public final int getStyle()
  {
    return this.style;
  }
}
