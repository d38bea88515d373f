/*
 * Click handler that asks the directory, mark and note screen to share the book, whichever view
 * was clicked.
 */
package com.dangdang.reader.dread;

import android.view.View;

final class DirectoryMarkNoteShareListener
  implements View.OnClickListener
{
  final DirectoryMarkNoteActivity activity;

  DirectoryMarkNoteShareListener(DirectoryMarkNoteActivity paramDirectoryMarkNoteActivity)
  {
    this.activity = paramDirectoryMarkNoteActivity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.shareBook();
  }
}
