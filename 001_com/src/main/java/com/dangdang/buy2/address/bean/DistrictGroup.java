/*
 * Serializable group holding a name, a count and a list of integer ids that starts empty, not
 * null.
 */
package com.dangdang.buy2.address.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DistrictGroup
implements Serializable
{
  public int count;
  public List<Integer> ids = new ArrayList();
  public String name;
}
