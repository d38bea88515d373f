/*
 * Route that builds no extras, since createExtras returns null for any arguments, and that always
 * reports that login is required.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class DisabledTransfer extends Route {

	final PagerTransferAction action;

	DisabledTransfer(final PagerTransferAction action, Context appContext, String allSupportedUrl) {
		super(appContext, allSupportedUrl);
		this.action=action;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount,
			String preTitle) {
		return null;
	
	}

	@Override
	public final boolean requiresLogin() {
		return true;
	
	}

}
