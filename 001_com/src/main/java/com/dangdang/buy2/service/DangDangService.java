/*
 * Keeps a log of app events on external storage and trims the image cache, all driven by
 * broadcasts to an inner receiver. A save broadcast carries page, event and other fields that
 * writeLog formats into one bracketed line and hands to the shared LogManager. An upload broadcast
 * has the manager deal with the stale log file and may stop the service. A cache-check broadcast
 * measures the app's storage folder and deletes the oldest half of one image folder once it grows
 * too large. Calls into the manager lock on the manager itself, and the log paths are fixed in
 * onCreate before the receiver is registered.
 */
package com.dangdang.buy2.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;

import com.dangdang.core.analytics.LogManager;
import com.dangdang.core.util.ChannelUtil;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.core.utils.ImageUtils;
import com.dangdang.helper.DDApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;

public class DangDangService extends Service {

	private static final String rootDirName = "dangdang";
	private static final String logDirName = "logs";
	private static final String logFileName = "log.txt";

	/**
	 * Set on each onCreate, so a later instance of the service replaces the context and, below,
	 * the shared writer for every caller.
	 */
	private static Context appContext;
	public static LogManager logWriter;
	private File logFile;
	private File logDir;
	private DDApplication application;
	private String lastLog = "";

	private LogReceiver logReceiver = new LogReceiver();

	/**
	 * Deletes the first half of the array, rounded down, so callers must sort it oldest first;
	 * with 7 files, indices 0 to 2 are deleted and 4 files remain.
	 */
	private static void trimOldFiles(final File[] files) {
		if ((files != null) && (files.length > 0)) {
			final int halfLength = files.length / 2;
			for (int i = 0; i < halfLength; i++) {
				final File file = files[i];
				if (file.exists()) {
					file.delete();
				}
			}
		}
	}

	/**
	 * Sums file lengths in bytes, recursing into subfolders; a folder that cannot be listed adds
	 * zero.
	 */
	private static long getDirSize(final File dir) {
		long size = 0;
		final File[] files = dir.listFiles();
		if (files != null) {
			for (File f : files) {
				size += f.isDirectory() ? getDirSize(f) : f.length();
			}
		}
		return size;
	}

	private static boolean isSdCardMounted() {
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}

