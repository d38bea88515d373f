/*
 * Downloads the TTS component package from the URL that FlytekPkgChecker supplies, using the
 * inherited download manager, and shows progress and failure in one ongoing notification.
 * createImpl registers the redownload receiver. onStart registers the download listener when no
 * task exists and calls checkDownload. onDestroyImpl unregisters both. initNotify must build the
 * notification before updateNotify runs. The package-level static helpers give other classes
 * holding the service access to notification updates, the install intent, failure handling and the
 * redownload flag.
 */
package com.dangdang.reader.dread.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.dangdang.reader.common.utils.DateFormatter;
import com.dangdang.reader.dread.font.DictDownloadTask;
import com.dangdang.reader.dread.font.TtsDownloadTask;
import com.dangdang.reader.dread.tts.FlytekPkgChecker;
import com.dangdang.reader.dread.util.TtsFileUtil;
import com.dangdang.reader.lib.R;
import com.dangdang.utils.NetworkUtils;
import com.dangdang.zframework.log.LogM;
import com.dangdang.zframework.network.download.DownloadConstant;
import com.dangdang.zframework.network.download.DownloadManagerFactory;
import com.dangdang.zframework.network.download.IDownloadManager;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 啟動TTS的下載與安裝
 */

public class TTSDownloadService extends BaseDownloadService{
	
	/**
	 * Null until createDownloadModule runs; checkDownload passes it to every task it builds.
	 */
	private DownloadManagerFactory.DownloadModule downloadModule;

	@Override
    protected final DownloadManagerFactory.DownloadModule createDownloadModule() {
	    downloadModule = new DownloadManagerFactory.DownloadModule("tts");
	    return downloadModule;
    }
	
	@Override
	protected void createImpl() {
	    // Unregistered in onDestroyImpl. It answers the broadcast sent when the failure
	    // notification is clicked.
	    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		IntentFilter filter = new IntentFilter("dangdang.reader.tts.redownload");
		registerReceiver(downloadReceiver, filter);
		
		log(" createImpl ");
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		log(" onStart ");
		
		ttsUrl = FlytekPkgChecker.getComponentUrl();
		if (TextUtils.isEmpty(ttsUrl)) {
			return;
		}
		
		if(getTaskCount() > 0){
			if(redownloadRequested){
				showToast(getString(R.string.downloading_tts));
				
				redownloadRequested = true;
				checkDownload();
			}else{
				if(downloadedSize < totalSize && totalSize > 0){
					showToast(getString(R.string.downloading_tts));
				}
			}
		}else{
			registerListener(logTag, downloadListener);
			checkDownload();
			
			String fileName = getString(R.string.read_tts_download);
			startNotify(fileName);
		}
		
		if(!NetworkUtils.isNetworkConnected(getApplicationContext())){
			showToast(getString(R.string.network_exp));
		}
	}
	
	/**
	 * Re-reads the URL on each call; an empty one is logged and nothing starts.
	 */
	final void checkDownload(){
		ttsUrl = FlytekPkgChecker.getComponentUrl();
		if (TextUtils.isEmpty(ttsUrl)) {
			logError(" tts down url is empty ");
			return ;
		}
		String key = TtsFileUtil.getIndentid(ttsUrl);
		DownloadConstant.Status status = DownloadConstant.Status.UNSTART;
		String url = ttsUrl;
		File file = TtsFileUtil.getTtsFile(ttsUrl);
		long progress = TtsFileUtil.getFileSize(ttsUrl);
		long total = totalSize;
		
		// A file whose on-disk size equals a known total, say 5,000,000 of 5,000,000 bytes, counts
		// as done and no task starts. A zero total never counts as done, and the on-disk size
		// becomes the new task's starting progress.
		if(progress > 0 && totalSize > 0 && progress == totalSize){
			log("  tts  " + file +" download finish");
		}else{
			switch (status)
			{
				case PAUSE:
				case FAILED:
				case UNSTART:{
					showToast(getString(R.string.downloading_tts));
					
					TtsDownloadTask task = new TtsDownloadTask(downloadModule);
					task.setParams(key, progress, total, url, file);
					downloadManager.startDownload(task);
					break;
				}
				case DOWNLOADING:
				case PENDING:
				case RESUME:{
					DictDownloadTask task = new DictDownloadTask(downloadModule);
					task.setParams(key, progress, total, url, file);
					downloadManager.pauseDownload(task);
					break;
				}
			}
		}
		
		log(" tts checkDownload ");
	}

	@Override
	protected final void handleCommandResult(Message msg) {
		log(" onCommandResult getDictInfo Success ");
	}

	@Override
	protected final void onCommandFailed() {
		log(" onCommandResult getDictInfo failed ");
	}

	@Override
	protected IBinder onBindImpl(Intent intent) {
		return null;
	}

	@Override
	protected boolean onUnbindImpl(Intent intent) {
		return false;
	}

	@Override
	protected void onDestroyImpl() {
	    // Caught because unregisterReceiver throws if the receiver is not registered. A throw from
	    // unregisterListener also skips the receiver step.
	    try
	    {
	        unregisterListener(logTag);
	        unregisterReceiver(downloadReceiver);
	    }
	    catch (Exception e)
	    {
	        e.printStackTrace();
	    }

	}

	final void startNotify(String tickerText){
		// initNotify must come first because updateNotify dereferences the notification.
		initNotify(tickerText);
        updateNotify(0, "0.00%");
	}
	
