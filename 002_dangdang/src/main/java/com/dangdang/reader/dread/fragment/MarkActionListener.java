package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

import com.dangdang.reader.dread.data.BookMarkInfo;

final class MarkActionListener implements android.view.View.OnClickListener {
  final BookMarkInfo mark;
  final int index;
  final Dialog dialog;
  final PdfMarkFragment fragment;

  MarkActionListener(PdfMarkFragment fragment, BookMarkInfo mark, int index, Dialog dialog) {
    this.fragment = fragment;
    this.mark = mark;
    this.index = index;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // The action runs before the dialog closes; if deleteMark throws, the dialog stays open.
    PdfMarkFragment.deleteMark(fragment, mark, index);
    dialog.dismiss();
  }
}
