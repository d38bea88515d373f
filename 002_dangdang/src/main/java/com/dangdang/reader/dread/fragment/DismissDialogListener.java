/*
 * Click handler that only closes the dialog it was built with; the fragment it also stores plays
 * no part here.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

final class DismissDialogListener implements View.OnClickListener {
  final Dialog dialog;
  final PdfMarkFragment fragment;

  DismissDialogListener(PdfMarkFragment fragment, Dialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
  }
}
