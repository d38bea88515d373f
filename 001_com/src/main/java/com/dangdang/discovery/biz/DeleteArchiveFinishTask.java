/*
 * Runnable posted by DeleteArchiveCallback that, after the delay, returns RESULT_OK to the caller
 * and finishes the activity reached through owner.owner.
 */
package com.dangdang.discovery.biz;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//delete archive finish task
public final class DeleteArchiveFinishTask implements Runnable{

	final DeleteArchiveCallback owner;
	
	DeleteArchiveFinishTask(DeleteArchiveCallback owner){
		this.owner = owner;
	}

	public static ChangeQuickRedirect redirect;
	
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[]{},this,redirect, false, 30082, new Class[]{}, void.class).isSupported) {
			return;
		}

		// setResult has to run before finish, or the caller would not receive RESULT_OK.
		owner.owner.activity.setResult(Activity.RESULT_OK);
		owner.owner.activity.finish();
	}
}
