/*
 * Route that returns null extras for any arguments and always reports that login is required, just
 * as DisabledTransfer does.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullTransfer2 extends Route {

	final PagerTransferAction action;

	NullTransfer2(final PagerTransferAction action, Context appContext, String allSupportedUrl) {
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
