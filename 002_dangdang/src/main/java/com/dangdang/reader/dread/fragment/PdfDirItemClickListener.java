/*
 * Sends the tapped row position of the PDF directory list to PdfDirFragment.gotoDirItem, which
 * does the navigation.
 */
package com.dangdang.reader.dread.fragment;

import android.view.View;
import android.widget.AdapterView;

final class PdfDirItemClickListener
  implements AdapterView.OnItemClickListener
{
  final PdfDirFragment fragment;

  PdfDirItemClickListener(PdfDirFragment paramPdfDirFragment)
  {
    this.fragment = paramPdfDirFragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    PdfDirFragment.gotoDirItem(this.fragment, paramInt);
  }
}
