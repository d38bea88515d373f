/*
 * Callback for the after-share request; it keeps its tracker, and callBack does nothing.
 */
package com.dangdang.helper;

import com.dangdang.request.ApiRequest;

public final class TrackCallback implements ApiRequest.RequestCallback2 {
	final ShareSourceTracker owner;

	TrackCallback(ShareSourceTracker owner) {
		this.owner = owner;
	}
	
	@Override
	public final void callBack() {}
}
