/*
 * Point redemption data filled by CartBalanceRequest: total points needed, points the user holds,
 * a message and the products offered for points.
 */
package com.dangdang.buy2.cart.model;

import java.io.Serializable;
import java.util.List;

public class CartPointRedeem
  implements Serializable
{
  public List<CartProduct2> favorProducts;
  public String message;
  public int totalPointNeeded;
  public int userPoints;
}
