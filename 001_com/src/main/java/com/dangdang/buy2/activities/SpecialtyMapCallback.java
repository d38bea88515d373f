/*
 * Handles the reply to the specialty map request. It clears the activity's error layout, sets the
 * page title from the response, and passes the map entries to
 * SpecialtyMapActivity.requestCoordinates for a coordinate lookup. An empty or null entry list
 * hides the cover view and stops there. A failed response shows the server error layout instead.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.SpecialtyMapInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.SpecialtyMapRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class SpecialtyMapCallback implements ApiRequest.RequestCallback2 {
    /**
     * patch class
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    SpecialtyMapCallback(SpecialtyMapActivity activity, SpecialtyMapRequest response) {
        this.activity = activity;
        this.response = response;
    }

    final SpecialtyMapActivity activity;
    final SpecialtyMapRequest response;

    @Override
    public final void callBack() {
        // If a patch is installed for this method, the proxy runs it and reports isSupported, so
        // the body below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5518, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.dismissErrorLayout();
        if (response.checkResponse()) {
            activity.setTitleInfo(response.getPageName());
            final List<SpecialtyMapInfo> list = response.getMapInfos();

            // With no entries no coordinate lookup follows, so the cover view is hidden here.
            if (list == null || list.isEmpty()) {
                activity.coverView.setVisibility(View.GONE);
                return;
            }

            SpecialtyMapActivity.requestCoordinates(activity, list);
        } else {
            activity.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
        }
    }
}