	/**
	 * Builds one newline-ended line of thirteen bracketed fields and writes it only while external
	 * storage is mounted; a null args or new_flag becomes an empty field, while a null entityId is
	 * appended as the text null.
	 */
	public final void writeLog(final int pageId, final int eventId, final String args, final String entityId, final int staTime, final String new_flag) {
		final String cpArgs = args == null ? "" : args;

		final String pageIdStr = Integer.toString(pageId);
		final String eventIdStr = Integer.toString(eventId);
		final String staTimeStr = Integer.toString(staTime);

		// 取得当前时间
		final Date date = new Date();
		final String timeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
		StringBuffer sb = new StringBuffer();
		// 1.时间戳
		sb.append("[").append(timeStr).append("]");
		// 2.用户标识
		sb.append("[").append(CommonUtils.getUdid(appContext)).append("]");
		// 3.渠道标识
		sb.append("[").append(application.getEnvironment()).append("]");
		// 4.页面ID
		sb.append("[").append(pageIdStr).append("]");
		// 5.事件ID
		sb.append("[").append(eventIdStr).append("]");
		// 6.客户端类型
		sb.append("[").append("android").append("]");
		// 7.客户端版本
		sb.append("[").append(ImageUtils.getVersionName(appContext)).append("]");
		// 8.设备信息
		sb.append("[").append(CommonUtils.getDeviceInfo()).append("]");

		// Fields 9 and 10 hold the entity id and the stay time exactly as the sender passed them.
		sb.append("[").append(entityId).append("]");
		sb.append("[").append(staTimeStr).append("]");
		// 11.友盟渠道标识
		sb.append("[").append(ChannelUtil.getChannel(appContext)).append("]");
		sb.append("[").append(cpArgs).append("]");
		sb.append("[").append(new_flag == null ? "" : new_flag).append("]");
		sb.append("\n");
		lastLog = sb.toString();
		if (isSdCardMounted()) {
			// Locking the shared writer serialises this append with the stale-file handling in the
			// upload branch.
			synchronized (logWriter) {
				logWriter.appendToFile(lastLog, logDir, logFile);
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
		application = (DDApplication) this.getApplication();
		logWriter = new LogManager(appContext);
		// Both paths sit under the external storage root, ending in dangdang/logs/log.txt, and the
		// folder is passed to the manager with the file on every append.
		final String rootDir = Environment.getExternalStorageDirectory().toString() + File.separator + rootDirName + File.separator + logDirName;
		logFile = new File(rootDir, logFileName);
		logDir = new File(rootDir);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.dangdang.buy2.action.SAVE_LOG");
		filter.addAction("com.dangdang.buy2.action.UPLOAD_LOG");
		filter.addAction("com.dangdang.buy2.action.ACTION_CHECK_FILE_CACHE");

		// Only the app sends these actions: from Android 13 on, other apps' broadcasts of them are kept out.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(logReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(logReceiver, filter);
		}
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(logReceiver);
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Starting the service does nothing more; all work arrives through the receiver registered
		// in onCreate.
		super.onStart(intent, startId);
	}

	final class LogReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if (action.equals("com.dangdang.buy2.action.SAVE_LOG")) {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					// Missing ints default to 0 and a missing subject id becomes an empty entity
					// id; a broadcast with no extras writes nothing.
					final int pageId = extras.getInt("page_id", 0);
					final int eventId = extras.getInt("event_id", 0);
					final String args = extras.getString("args");
					final String subjectId = extras.getString("subject_id");
					final String entityId = subjectId == null ? "" : subjectId;
					final int staTime = extras.getInt("stay_time", 0);
					final String new_flag = extras.getString("new_flag");
					writeLog(pageId, eventId, args, entityId, staTime, new_flag);
				}
			} else if (action.equals("com.dangdang.buy2.action.UPLOAD_LOG")) {
				final boolean stop = intent.getBooleanExtra("stop", false);

				if (isSdCardMounted()) {
					synchronized (logWriter) {
						logWriter.deleteStaleLogFile(logFile);
					}
				}
				// Stopping depends only on the stop extra, not on whether storage was mounted.
				if (stop) {
					stopSelf();
				}
			} else if (action.equals("com.dangdang.buy2.action.ACTION_CHECK_FILE_CACHE")) {
				final String rootDir = Environment.getExternalStorageDirectory().toString() + File.separator + rootDirName;
				File root = new File(rootDir);
				// 52428800 bytes is 50 × 1024 × 1024, so trimming starts once the whole dangdang
				// folder, logs included, reaches 50 MiB.
				if ((root.exists()) && (root.isDirectory()) && (getDirSize(root) >= 52428800L)) {
					// Only the first subfolder whose name contains imgs is trimmed; the break ends
					// the scan after it, whatever that folder's own size.
					for (File dir : root.listFiles()) {
						if (dir.isDirectory()) {
							if (dir.getName().contains("imgs")) {
								File[] files = dir.listFiles();
								// Sorting oldest first is what makes trimOldFiles delete the older
								// half.
								Arrays.sort(files, new ModifiedTimeComparator());
								trimOldFiles(files);
								break;
							}
						}
					}
				}
			}
		}
	}

	// 按照文件最后更新日期排序
	private final class ModifiedTimeComparator implements Comparator {
		@Override
		public final boolean equals(final Object obj) {
			return true;
		}

		@Override
		public final int compare(final Object o1, final Object o2) {
			final File p1 = (File) o1;
			final File p2 = (File) o2;
			// Reduces the gap to its sign instead of casting it to int, since millisecond gaps can
			// pass the int range; files modified at 1000 and 3000 ms give -1, so the older one
			// comes first.
			final long diff = p1.lastModified() - p2.lastModified();
			return diff > 0 ? 1 : diff == 0 ? 0 : -1;
		}
	}
}
