/*
 * Orders Integer values in ascending order for IndexViewCustomFZG, and a Robust patch can supply
 * the result in place of the comparison.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public final class IntegerComparator
  implements Comparator
{
  public static ChangeQuickRedirect patchRedirect;
  final IndexViewCustomFZG owner;
  
  IntegerComparator(IndexViewCustomFZG owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final int compare(Object first, Object second)
  {
    // The casts happen before the patch check, so a non-Integer argument throws ClassCastException
    // even when a patch is installed. A null argument passes the cast but throws when unboxed.
    Integer firstValue = (Integer) first;
    Integer secondValue = (Integer) second;
    PatchProxyResult result = PatchProxy.proxy(new Object[] { firstValue, secondValue }, this, patchRedirect, false, 25251, new Class[] { Integer.class, Integer.class }, Integer.TYPE);
    if (result.isSupported) {
      return ((Integer) result.result).intValue();
    }
    // Explicit comparisons return only -1, 0 or 1 and cannot overflow. For example, 3 against 7
    // gives -1, 7 against 3 gives 1, and equal values give 0.
    if (firstValue.intValue() > secondValue.intValue()) {
      return 1;
    }
    if (firstValue.intValue() < secondValue.intValue()) {
      return -1;
    }
    return 0;
  }
}
