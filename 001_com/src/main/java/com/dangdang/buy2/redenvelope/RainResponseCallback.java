/*
 * Completion callback for a red-envelope rain request. When the response passes its check, the
 * parsed envelope data and the caller's flag go to the manager's handleRainInfo; a failed check
 * drops the result silently.
 */
package com.dangdang.buy2.redenvelope;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.RedEnvelopeRainRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RainResponseCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
	final RedEnvelopeManager manager;
	final RedEnvelopeRainRequest response;
	/**
	 * Passed through unchanged to handleRainInfo, which decides what it means.
	 */
	final boolean flag;

	RainResponseCallback(RedEnvelopeManager manager, RedEnvelopeRainRequest response, boolean flag) {
		this.manager = manager;
		this.response = response;
		this.flag = flag;
	}

	@Override
	public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18717, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (response.checkResponse()) {
			RedEnvelopeManager.handleRainInfo(manager, response.getRedEnvelope(), flag);
		}
	}
}
