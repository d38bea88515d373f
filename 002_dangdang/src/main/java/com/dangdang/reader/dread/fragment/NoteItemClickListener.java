/*
 * Opens the tapped note by passing its row position to DmnNoteFragment.gotoNote; unlike bookmarks,
 * no branch on book format is made here.
 */
package com.dangdang.reader.dread.fragment;

import android.view.View;
import android.widget.AdapterView;

final class NoteItemClickListener
  implements AdapterView.OnItemClickListener
{
  final DmnNoteFragment fragment;

  NoteItemClickListener(DmnNoteFragment paramDmnNoteFragment)
  {
    this.fragment = paramDmnNoteFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    DmnNoteFragment.gotoNote(this.fragment, paramInt);
  }
}
