/*
 * Delayed step posted by ModifyBabyInfoCallback on the activity's handler2 that returns RESULT_OK
 * and finishes the edit activity.
 */
package com.dangdang.discovery.biz;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//modify baby info finish task
public final class ModifyBabyInfoFinishTask implements Runnable {

	final ModifyBabyInfoCallback owner;

	ModifyBabyInfoFinishTask(ModifyBabyInfoCallback owner) {
		this.owner = owner;
	}

	public static ChangeQuickRedirect redirect;
	
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[]{},this,redirect, false, 30087, new Class[]{}, void.class).isSupported) {
			return;
		}

		// The result is set before finish so that the caller receives it.
		owner.activity.setResult(Activity.RESULT_OK);
		owner.activity.finish();
	}
}
