package com.dangdang.buy2.activities;

// maps a list mode to the case number used in the switches over it
public final class ModeIndexMap
{
  /**
   * Indexed by mode value minus one; an unlisted mode stays 0 and falls to the switch default.
   */
  static final int[] indexMap = new int[NewProductListActivity.ListMode.modes().length];

  static
  {
    try
    {
      indexMap[(NewProductListActivity.ListMode.DEFAULT - 1)] = 1;
    }
    catch (NoSuchFieldError e)
    {
    }
    try
    {
      indexMap[(NewProductListActivity.ListMode.ALTERNATE - 1)] = 2;
    }
    catch (NoSuchFieldError e)
    {
    }
  }
}
