/*
 * Route that carries no extras: createExtras returns null for every input and neither logs nor
 * reads the URL.
 */
package com.dangdang.core.controller;

import android.content.Context;
import android.os.Bundle;

public final class EmptyAction extends Route { 
	final PagerTransferAction transferAction;
	EmptyAction(final PagerTransferAction transferAction,Context scene, String url) {
		super(scene, url);
		this.transferAction = transferAction;
	}

	@Override
	final public Bundle createExtras(String from, String to, int code, String shareinfo) {
		return null;
	}
	
}
