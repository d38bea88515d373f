/*
 * Request callback for ChicNowSubjectFragment. callBack posts a SubjectSendMessageRunnable to
 * fragment.handler, which then sends the id stored in what.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 回调
 */
public final class SubjectDelayedMessageCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final int       what;
    final ChicNowSubjectFragment fragment;

    SubjectDelayedMessageCallback(ChicNowSubjectFragment subjectfragment, int i) {
        fragment = subjectfragment;
        what = i;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10531, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The send moves onto the handler's thread; SubjectSendMessageRunnable checks the handler
        // again when it runs.
        fragment.handler.post(new SubjectSendMessageRunnable(this));
    }

}
