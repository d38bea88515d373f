/*
 * Route that always needs a logged-in user but passes no extras: createExtras returns null and
 * requiresLogin returns true for every URL.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullLoginAction extends Route {
	final PagerTransferAction transferAction;
	
	NullLoginAction(final PagerTransferAction transferAction,Context scene, String url) {
		super(scene, url);
		this.transferAction = transferAction;
	}

	@Override
	final public Bundle createExtras(String from, String to, int code, String shareinfo) {
		return null;
	}
	
	@Override
	final public boolean requiresLogin() {
		return true;
	}
}
