/*
 * Event carrying a selected District together with an int code.
 */
package com.dangdang.buy2.address.event;

import com.dangdang.buy2.address.bean.District;

public class AddressSelection {
  public int code;
  public District district;
}
