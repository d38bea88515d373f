/*
 * When the user swipes to another page, the activity's selected-tab code is derived from the page
 * position, the tabs are redrawn, and that page's fragment reloads if it needs to.
 */
package com.dangdang.reader.dread;

import android.support.v4.view.ViewPager;

final class DirectoryMarkNotePageChangeListener
  implements ViewPager.OnPageChangeListener
{
  final DirectoryMarkNoteActivity activity;

  DirectoryMarkNotePageChangeListener(DirectoryMarkNoteActivity paramDirectoryMarkNoteActivity)
  {
    this.activity = paramDirectoryMarkNoteActivity;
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
    // Position p maps to 2p+1, so pages 0, 1 and 2 give 1, 3 and 5, the same codes
    // DirectoryMarkNoteTabClickListener sets.
    this.activity.selectedTab = (-1 + (paramInt + 1) * 2);
    this.activity.refreshTabs();
    this.activity.pageAdapter.getItem(paramInt).reloadIfNeed();
  }
}
