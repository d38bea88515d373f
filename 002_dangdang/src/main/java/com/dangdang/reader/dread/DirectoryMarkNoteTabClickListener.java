/*
 * Maps a click on one of three tab headers to the tab codes 1, 3 and 5, then redraws the tabs and
 * shows the selected one.
 */
package com.dangdang.reader.dread;

import android.view.View;

import com.dangdang.reader.lib.R;

final class DirectoryMarkNoteTabClickListener
  implements View.OnClickListener
{
  final DirectoryMarkNoteActivity activity;

  DirectoryMarkNoteTabClickListener(DirectoryMarkNoteActivity paramDirectoryMarkNoteActivity)
  {
    this.activity = paramDirectoryMarkNoteActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    int i = paramView.getId();
    if (i == R.id.read_dmn_dir)
    {
      this.activity.selectedTab = 1;
      DirectoryMarkNoteActivity.onDirOrMarkTabSelected(this.activity);
    }
    else if (i == R.id.read_dmn_mark)
    {
      this.activity.selectedTab = 3;
      DirectoryMarkNoteActivity.onDirOrMarkTabSelected(this.activity);
    }
    else if (i == R.id.read_dmn_note)
    {
      // Unlike the directory and mark tabs, the note tab does not call onDirOrMarkTabSelected.
      this.activity.selectedTab = 5;
    }
    // An id that matches no tab leaves selectedTab unchanged, but the tabs are still refreshed and
    // shown.
    this.activity.refreshTabs();
    this.activity.showSelectedTab();
  }
}
