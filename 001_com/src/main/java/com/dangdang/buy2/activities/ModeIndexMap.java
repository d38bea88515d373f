package com.dangdang.buy2.activities;

// maps a list mode to the case number used in the switches over it
public final class ModeIndexMap
{
  /**
   * Indexed by mode value minus one; an unlisted mode stays 0 and falls to the switch default.
   */
  static final int[] indexMap = new int[NewProductListActivity.DisplayMode.values().length];

  static
  {
    try
    {
      indexMap[(NewProductListActivity.DisplayMode.LIST_MODE - 1)] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      indexMap[(NewProductListActivity.DisplayMode.WATERFALL_MODE - 1)] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
  }
}
