/*
 * Handles the dictionary redownload broadcast by restarting the download through the service, and
 * ignores every other action. In auto mode it only logs; otherwise it shows the start notification
 * with index 0 and then calls checkDownload.
 */
package com.dangdang.reader.dread.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dangdang.reader.lib.R;

final class DictRedownloadReceiver extends BroadcastReceiver
{
	  DictRedownloadReceiver(DictDownloadService paramDictDownloadService)
	  {
	    this.service = paramDictDownloadService;
	  }

	  public final void onReceive(Context paramContext, Intent paramIntent)
	  {
	    if ("dangdang.reader.dict.redownload".equals(paramIntent.getAction()))
	    {
	      if (this.service.isAutoMode())
	      {
	        this.service.log(" mReceiver auto ");
	        return;
	      }
	      String str = this.service.getString(R.string.dict_download);
	      this.service.showStartNotify(str, 0);
	      this.service.checkDownload();
	    }
	  }

	final DictDownloadService service;
}
