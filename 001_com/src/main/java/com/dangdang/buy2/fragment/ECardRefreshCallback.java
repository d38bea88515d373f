/*
 * Request callback that hands the result to ECardFragment's activityHandler by posting an empty
 * message with what = 277, which that handler then processes.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ECardRefreshCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragment fragment;

    /**
     * Instantiates a new E card refresh callback.
     *
     * @param fragment the fragment
     */
    ECardRefreshCallback(ECardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {

        // A patched version, if installed, replaces the posting below.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10647, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posting is skipped when activityHandler is null, so the callback then does nothing.
        if (this.fragment.activityHandler != null) {
            this.fragment.activityHandler.sendEmptyMessage(277);
        }
    }
}
