/*
 * Loads a shop's activity list through an asynchronous request and exposes it to the UI. The
 * caller sets the request key, then calls loadActivities. When the response arrives,
 * handleResponse appends the new items to the activities list and signals the tab live data, so
 * observers can then read getActivities and getPageCursor.
 */
package com.dangdang.buy2.shop.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.dangdang.buy2.shop.livedata.ActivitiesTabLiveData;
import com.dangdang.buy2.shop.model.activities.ActivitiesData;
import com.dangdang.buy2.shop.request.ActivitiesRequest;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesDataViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sent as the request's shop id. It must be set before loadActivities, or the field is still
     * null when the request is built.
     */
    private String requestKey;
    private ActivitiesTabLiveData tabLiveData = new ActivitiesTabLiveData();
    /**
     * This list grows across loads. Each successful non-empty response is appended to it, and
     * nothing in this class clears it.
     */
    private List<ActivitiesData> activities = new ArrayList<>();
    private String pageCursor;

    public final void setRequestKey(String key){
        requestKey = key;
    }

    public final ActivitiesTabLiveData getTabLiveData() {
        return tabLiveData;
    }

    public final List<ActivitiesData> getActivities() {
        return activities;
    }

    public final String getPageCursor() {
        return pageCursor;
    }

    public final void loadActivities(Context context){
        // When a Robust hot patch is registered for this method, PatchProxy runs the patch and
        // skips the body below. The same guard opens the other methods here.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 23764, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        ActivitiesRequest request = new ActivitiesRequest(context);
        request.setShopId(requestKey);
        request.setShowLoading(false);
        request.setShowToast(false);
        request.asyncJsonRequest(()-> handleResponse(request));
    }

    private void handleResponse(ActivitiesRequest request) {
        if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 23765, new Class[]{ActivitiesRequest.class}, Void.TYPE).isSupported) {
            return;
        }
        if (request.checkResponse()){
            pageCursor = request.getTopImageUrl();
            // A failed response, or a null or empty activity list, dispatches nothing, so
            // observers only hear about loads that added data.
            if (request.getActivities() != null && request.getActivities().size() > 0){
                List<ActivitiesData> newData = request.getActivities();
                if (!ListUtils.isEmpty(newData)){
                    activities.addAll(newData);
                    tabLiveData.dispatchValue(true);
                }else {
                    tabLiveData.dispatchValue(false);
                }
            }
        }
    }
}
