/*
 * Bridges completion of a HomeRecommendRequest back to the list UI. callBack only queues a
 * DataLoadedRunnable, which later reads this object's owner and response fields to update the
 * view.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.HomeRecommendRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class DataLoadedCallback
        implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect patchRedirect;
    final IndexViewMainFivePlus owner;
    final HomeRecommendRequest response;


    DataLoadedCallback(IndexViewMainFivePlus owner, HomeRecommendRequest response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void callBack() {
        PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21445, new Class[0], Void.TYPE);
        if (localPatchProxyResult.isSupported) {
            return;
        }
        // new Handler() binds to the calling thread's Looper, so callBack must run on a thread
        // that has one, and the runnable then executes on that thread.
        Handler localHandler = new Handler();
        DataLoadedRunnable localDataLoadedRunnable = new DataLoadedRunnable(this);
        localHandler.post(localDataLoadedRunnable);
    }
}
