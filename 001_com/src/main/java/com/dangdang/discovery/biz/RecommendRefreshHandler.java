/*
 * Pull-to-refresh handler for RecommendListActivity's PtrFrameLayout. It allows a pull only when
 * the library's default check says the content can be pulled down. On refresh it marks the adapter
 * as loading and reloads data for the activity's current product ids.
 */
package com.dangdang.discovery.biz;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class RecommendRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RecommendListActivity activity;

    RecommendRefreshHandler(RecommendListActivity recommendlistactivity)
    {
        activity = recommendlistactivity;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout ptrframelayout, View content, View header)
    {
        PatchProxyResult patchproxyresult = PatchProxy.proxy(new Object[] {
            ptrframelayout, content, header
        }, this, changeQuickRedirect, false, 30200, new Class[] {
            PtrFrameLayout.class, View.class, View.class
        }, Boolean.TYPE);
        if (patchproxyresult.isSupported)
        {
            // A redirected call's Boolean result is returned as is, in place of the default check.
            return ((Boolean)patchproxyresult.result).booleanValue();
        } else
        {
            return PtrDefaultHandler.checkContentCanBePulledDown(ptrframelayout, content, header);
        }
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout ptrframelayout)
    {
        if (PatchProxy.proxy(new Object[] {
            ptrframelayout
        }, this, changeQuickRedirect, false, 30199, new Class[] {
            PtrFrameLayout.class
        }, Void.TYPE).isSupported)
        {
            return;
        }
        // The loading flag is set before the request starts; RecommendLoadCallback clears it and
        // calls refreshComplete when the response arrives.
        if (activity.listAdapter != null)
            activity.listAdapter.setLoading(true);
        activity.loadData(activity.getProductIds());
    }
}
