/*
 * Run after the dictionary download reports complete. In auto mode it only logs; otherwise it
 * shows the finish string as a toast and as all three notification texts.
 */
package com.dangdang.reader.dread.service;

import com.dangdang.reader.lib.R;

final class DictFinishRunnable implements Runnable
{
	  DictFinishRunnable(DictDownloadListener paramDictDownloadListener)
	  {
	    super();
	    this.listener = paramDictDownloadListener;
	  }

	  public final void run()
	  {
	    if (this.listener.service.isAutoMode())
	    {
	      this.listener.service.log(" downFinish auto ");
	      return;
	    }
	    String str = this.listener.service.getResources().getString(R.string.dict_downfinish);
	    this.listener.service.showToast(str);
	    this.listener.service.sendNotify(str, str, str);
	  }

	final DictDownloadListener listener;

}
