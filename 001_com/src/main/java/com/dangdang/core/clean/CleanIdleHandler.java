/*
 * Runs the low-space cleanup the first time the thread it was registered on goes idle.
 * CleanLauncher.registerIdleCleanup adds this handler, and queueIdle starts a RomCleanTask.
 */
package com.dangdang.core.clean;

import android.content.Context;
import android.os.MessageQueue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 线程空闲时执行一次磁盘清理任务
 */
public final class CleanIdleHandler implements MessageQueue.IdleHandler{

	public static ChangeQuickRedirect patchRedirect;
	
	final Context context;
	
	CleanIdleHandler(Context context){
		this.context = context;
	}
	
	@Override
	public boolean queueIdle() {
		// When PatchProxy.isSupport reports a redirect, the redirected result decides whether the
		// handler stays in the queue.
		if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, 24387, new Class[0], Boolean.TYPE)) {
             return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, 24387, new Class[0], Boolean.TYPE)).booleanValue();
        } else {
			new RomCleanTask(context).execute();
			// 只执行一次
			return false;
		}
	}
}
