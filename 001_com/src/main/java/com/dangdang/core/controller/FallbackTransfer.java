/*
 * Route whose createExtras returns null for any arguments; it leaves requiresLogin to whatever
 * Route defines.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class FallbackTransfer extends Route {

	final PagerTransferAction action;

	FallbackTransfer(final PagerTransferAction action, Context appContext, String allSupportedUrl) {
		super(appContext, allSupportedUrl);
		this.action=action;
	}

	@Override
	public final Bundle createExtras(String pageId, String channelId, int amount,
			String preTitle) {
		return null;
	
	}

}
