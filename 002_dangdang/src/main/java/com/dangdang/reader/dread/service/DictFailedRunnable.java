/*
 * When run, it cancels the service's notification and shows the dictionary-download-failed toast.
 */
package com.dangdang.reader.dread.service;

import com.dangdang.reader.lib.R;

final class DictFailedRunnable implements Runnable{
	DictFailedRunnable(DictDownloadService paramDictDownloadService)
	{
		super();
		service = paramDictDownloadService;
	}
	public final void run()
	{
		service.config.cancelNofition();
		service.showToast(service.getResources().getString(R.string.dict_downfailed));
	}

	final DictDownloadService service;
}