    public void initNotify(String tickerText) {
        // Built only once, so later calls, including from showFailedNotify, keep the first ticker
        // text and views. FLAG_ONGOING_EVENT keeps the user from swiping it away.
        if(notification == null){
	    	notification = new Notification();
	        notification.icon = R.drawable.ic_launcher_s;
	        notification.flags = Notification.FLAG_ONGOING_EVENT;
	        notification.tickerText = tickerText;
	        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.read_dict_notify);
	        notification.contentView = contentView;
        }
    }

    /** 更新通知 **/
    private void updateNotify(int progress, String status) {
        notification.contentView.setProgressBar(R.id.msg_upgrade_progressbar, 100, progress, false);
        notification.contentView.setTextViewText(R.id.msg_upgrade_progress_percent, status);
        String fileName = getString(R.string.read_tts_download);
        // The title gains the formatted size only once totalSize is above 0.
        if(totalSize > 0){
        	fileName += "(" + DateFormatter.formatMB(totalSize) + ")";
        }
        notification.contentView.setTextViewText(R.id.msg_upgrade_progress_text, fileName);
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), R.string.app_name, new Intent(),
                PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = contentIntent;
        try{
            notificationManager.notify(notifyId,notification);
        }catch (Exception e)
        {
        	logError(" tts 2 sendNotify " + e.toString());
        }
    }
    
    final void showToast(String msg){
    	// One Toast is reused, so a new message replaces the current text instead of queueing
    	// another toast.
    	if(toast == null){
    		toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG);
    	}else{
    		toast.setDuration(Toast.LENGTH_LONG);
    		toast.setText(msg);
    	}
    	toast.show();
    }

    /** Updates the notification only on every fifth percent; below 1% it shows 2. */
    static void updateProgress(TTSDownloadService service, int progress, int total) {
        // Example: 37,000 of 200,000 gives 18.5 and a value of 18, so nothing updates; 40,000
        // gives 20.0 and the text 20.00%. There is no last-value check, so repeated calls at one
        // step repeat the update. A zero total yields a float NaN or infinity, not an exception.
        float percent = progress * 100.0F / total;
        DecimalFormat format = new DecimalFormat("0.00");
        int value;
        if (percent < 1.0F) {
            value = 2;
        } else {
            value = (int) percent;
        }
        if ((value == 100 || value % 5 == 0) && service.notification != null) {
            String text = format.format(percent) + "%";
            // Clearing the ticker stops progress updates from replaying the start ticker.
            service.notification.tickerText = null;
            service.updateNotify(value, text);
        }
    }

    static void installApk(TTSDownloadService service, File file) {
        Intent intent = new Intent();
        // NEW_TASK is required to start an activity from a service context, and the
        // package-archive MIME type routes the file to the system installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        service.startActivity(intent);
    }

    static void logInfo(TTSDownloadService service, String msg) {
        LogM.i(service.getClass().getSimpleName(), msg);
    }

    static void cancelNotify(TTSDownloadService service) {
        // Uses the same notifyId as every update, so it removes the progress or failure
        // notification.
        service.notificationManager.cancel(service.notifyId);
    }

    static void runDownloadFailTask(TTSDownloadService service) {
        // DownloadFailTask runs on the looper of the service's handler.
        service.handler.post(new DownloadFailTask(service));
    }

    static void setRedownloadRequested(TTSDownloadService service) {
        service.redownloadRequested = true;
    }

    /** Shows the failure notification; tapping it broadcasts a redownload request. */
    static void showFailedNotify(TTSDownloadService service) {
        // Reuses any existing notification, so the progress bar keeps its last value and only the
        // title switches to the failure text.
        service.initNotify(service.getString(R.string.read_tts_download));
        service.notification.contentView.setTextViewText(R.id.msg_upgrade_progress_text,
                service.getString(R.string.tts_downfailed));
        Intent intent = new Intent();
        intent.setAction("dangdang.reader.tts.redownload");
        // Clicking the root layout sends the action that downloadReceiver, registered in
        // createImpl, listens for.
        PendingIntent redownloadIntent = PendingIntent.getBroadcast(service.getApplicationContext(), 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        service.notification.contentView.setOnClickPendingIntent(R.id.notify_root_layout, redownloadIntent);
        PendingIntent contentIntent = PendingIntent.getActivity(service.getApplicationContext(), R.string.app_name,
                new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        service.notification.contentIntent = contentIntent;
        try {
            service.notificationManager.notify(service.notifyId, service.notification);
        } catch (Exception e) {
            service.logError(" tts 2 sendNotify " + e.toString());
        }
    }
    
    private Toast toast;
    private final Class<?> logTag = getClass();
    
    /**
     * Shared by updateNotify, showFailedNotify and cancelNotify, so each one replaces or removes
     * the same notification.
     */
    int notifyId = TtsFileUtil.NOTIFY_ID;
    /**
     * Null until initNotify runs; updateProgress skips updates while it is null.
     */
    Notification notification;
    NotificationManager notificationManager;


	/**
	 * onStart, checkDownload and updateNotify treat a totalSize of 0 as unknown.
	 */
	long downloadedSize, totalSize;
    boolean finishedFlag;
    String ttsUrl;
    final Handler handler = new ServiceHandler(this);
    
    final BroadcastReceiver downloadReceiver = new ReDownloadReceiver(this);
    final IDownloadManager.IDownloadListener downloadListener = new TTSDownloadListener(this);
    boolean redownloadRequested = false;
}
