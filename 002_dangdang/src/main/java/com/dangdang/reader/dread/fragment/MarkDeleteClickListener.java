/*
 * Deletes a bookmark from the operation dialog and then closes the dialog. PDF and reflowed PDF
 * books delete by position in markList, while other books delete the fragment's selected mark, so
 * position is used only on the PDF path.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

final class MarkDeleteClickListener
  implements View.OnClickListener
{
  final DmnMarkFragment fragment;
  final int position;
  final Dialog dialog;

  MarkDeleteClickListener(DmnMarkFragment paramDmnMarkFragment, int paramInt, Dialog paramDialog)
  {
    this.fragment = paramDmnMarkFragment;
    this.position = paramInt;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    if ((this.fragment.isPdf) || (this.fragment.isPdfReflow))
      DmnMarkFragment.deletePdfMark(this.fragment, this.fragment.markList, this.position);
    else
      DmnMarkFragment.deleteMark(this.fragment, this.fragment.selectedMark);
    // The dialog is dismissed whichever delete path ran.
    this.dialog.dismiss();
  }
}
