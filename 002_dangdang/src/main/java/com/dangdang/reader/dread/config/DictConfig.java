/*
 * Keeps the dictionary on/off state and cached download sizes in the app's private
 * SharedPreferences. The on/off state is stored under "dictstatus", and each download size under a
 * key made from the URL's hash. getDictStatus reports closed whenever the dictionary directory is
 * empty or its files are missing, whatever value is stored. checkDictFile stores an open state
 * only if none has been saved yet.
 */
package com.dangdang.reader.dread.config;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dangdang.reader.dread.util.DictManager;
import com.dangdang.reader.lib.R;
import com.dangdang.zframework.log.LogM;

public final class DictConfig {
	
	private Context context;
	
	/**
	 * The drawable resource id doubles as the notification id that cancelNofition cancels.
	 */
	public static final int NOTIFICATION_ID = R.drawable.dict_note;
	
	public DictConfig(Context context) {
		this.context = context;
	}
	
	public String getDictPath() {
		return DictManager.getDictDir();
	}
	
	public void checkDictFile() {
		// A saved state, including a user's close, is never overwritten here; if no files exist
		// yet, nothing is saved, so a later call can still open it.
		if (hasDictStatus()) {
			return;
		}
		if (DictManager.hasDictFiles()) {
			saveDictStatus(DictStatus.DICT_OPEN);
		}
	}
	
	/**
	 * 有没有Dict 状态
	 */
	public boolean hasDictStatus() {
	    return getPreferences().contains("dictstatus");
	}
	
	public int getDictStatus() {
		int dictStatus = getPreferences().getInt("dictstatus", DictStatus.DICT_CLOSE);
		// 检查路径是否有效
		if (TextUtils.isEmpty(getDictPath()) || !DictManager.hasDictFiles()) {
			return DictStatus.DICT_CLOSE;
		}
		return dictStatus;
	}
	
	public void saveDictStatus(int status) {
		SharedPreferences.Editor editor = getPreferences().edit();
		editor.putInt("dictstatus", status);
		editor.commit();
	}
	
	public boolean isOpenDictStatus() {
		return DictStatus.isOpen(getDictStatus());
	}
	
	public void saveFileSize(String url, long totalSize) {
	    if (TextUtils.isEmpty(url)) {
	        LogM.e(getClass().getSimpleName(), " url is empty ");
	        return;
	    }
		SharedPreferences.Editor editor = getPreferences().edit();
		// The key is the decimal string of url.hashCode(), so two URLs with the same hash share
		// one entry.
		editor.putLong(String.valueOf(url.hashCode()), totalSize);
		editor.commit();
	}
	
	public long getFileTotalSize(String url) {
	    // Returns -1 when no size was saved; url must be non-null.
	    return getPreferences().getLong(String.valueOf(url.hashCode()), -1);
	}
	
	private SharedPreferences getPreferences() {
	    // The preferences file is named after the package name.
	    return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}
	
	public void cancelNofition() {
		 NotificationManager notificationManager = 
				 (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		 notificationManager.cancel(NOTIFICATION_ID);
	}
	
	public static final class DictStatus {
		public static final int DICT_OPEN = 0X0001;
		
		/**
		 * Also the default when no status has been stored.
		 */
		public static final int DICT_CLOSE = -1;
		
		/**
		 * 是否开启状态
		 */
		public static boolean isOpen(int status) {
			return DICT_OPEN == status;
		}
		
		/**
		 * 是否关闭状态
		 */
		public static boolean isClose(int status) {
			return DICT_CLOSE == status;
		}
	}
}
