/*
 * Route for a page that needs no launch extras but does require login: createExtras always returns
 * null and requiresLogin always returns true.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class EmptyBundleController extends Route {

	EmptyBundleController(final PagerTransferAction transferAction, final Context context, final String url) {
		super(context, url);
		this.transferAction = transferAction;

	}

	@Override
	public final Bundle createExtras(String actionType, String fromIFID, int key, String fromAndToActivityID) {
		return null;
	}

	@Override
	public final boolean requiresLogin() {
		return true;
	}

	final PagerTransferAction transferAction;
}
