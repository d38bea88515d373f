/*
 * Same shape as the null-bundle login action: buildBundle always returns null, isHandledLocally
 * always returns true, and neither method reads the stored action.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class NullBundleLoginRedirectAction extends BaseTransferAction {
	final PagerTransferAction action;

	NullBundleLoginRedirectAction(PagerTransferAction action, Context context, String url) {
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
