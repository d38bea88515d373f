/*
 * Turns dictionary download events into service state and UI work: finished files are unzipped and
 * a status saved, failed ones cleaned up and reported, progress sent in throttled steps, and each
 * file's total size stored. UI work goes through the service's uiHandler, either as posted
 * runnables or as what=1 progress messages, and both finish and failure add one to the service's
 * shared retryCount.
 */
package com.dangdang.reader.dread.service;

import android.content.Intent;
import android.os.Message;

import com.dangdang.execption.UnZipException;
import com.dangdang.reader.dread.util.DictManager;
import com.dangdang.zframework.network.download.IDownloadManager;

final class DictDownloadListener implements IDownloadManager.IDownloadListener{
	DictDownloadListener(DictDownloadService paramDictDownloadService)
	{
		super();
		service = paramDictDownloadService;
		lastPercent = 0;
	}
	@Override
	public final void onDownloadFinish(IDownloadManager.DownloadInfo paramDownloadInfo){
		// A failed unzip deletes the downloaded file, but the status save, count and broadcast
		// below still run.
		service.printServiceLog(" onDownloadFinish " + paramDownloadInfo);
		boolean flag = true;
		try
		{
			DictManager.unDictZip(paramDownloadInfo.url, paramDownloadInfo.file);
		}
		catch (UnZipException localUnZipException)
		{
			flag = false;
			localUnZipException.printStackTrace();
			DictDownloadService.deleteFile(paramDownloadInfo.file);
		}
		service.config.saveDictStatus(1);
		service.retryCount = 1 + service.retryCount;
		boolean finishFlag = DictManager.isDownloadFinish();
		// The finish runnable is posted only when DictManager reports the download finished, and
		// the zip is deleted only if the unzip above succeeded.
		if((finishFlag || service.retryCount >= service.urlCount) && finishFlag){
			service.uiHandler.post(new DictFinishRunnable(this));
			if(flag){
				service.printServiceLog(" onDownloadFinish deleteDictZip ");
				service.deleteDictZip();
			}
		}
		Intent intent = new Intent();
		intent.setAction("android.dang.action.reader.initdictpath");
		service.sendBroadcast(intent);
		// Reset so the next file's progress steps start from scratch.
		lastPercent = 0;
	}
	@Override
	public final void onDownloadFailed(IDownloadManager.DownloadInfo paramDownloadInfo, IDownloadManager.DownloadExp paramDownloadExp){
		service.printServiceLog(" onDownloadFailed " + paramDownloadInfo);
		service.notifyDictDownloadFailed();
		lastPercent = 0;
		// If deleting the partial file throws, pauseAll is skipped, but the count and the failure
		// notice still run.
		try
		{
			if(paramDownloadInfo.file.exists()){
				paramDownloadInfo.file.delete();
			}
			service.pauseAll();
		}catch (Exception localException){
			localException.printStackTrace();
		}
		service.retryCount = 1 + service.retryCount;
		service.uiHandler.post(service::showDownloadFailedNotify);
	}
	@Override
	public final void onDownloading(IDownloadManager.DownloadInfo paramDownloadInfo)
	{
		long l1 = paramDownloadInfo.progress.progress;
		long l2 = paramDownloadInfo.progress.total;
		float scaledProgress = 100.0F * l1;
		float percent = scaledProgress / (float)l2;
		int i;
		// Example: 450 of 1000 bytes gives 45.0, so i is 45, a multiple of 5, and one message is
		// sent. Below 1%, i is forced to 2, which never passes the check below.
		if(percent < 1.0F){
			i = 2;
		}else{
			i = (int)percent;
		}
		if((i == 100 || i % 5 == 0) && i != lastPercent){
			if(service.isAutoMode()){
				service.log(" downloading auto ");
			}else{
				int index = service.getUrlIndex(paramDownloadInfo.url);
				Message message = service.uiHandler.obtainMessage(1);
				message.arg1 = (int)l1;
				message.arg2 = (int)l2;
				message.obj = index;
				service.uiHandler.sendMessage(message);
			}
			lastPercent = i;
		}
	}
	@Override
	public final void onFileTotalSize(IDownloadManager.DownloadInfo paramDownloadInfo){
		service.printServiceLog(" onFileTotalSize " + paramDownloadInfo);
		int i = service.getUrlIndex(paramDownloadInfo.url);
		long l = paramDownloadInfo.progress.total;
		service.config.saveFileSize(paramDownloadInfo.url, l);
		if(service.isAutoMode()){
			service.log(" fileTotalSize auto ");
		}else{
			service.uiHandler.post(new DictFileSizeRunnable(this, i, l));
		}
	}
	@Override
	public final void onPauseDownload(IDownloadManager.DownloadInfo paramDownloadInfo){}

	private int lastPercent;
	final DictDownloadService service;
}
