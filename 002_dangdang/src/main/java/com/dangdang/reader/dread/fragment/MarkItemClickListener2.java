/*
 * Menu click handler that jumps to a chosen bookmark: it sends mark.pageIndex to
 * PdfMarkFragment.gotoPage, then closes the dialog.
 */
package com.dangdang.reader.dread.fragment;

import android.app.Dialog;
import android.view.View;

import com.dangdang.reader.dread.data.BookMarkInfo;

// 从书签列表弹出来书签菜单 跳转到页面
final class MarkItemClickListener2 implements View.OnClickListener {
  final Dialog dialog;
  final BookMarkInfo mark;
  final PdfMarkFragment fragment;

  MarkItemClickListener2(PdfMarkFragment fragment, BookMarkInfo mark, Dialog dialog) {
    this.fragment = fragment;
    this.mark = mark;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    // gotoPage runs before dismiss, so an exception there leaves the dialog open.
    PdfMarkFragment.gotoPage(fragment, mark.pageIndex);
    dialog.dismiss();
  }
}
