/*
 * Serializable record of one gift's image, name and url, as held in CartGiftList.
 */
package com.dangdang.buy2.cart.model;

import java.io.Serializable;

public class CartGiftInfo
  implements Serializable
{
  public String image;
  public String name;
  public String url;
}
