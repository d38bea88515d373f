/*
 * Completion callback for the location risk request; when it fires and no patch takes over, it
 * stops LocationService, which ends the location run.
 */
package com.dangdang.buy2.service;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 定位回调
 * 
 */
public final class LocationStopCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;

    final LocationService service;

    LocationStopCallback(LocationService locationService) {
        service = locationService;
    }

    @Override
    public final void callBack() {
    	if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19116,
				new Class[0], Void.TYPE).isSupported) {
    		service.stopSelf();
    	}
    }
   
}
