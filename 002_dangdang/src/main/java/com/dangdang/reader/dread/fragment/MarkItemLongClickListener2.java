/*
 * Long-press handler for the bookmark list: it looks up the pressed row in fragment.marks and
 * opens the operation dialog for that position unless the row is a header.
 */
package com.dangdang.reader.dread.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.reader.dread.data.BookMarkInfo;

// 书签Item长按
final class MarkItemLongClickListener2 implements AdapterView.OnItemLongClickListener {
  final PdfMarkFragment fragment;

  MarkItemLongClickListener2(PdfMarkFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onItemLongClick(AdapterView<?> parent, View view, int postion, long id) {
    BookMarkInfo markInfo = fragment.marks.get(postion);
    if (markInfo.header) {
      // Header rows still return true, so the press counts as handled without any dialog.
      return true;
    }
    PdfMarkFragment.showMarkOperationDialog(fragment, postion);
    return true;
  }
}
