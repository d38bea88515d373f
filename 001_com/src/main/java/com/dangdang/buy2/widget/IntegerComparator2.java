/*
 * Orders Integer values ascending by returning 1, -1 or 0 from direct comparisons rather than a
 * subtraction, so extreme values cannot overflow. For example, compare(5, 9) returns -1 and
 * compare(9, 9) returns 0.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

public final class IntegerComparator2 implements Comparator<Integer> {
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  IntegerComparator2(IndexViewMainFivePlus indexView) {
    this.indexView = indexView;
  }
  
  @Override
  public final int compare(Integer first, Integer second) {
    // A supported PatchProxy result supplies the boxed int instead. Null arguments throw
    // NullPointerException when unboxed.
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { first, second }, this, patchRedirect, false, 25402, new Class[] { Integer.class, Integer.class }, int.class);
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : ((first.intValue() > second.intValue()) ? 1 : ((first.intValue() < second.intValue()) ? -1 : 0));
  }
}
