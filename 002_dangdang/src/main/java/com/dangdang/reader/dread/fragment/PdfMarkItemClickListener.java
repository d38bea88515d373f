/*
 * Opens the tapped PDF bookmark by returning its page to the caller through
 * PdfMarkFragment.gotoPage; rows that are chapter headers in the marks list are ignored.
 */
package com.dangdang.reader.dread.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.dangdang.reader.dread.data.BookMarkInfo;

final class PdfMarkItemClickListener
  implements AdapterView.OnItemClickListener
{
  final PdfMarkFragment fragment;

  PdfMarkItemClickListener(PdfMarkFragment paramPdfMarkFragment)
  {
    this.fragment = paramPdfMarkFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // paramInt indexes marks directly, which includes the inserted header rows, so a tap on a
    // header does nothing.
    if (!this.fragment.marks.get(paramInt).header)
    {
      PdfMarkFragment.gotoPage(this.fragment, this.fragment.marks.get(paramInt).pageIndex);
    }
  }

}
