/*
 * Keeps the fonts screen's currentPage in step with the pager: when a page is selected, its
 * position is stored and the tab headers are redrawn. The scroll callbacks are left empty.
 */
package com.dangdang.reader.dread;

import android.support.v4.view.ViewPager;

final class FontsPageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final FontsActivity activity;

  FontsPageChangeListener(FontsActivity paramFontsActivity)
  {
    this.activity = paramFontsActivity;
  }

  @Override
  public final void onPageScrollStateChanged(int paramInt)
  {
  }

  @Override
  public final void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  @Override
  public final void onPageSelected(int paramInt)
  {
    this.activity.currentPage = paramInt;
    this.activity.refreshTabs();
  }
}
