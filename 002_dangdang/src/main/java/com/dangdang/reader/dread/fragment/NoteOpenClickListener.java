/*
 * Handles the note dialog's open action: it jumps to the note at the captured position through
 * DmnNoteFragment.gotoNote, then dismisses the dialog.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

final class NoteOpenClickListener
  implements View.OnClickListener
{
  final DmnNoteFragment fragment;
  final int position;
  final Dialog dialog;

  NoteOpenClickListener(DmnNoteFragment paramDmnNoteFragment, int paramInt, Dialog paramDialog)
  {
    this.fragment = paramDmnNoteFragment;
    this.position = paramInt;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    DmnNoteFragment.gotoNote(this.fragment, this.position);
    this.dialog.dismiss();
  }
}
