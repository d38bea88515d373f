/*
 * Provides two entry points for disk-space work. One queues a RomCleanTask to run when the calling
 * thread goes idle. The other checks free space in the background, then either starts a given
 * service or warns the user through CleanResultCallback.
 */
package com.dangdang.core.clean;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 磁盘清理与空间检查的入口
 */
public final class CleanLauncher {

	public static ChangeQuickRedirect patchRedirect;

	/**
	 * Looper.myQueue() returns the calling thread's own queue, so that thread needs a Looper. The
	 * cleanup then runs once, on that thread's first idle moment.
	 */
	public static void registerIdleCleanup(Context context){
		if (PatchProxy.isSupport(new Object[]{context}, null, patchRedirect, true, 24385, new Class[]{Context.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{context}, null, patchRedirect, true, 24385, new Class[]{Context.class}, Void.TYPE);
        } else {
			Looper.myQueue().addIdleHandler(new CleanIdleHandler(context));
		}
	}

	/**
	 * The callback is set before execute, so onPostExecute always finds it. The intent is started
	 * only when free space is above CleanConstants.threshold MB or when the size query throws.
	 */
	public static void launchCleanup(Context context,Intent intent){
		if (PatchProxy.isSupport(new Object[]{context, intent}, null, patchRedirect, true, 24386, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
             PatchProxy.accessDispatch(new Object[]{context, intent}, null, patchRedirect, true, 24386, new Class[]{Context.class, Intent.class}, Void.TYPE);
        } else {
			SpaceCheckTask spaceTask = new SpaceCheckTask();
			spaceTask.setCallback(new CleanResultCallback(context, intent));
			spaceTask.execute();
		}
	}


}
