/*
 * Produces no Bundle and reports itself handled locally. It has no patch hook, and its own code
 * never reads the url or the stored action.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullBundleLoginAction extends BaseTransferAction {
	final PagerTransferAction action;

	NullBundleLoginAction(PagerTransferAction action, Context context, String url) {
		super(context, url);
		this.action = action;
	}

	@Override
	public final Bundle buildBundle(String linkUrl, String logExtend, int linkPageId, String consLogInfo) {
		return null;
	}

	@Override
	public final boolean isHandledLocally() {
		return true;
	}
}
