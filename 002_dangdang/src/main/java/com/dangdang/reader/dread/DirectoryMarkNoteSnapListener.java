/*
 * Click handler that calls the directory screen's snapToReadScreen, whichever view was clicked;
 * the clicked view itself is not used.
 */
package com.dangdang.reader.dread;

import android.view.View;

final class DirectoryMarkNoteSnapListener
  implements View.OnClickListener
{
  final DirectoryMarkNoteActivity activity;

  DirectoryMarkNoteSnapListener(DirectoryMarkNoteActivity paramDirectoryMarkNoteActivity)
  {
    this.activity = paramDirectoryMarkNoteActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.snapToReadScreen();
  }
}
