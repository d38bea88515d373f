/*
 * Contract for a tab host to report readiness and tab changes.
 */
package com.dangdang.buy2.im.ui.mine.base;

public abstract interface TabCallback<T>
{
  public abstract boolean isTabReady();
  
  public abstract void onTabChanged(int first, int second);
}
