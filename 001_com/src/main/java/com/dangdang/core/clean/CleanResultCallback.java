/*
 * Receives a SpaceCheckTask result on the main thread in onPostExecute. It either starts the held
 * service Intent or shows a low-space toast.
 */
package com.dangdang.core.clean;

import android.content.Context;
import android.content.Intent;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 空间足够时启动服务，否则提示用户清理磁盘
 */
public final class CleanResultCallback implements SpaceCheckTask.Callback2{
	public static ChangeQuickRedirect patchRedirect;
	final Context context;
	final Intent intent;

	CleanResultCallback(Context context, Intent intent) {
		this.context = context;
		this.intent = intent;
	}
	
	@Override
	public void onResult(boolean enoughSpace) {
		if (PatchProxy.isSupport(new Object[]{new Byte(enoughSpace ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24388, new Class[]{Boolean.TYPE}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{new Byte(enoughSpace ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 24388, new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if(context!=null && intent!=null){
			if (enoughSpace) {	
				DebugLog.info("RomClean","可以启动服务");
				// Any Throwable from startService is caught and ignored, so a refused start leaves
				// no toast and no log entry.
				try{
					context.startService(intent);
				}catch(Throwable e){

				}
			} else {
				ToastManager.getInstance(context).showText("检测到您的磁盘内存低，可能会影响程序使用，建议清理磁盘！");
			}
		}
	}
}
