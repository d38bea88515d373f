/*
 * Starts the create-book-list flow from a MyCreateBookListFragment. A click sends a
 * BlackListCheckRequest first instead of opening the create screen. BlackListCheckCallback then
 * reads the answer through the same fragment field and either opens CreateBookListActivity or
 * shows the error. The request object is created once and kept in fragment.pageRequest, so
 * repeated clicks reuse it.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.view.View;

import com.dangdang.business.praise.BlackListCheckRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CreateBookListClickListener implements View.OnClickListener {
    /**
     * The Quick redirect.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * The Fragment.
     */
    final MyCreateBookListFragment fragment;

    /**
     * Instantiates a new Create book list click listener.
     *
     * @param fragment the fragment
     */
    CreateBookListClickListener(MyCreateBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // The enter and exit instrumentation calls, and the click tracking at the end, run on
        // every click, including when the proxy takes over the body.
        NBSActionInstrumentation.onClickEventEnter(v,this);
        if (!PatchProxy.proxy(new Object[]{v},this,quickRedirect,false,30665,new Class[]{View.class}, Void.TYPE ).isSupported) {
            // The request is built lazily on the first click and stored on the fragment, where
            // BlackListCheckCallback later reads its response.
            if (this.fragment.pageRequest == null) {
                this.fragment.pageRequest = new BlackListCheckRequest(this.fragment.getActivity());
            }
            // No loading indicator is requested for this check.
            this.fragment.pageRequest.setShowLoading(false);
            // The callback is given this listener, so it reaches the fragment and its pageRequest
            // through it.
            this.fragment.pageRequest.asyncRequest(new BlackListCheckCallback(this));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
