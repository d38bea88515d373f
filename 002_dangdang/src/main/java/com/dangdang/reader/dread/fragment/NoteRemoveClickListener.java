/*
 * Removes a note from the dialog; unlike the entry delete action, only the anchor's noteData is
 * handed to DmnNoteFragment.removeNote, after which the dialog is dismissed.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

import com.dangdang.reader.dread.data.NoteAnchor;

final class NoteRemoveClickListener
  implements View.OnClickListener
{
  final DmnNoteFragment fragment;
  final NoteAnchor note;
  final Dialog dialog;

  NoteRemoveClickListener(DmnNoteFragment paramDmnNoteFragment, NoteAnchor paramNoteAnchor, Dialog paramDialog)
  {
    this.fragment = paramDmnNoteFragment;
    this.note = paramNoteAnchor;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    // note.noteData is read here, so the captured anchor must be non-null.
    DmnNoteFragment.removeNote(this.fragment, this.note.noteData);
    this.dialog.dismiss();
  }
}
