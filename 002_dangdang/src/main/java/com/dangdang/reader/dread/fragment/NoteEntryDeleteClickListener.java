/*
 * Deletes the note entry captured when the dialog was built by passing the whole NoteAnchor to
 * DmnNoteFragment.deleteNoteEntry, then dismisses the dialog.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

import com.dangdang.reader.dread.data.NoteAnchor;

final class NoteEntryDeleteClickListener
  implements View.OnClickListener
{
  final DmnNoteFragment fragment;
  /**
   * Captured at construction, so the click acts on this anchor regardless of later list changes.
   */
  final NoteAnchor note;
  final Dialog dialog;

  NoteEntryDeleteClickListener(DmnNoteFragment paramDmnNoteFragment, NoteAnchor paramNoteAnchor, Dialog paramDialog)
  {
    this.fragment = paramDmnNoteFragment;
    this.note = paramNoteAnchor;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    DmnNoteFragment.deleteNoteEntry(this.fragment, this.note);
    this.dialog.dismiss();
  }
}
