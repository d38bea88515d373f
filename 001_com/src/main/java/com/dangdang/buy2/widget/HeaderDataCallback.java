/*
 * Callback for a CmsDataRequest that first ends the header's loading state, then posts one of two
 * runnables to the header, each holding this callback so it can reach both the header and the
 * result.
 */
package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CmsDataRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HeaderDataCallback implements ApiRequest.RequestCallback2 {
    final IndexViewHeader header;
    final CmsDataRequest result;
    final boolean initialized = true;

    HeaderDataCallback(IndexViewHeader indexViewHeader, CmsDataRequest dataHolder) {
        this.header = indexViewHeader;
        this.result = dataHolder;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21339, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        IndexViewHeader.finishLoading(this.header);
        // Only error code 0 posts the layout update; any other code posts FallbackRunnable
        // instead.
        if (this.result.getErrorCode() == 0) {
            this.header.post(new HeaderLayoutUpdateTask(this));
        } else {
            this.header.post(new FallbackRunnable(this));
        }
    }
}
