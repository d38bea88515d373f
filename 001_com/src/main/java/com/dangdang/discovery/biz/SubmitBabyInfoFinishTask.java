/*
 * Runnable posted by SubmitBabyInfoCallback two seconds after a successful submit; it returns
 * RESULT_OK to the caller and finishes the activity.
 */
package com.dangdang.discovery.biz;

import android.app.Activity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitBabyInfoFinishTask implements Runnable {

	final SubmitBabyInfoCallback owner;

	SubmitBabyInfoFinishTask(SubmitBabyInfoCallback owner) {
		this.owner = owner;
	}

	public static ChangeQuickRedirect redirect;
	
	@Override
	public final void run() {
		if (PatchProxy.proxy(new Object[]{},this,redirect, false, 30085, new Class[]{}, void.class).isSupported) {
			return;
		}

		// setResult has to come before finish to reach the caller.
		owner.activity.setResult(Activity.RESULT_OK);
		owner.activity.finish();
	}
}
