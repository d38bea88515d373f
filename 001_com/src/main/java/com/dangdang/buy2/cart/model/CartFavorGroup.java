/*
 * Serializable pairing of a section title with the products listed under it.
 */
package com.dangdang.buy2.cart.model;

import java.io.Serializable;
import java.util.List;

public class CartFavorGroup
  implements Serializable
{
  public List<CartProduct2> products;
  public String title;
}
