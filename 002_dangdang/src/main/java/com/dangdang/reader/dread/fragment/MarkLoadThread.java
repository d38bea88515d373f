/*
 * Thread whose run calls PdfMarkFragment.loadMarks for the given fragment away from the calling
 * thread.
 */
package com.dangdang.reader.dread.fragment;

// 书签加载Thread
final class MarkLoadThread extends Thread {
  final PdfMarkFragment fragment;
  MarkLoadThread(PdfMarkFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    PdfMarkFragment.loadMarks(fragment);
  }
}
