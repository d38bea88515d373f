/*
 * Once a file's total size is known, it shows the start notification with the dictionary-download
 * title and that file's URL index from the listener.
 */
package com.dangdang.reader.dread.service;

import com.dangdang.reader.lib.R;

final class DictFileSizeRunnable implements Runnable
{
	  DictFileSizeRunnable(DictDownloadListener paramDictDownloadListener, int paramInt, long paramLong)
	  {
	    super();
	    this.outer = paramDictDownloadListener;
	    this.count = paramInt;
	    this.total = paramLong;
	  }

	  public final void run()
	  {
	    this.outer.service.showStartNotify(this.outer.service.getResources().getString(R.string.dict_download), this.count);
	  }

	  final long total;
	  final int count;
	  final DictDownloadListener outer;
}
