/*
 * Shows the note operation dialog for the long-pressed row position.
 */
package com.dangdang.reader.dread.fragment;

import android.view.View;
import android.widget.AdapterView;

final class NoteItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final DmnNoteFragment fragment;

  NoteItemLongClickListener(DmnNoteFragment paramDmnNoteFragment)
  {
    this.fragment = paramDmnNoteFragment;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    DmnNoteFragment.showNoteOperationDialog(this.fragment, paramInt);
    // True consumes the long press, so no ordinary item click follows it.
    return true;
  }
}
