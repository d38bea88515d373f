/*
 * When run, it shows the service's start-dictionary-download toast, on whatever thread runs it.
 */
package com.dangdang.reader.dread.service;

import com.dangdang.reader.lib.R;

final class DictStartDownloadRunnable implements Runnable{
	DictStartDownloadRunnable(DictDownloadService paramDictDownloadService){
		super();
		service = paramDictDownloadService;
	}
	public final void run(){
		service.showToast(service.getString(R.string.startdownload_dict));
	}

	final DictDownloadService service;
}
