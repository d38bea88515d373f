/*
 * Handles the bookmark dialog's open action, jumping to the mark at the position captured when the
 * dialog was built. It uses gotoPdfMark for PDF and reflowed PDF books and gotoMark for the rest,
 * then dismisses the dialog; unlike a list tap, part comics take the gotoMark path here.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

final class MarkOpenClickListener
  implements View.OnClickListener
{
  final DmnMarkFragment fragment;
  final int position;
  final Dialog dialog;

  MarkOpenClickListener(DmnMarkFragment paramDmnMarkFragment, int paramInt, Dialog paramDialog)
  {
    this.fragment = paramDmnMarkFragment;
    this.position = paramInt;
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    if ((this.fragment.isPdf) || (this.fragment.isPdfReflow))
      this.fragment.gotoPdfMark(this.position);
    else
      DmnMarkFragment.gotoMark(this.fragment, this.position);
    this.dialog.dismiss();
  }
}
