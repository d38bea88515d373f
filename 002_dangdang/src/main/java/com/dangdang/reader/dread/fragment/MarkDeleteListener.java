/*
 * Delete-confirm click handler: it closes its dialog and then hands the stored index to
 * PdfMarkFragment.deleteMark.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

// 删除Mark确定按钮
final class MarkDeleteListener implements View.OnClickListener {
  final Dialog dialog;
  final int index;
  final PdfMarkFragment fragment;

  MarkDeleteListener(PdfMarkFragment fragment, Dialog dialog, int index) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.index = index;
  }

  @Override
  public final void onClick(View view) {
    // Closing first means the dialog goes away even if deleteMark throws.
    dialog.dismiss();
    PdfMarkFragment.deleteMark(fragment, index);
  }
}
