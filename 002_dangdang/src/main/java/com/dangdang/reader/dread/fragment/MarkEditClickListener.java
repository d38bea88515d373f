/*
 * Holds the fragment, the row menu's dialog and the row position fixed when that menu was built,
 * so a later click edits that same row's bookmark through PdfMarkFragment's static
 * showMarkEditDialog.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

// 书签菜单的编辑按钮：关闭菜单，打开书签标题编辑框
final class MarkEditClickListener implements View.OnClickListener {
  final PdfMarkFragment fragment;
  final Dialog dialog;
  final int position;

  MarkEditClickListener(PdfMarkFragment fragment, Dialog dialog, int position) {
    this.fragment = fragment;
    this.dialog = dialog;
    this.position = position;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    PdfMarkFragment.showMarkEditDialog(fragment, position);
  }
}
