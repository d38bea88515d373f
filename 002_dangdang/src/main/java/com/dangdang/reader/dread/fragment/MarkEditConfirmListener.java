/*
 * Confirm handler for the mark edit dialog: it reads and trims the edit field's text and passes it
 * with the index to PdfMarkFragment.renameMark.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

import com.dangdang.zframework.view.DDEditText;

// 编辑Mark确定按钮
final class MarkEditConfirmListener implements View.OnClickListener {
  final DDEditText text;
  final int index;
  final Dialog dialog;
  final PdfMarkFragment fragment;

  MarkEditConfirmListener(PdfMarkFragment fragment, DDEditText text, int index, Dialog dialog) {
    this.fragment = fragment;
    this.text = text;
    this.index = index;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // Trimmed first, so input that is only whitespace reaches renameMark as an empty string.
    String mark = text.getText().toString().trim();
    // The dialog closes only when renameMark returns true; on false it stays open with the typed
    // text still in place.
    if (PdfMarkFragment.renameMark(fragment, mark, index)) {
      dialog.dismiss();
    }
  }
}
